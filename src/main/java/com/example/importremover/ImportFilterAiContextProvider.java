package com.example.importremover;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.NotNull;

/**
 * Provides Java file content with import statements filtered out
 * for use as AI context.
 */
public class ImportFilterAiContextProvider {
    private static final Logger LOG = Logger.getInstance(ImportFilterAiContextProvider.class);

    /**
     * Get filtered context for AI services.
     *
     * @param project The current project
     * @param file The file being processed
     * @return The filtered file content without import statements for Java files,
     *         or null to keep original content
     */
    public String getFilteredContext(@NotNull Project project, @NotNull VirtualFile file) {
        // Only process Java files
        if (!ImportRemover.isJavaFile(file.getExtension())) {
            // Null means "keep the original". It is returned for non-Java files, missing
            // documents, text with no import lines and any failure, so a non-null result always
            // differs from the document text.
            return null; // Keep original content for non-Java files
        }

        try {
            // Get the current document/content
            Document document = FileDocumentManager.getInstance().getDocument(file);
            // Some files, such as binary ones, have no document; those are left untouched.
            if (document == null) {
                return null; // Keep original content if document is not available
            }

            // Reads the in-memory document, so unsaved editor changes are included.
            String originalContent = document.getText();
            String filteredContent = ImportRemover.removeImports(originalContent);

            // Only log if changes were made
            if (!originalContent.equals(filteredContent)) {
                LOG.info("Filtered import statements from Java file for AI: " + file.getName());
                return filteredContent;
            }

            return null; // Keep original if no changes

        } catch (Exception e) {
            LOG.warn("Error filtering imports for AI context: " + e.getMessage(), e);
            return null; // Keep original content on error
        }
    }

    /**
     * Check if this provider should be used for the given file.
     * This provider only works with Java files.
     *
     * @param file The file to check
     * @return true if this provider should process the file
     */
    public boolean canHandleForAi(@NotNull VirtualFile file) {
        // Same test as getFilteredContext; true here does not promise a non-null result there.
        return ImportRemover.isJavaFile(file.getExtension());
    }
}
