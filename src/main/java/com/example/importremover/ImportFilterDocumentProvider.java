package com.example.importremover;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides the content of Java documents with import statements filtered out.
 */
public class ImportFilterDocumentProvider {
    private static final Logger LOG = Logger.getInstance(ImportFilterDocumentProvider.class);

    /**
     * Get the content of a file with import statements filtered out.
     *
     * @param project The current project
     * @param file The file being processed
     * @return The filtered file content without import statements for Java files,
     *         or null if the file should not be processed
     */
    @Nullable
    public String getFilteredContent(@NotNull Project project, @NotNull VirtualFile file) {
        // Only process Java files
        if (!ImportRemover.isJavaFile(file.getExtension())) {
            // Non-Java files, including files with no extension, are skipped.
            return null;
        }

        // Exceptions from reading or filtering are logged and turned into null, so callers only
        // ever see null or changed text.
        try {
            // Get the current document/content
            Document document = FileDocumentManager.getInstance().getDocument(file);
            if (document == null) {
                return null;
            }

            String originalContent = document.getText();
            String filteredContent = ImportRemover.removeImports(originalContent);

            // Only return filtered content if changes were made
            if (originalContent.equals(filteredContent)) {
                return null; // No changes needed
            }

            LOG.info("Filtered import statements from Java file: " + file.getName());
            return filteredContent;

        } catch (Exception e) {
            LOG.warn("Error filtering imports for document: " + e.getMessage(), e);
            return null; // Return null to indicate no filtering was applied
        }
    }

    /**
     * Check if this provider should be used for the given file.
     * This provider only works with Java files.
     *
     * @param file The file to check
     * @return true if this provider should process the file
     */
    public boolean canHandle(@NotNull VirtualFile file) {
        // Same extension check as getFilteredContent; true can still be followed by null there
        // when the document is missing or has no imports.
        return ImportRemover.isJavaFile(file.getExtension());
    }
}
