/*
 * Does the host's part for the plug-in, as the IntelliJ Platform and an AI-assistant integration
 * would: creates the project service, asks each provider for the files' filtered text, then
 * disposes the project. Run it on the built classes:
 *
 *     mvn -q compile && java -cp target/classes example/PluginHost.java FILE...
 */
import com.example.importremover.CopilotContextProvider;
import com.example.importremover.ImportFilterAiContextProvider;
import com.example.importremover.ImportFilterDocumentProvider;
import com.example.importremover.ImportRemoverComponent;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public class PluginHost {

    public static void main(String[] args) throws IOException {
        Project project = new Project("example");
        // The platform creates one project-level service per project and hands that project in.
        ImportRemoverComponent component = new ImportRemoverComponent(project);
        System.out.println("isActive: " + component.isActive());

        CopilotContextProvider copilot = new CopilotContextProvider();
        ImportFilterAiContextProvider ai = new ImportFilterAiContextProvider();
        ImportFilterDocumentProvider documents = new ImportFilterDocumentProvider();
        for (String arg : args) {
            VirtualFile file = new VirtualFile(Path.of(arg));
            String context = new String(file.contentsToByteArray(), StandardCharsets.UTF_8);
            System.out.println("=== " + arg);
            System.out.println("canHandleForCopilot: " + copilot.canHandleForCopilot(file));
            System.out.println("Copilot getFilteredContext:\n" + copilot.getFilteredContext(project, file, context));
            System.out.println("canHandleForAi: " + ai.canHandleForAi(file));
            System.out.println("AI getFilteredContext:\n" + ai.getFilteredContext(project, file));
            System.out.println("canHandle: " + documents.canHandle(file));
            System.out.println("Document getFilteredContent:\n" + documents.getFilteredContent(project, file));
        }

        project.dispose();
        System.out.println("isActive: " + component.isActive());
    }
}
