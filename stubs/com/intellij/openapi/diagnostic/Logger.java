/*
 * Stand-in for the IntelliJ Platform API, which the host program provides at run time.
 * Only the members this plug-in calls are here.
 */
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

/**
 * A logger per class name, handing on to java.util.logging with that name as the source.
 */
public final class Logger {
    private final java.util.logging.Logger delegate;

    private Logger(java.util.logging.Logger delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the logger for the given class.
     */
    public static Logger getInstance(Class<?> cl) {
        return new Logger(java.util.logging.Logger.getLogger(cl.getName()));
    }

    /**
     * Logs an informational message.
     */
    public void info(String message) {
        delegate.logp(Level.INFO, delegate.getName(), null, message);
    }

    /**
     * Logs a warning with its cause.
     */
    public void warn(String message, Throwable t) {
        delegate.logp(Level.WARNING, delegate.getName(), null, message, t);
    }
}
