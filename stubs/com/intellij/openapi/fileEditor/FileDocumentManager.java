/*
 * Stand-in for the IntelliJ Platform API, which the host program provides at run time.
 * Only the members this plug-in calls are here.
 */
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Gives the text document of a file.
 */
public class FileDocumentManager {
    private static final FileDocumentManager INSTANCE = new FileDocumentManager();

    /**
     * Returns the one instance.
     */
    public static FileDocumentManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the file's text read as UTF-8, or null where the file cannot be read or is binary
     * (it holds a NUL byte).
     */
    public Document getDocument(VirtualFile file) {
        byte[] bytes;
        try {
            bytes = file.contentsToByteArray();
        } catch (IOException e) {
            return null;
        }
        for (byte b : bytes) {
            if (b == 0) {
                return null;
            }
        }
        return new Document(new String(bytes, StandardCharsets.UTF_8));
    }
}
