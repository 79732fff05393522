/*
 * Stand-in for the IntelliJ Platform API, which the host program provides at run time.
 * Only the members this plug-in calls are here.
 */
package com.intellij.openapi.project;

/**
 * An open project, created by the host with a name and disposed when it is closed.
 */
public class Project {
    private final String name;
    private volatile boolean disposed;

    /**
     * Creates an open project with the given name.
     */
    public Project(String name) {
        this.name = name;
    }

    /**
     * Returns the project's name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns true once the project has been disposed.
     */
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Disposes the project, as the host does when the project is closed.
     */
    public void dispose() {
        disposed = true;
    }
}
