/*
 * Stand-in for the IntelliJ Platform API, which the host program provides at run time.
 * Only the members this plug-in calls are here.
 */
package com.intellij.openapi.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a light service, which the host creates on first request, once per level.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
    /**
     * The level at which one instance is kept.
     */
    Level value();

    /**
     * Where the service lives: here, each project.
     */
    enum Level { PROJECT }
}
