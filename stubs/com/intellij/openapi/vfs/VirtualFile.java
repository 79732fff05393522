/*
 * Stand-in for the IntelliJ Platform API, which the host program provides at run time.
 * Only the members this plug-in calls are here.
 */
package com.intellij.openapi.vfs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A file on disk.
 */
public class VirtualFile {
    private final Path path;

    /**
     * Creates a virtual file for the given path.
     */
    public VirtualFile(Path path) {
        this.path = path;
    }

    /**
     * Returns the file's name, without its folder.
     */
    public String getName() {
        return path.getFileName().toString();
    }

    /**
     * Returns the text after the last dot of the name, or null where the name has no dot.
     */
    public String getExtension() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot + 1);
    }

    /**
     * Reads the file's contents.
     */
    public byte[] contentsToByteArray() throws IOException {
        return Files.readAllBytes(path);
    }
}
