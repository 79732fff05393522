/*
 * Runs the three providers and the project service against real files in a temporary folder,
 * called as the host calls them. Each test gets its own project and four freshly written files: a
 * Java file with one import, a Java file without imports, a text file with the same import-bearing
 * text, and a Java file whose trailing NUL byte leaves the document manager with no document. The
 * AI and document providers share one set of assertions through method references.
 */
package com.example.importremover;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The providers and the project service, run the way the host runs them, on files on disk.
 */
class ProvidersTest {
    /**
     * FILTERED is WITH_IMPORTS with its single import line taken out, so comparing against it
     * checks exactly one removal.
     */
    private static final String FILTERED = "package a;\n\nclass A {}\n";
    private static final String WITH_IMPORTS = "package a;\nimport java.util.List;\n\nclass A {}\n";

    /**
     * JUnit makes a new test instance per method, so disposing this project in one test leaves the
     * others an open one.
     */
    private final Project project = new Project("test");
    private VirtualFile javaFile;
    private VirtualFile plainJavaFile;
    private VirtualFile textFile;
    private VirtualFile binaryJavaFile;

    @BeforeEach
    void writeFiles(@TempDir Path dir) throws IOException {
        javaFile = write(dir.resolve("A.java"), WITH_IMPORTS.getBytes(StandardCharsets.UTF_8));
        plainJavaFile = write(dir.resolve("B.java"), FILTERED.getBytes(StandardCharsets.UTF_8));
        textFile = write(dir.resolve("notes.txt"), WITH_IMPORTS.getBytes(StandardCharsets.UTF_8));
        // The appended NUL byte makes FileDocumentManager.getDocument return null for this file.
        binaryJavaFile = write(dir.resolve("C.java"), (WITH_IMPORTS + "\0").getBytes(StandardCharsets.UTF_8));
    }

    private static VirtualFile write(Path path, byte[] bytes) throws IOException {
        // Files.write returns the path it wrote, so the file can be wrapped in one step.
        return new VirtualFile(Files.write(path, bytes));
    }

    @Test
    void copilotContextLosesImportsOnlyForJavaFiles() {
        CopilotContextProvider provider = new CopilotContextProvider();
        assertTrue(provider.canHandleForCopilot(javaFile));
        assertFalse(provider.canHandleForCopilot(textFile));
        assertEquals(FILTERED, provider.getFilteredContext(project, javaFile, WITH_IMPORTS));
        // Copilot takes the text as an argument and must hand a non-Java file's text back
        // unchanged rather than null.
        assertEquals(WITH_IMPORTS, provider.getFilteredContext(project, textFile, WITH_IMPORTS));
        assertEquals(FILTERED, provider.getFilteredContext(project, plainJavaFile, FILTERED));
    }

    @Test
    void aiContextIsJavaDocumentWithoutImportsElseNull() {
        ImportFilterAiContextProvider provider = new ImportFilterAiContextProvider();
        assertFiltersJavaDocumentsOnly(provider::canHandleForAi, provider::getFilteredContext);
    }

    @Test
    void documentContentIsJavaDocumentWithoutImportsElseNull() {
        ImportFilterDocumentProvider provider = new ImportFilterDocumentProvider();
        assertFiltersJavaDocumentsOnly(provider::canHandle, provider::getFilteredContent);
    }

    private void assertFiltersJavaDocumentsOnly(Predicate<VirtualFile> canHandle,
                                                BiFunction<Project, VirtualFile, String> filter) {
        assertTrue(canHandle.test(javaFile));
        assertFalse(canHandle.test(textFile));
        assertEquals(FILTERED, filter.apply(project, javaFile));
        // Unlike Copilot, these providers must answer null for a non-Java file, for a Java file
        // with no import to remove, and for a file with no document.
        assertNull(filter.apply(project, textFile));
        assertNull(filter.apply(project, plainJavaFile));
        assertNull(filter.apply(project, binaryJavaFile));
    }

    @Test
    void serviceIsActiveUntilProjectIsDisposed() {
        // isActive follows the project: true while it is open, false once dispose has run.
        ImportRemoverComponent component = new ImportRemoverComponent(project);
        assertTrue(component.isActive());
        project.dispose();
        assertFalse(component.isActive());
    }
}
