/*
 * Stand-in for the IntelliJ Platform API, which the host program provides at run time.
 * Only the members this plug-in calls are here.
 */
package com.intellij.openapi.editor;

/**
 * The text of a file.
 */
public class Document {
    private final String text;

    /**
     * Creates a document holding the given text.
     */
    public Document(String text) {
        this.text = text;
    }

    /**
     * Returns the document's text.
     */
    public String getText() {
        return text;
    }
}
