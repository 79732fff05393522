package com.example.importremover;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.NotNull;

/**
 * Provides filtered context for Copilot.
 * Removes import statements from Java file content.
 */
public class CopilotContextProvider {
    private static final Logger LOG = Logger.getInstance(CopilotContextProvider.class);

    /**
     * Provides filtered context for Copilot.
     * Removes import statements from Java files.
     *
     * @param project The current project
     * @param file The file being processed
     * @param context The original context/content
     * @return The filtered context without import statements for Java files
     */
    @NotNull
    public String getFilteredContext(@NotNull Project project,
                                   @NotNull VirtualFile file,
                                   @NotNull String context) {

        // Only filter Java files
        if (!ImportRemover.isJavaFile(file.getExtension())) {
            return context;
        }

        // The result is never null. Non-Java files, text with no import lines and any failure all
        // give back the caller's context unchanged.
        try {
            String filteredContext = ImportRemover.removeImports(context);

            // Only log if changes were made
            if (!context.equals(filteredContext)) {
                // Logged only when at least one import line was removed.
                LOG.info("Filtered import statements from Java file for Copilot: " + file.getName());
                return filteredContext;
            }

            return context;

        } catch (Exception e) {
            LOG.warn("Error filtering imports for Copilot context: " + e.getMessage(), e);
            return context; // Return original context on error
        }
    }

    /**
     * Checks if this context provider can handle the given file.
     * Only handles Java files for import filtering.
     *
     * @param file The file to check
     * @return true if this provider should process the file
     */
    public boolean canHandleForCopilot(@NotNull VirtualFile file) {
        // Uses the same extension test as getFilteredContext, so a file with no extension is never
        // handled.
        return ImportRemover.isJavaFile(file.getExtension());
    }
}
