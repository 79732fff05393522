package com.example.importremover;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

/**
 * Project-level service for import filtering.
 */
@Service(Service.Level.PROJECT)
public final class ImportRemoverComponent {
    private static final Logger LOG = Logger.getInstance(ImportRemoverComponent.class);
    
    private final Project project;
    
    /**
     * As a project-level service, the platform creates one instance per project and passes that
     * project in.
     */
    public ImportRemoverComponent(@NotNull Project project) {
        this.project = project;
        LOG.info("Import Remover Component initialized for project: " + project.getName());
    }
    
    /**
     * Get the associated project.
     * 
     * @return The project instance
     */
    @NotNull
    public Project getProject() {
        return project;
    }
    
    /**
     * Check if import filtering is currently active for this project.
     * 
     * @return true if the project is present and not disposed
     */
    public boolean isActive() {
        // Becomes false once the project is disposed. The service keeps its reference, so
        // getProject still returns the disposed project.
        return project != null && !project.isDisposed();
    }
}
