package com.example.importremover;

import com.intellij.openapi.diagnostic.Logger;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Core class for identifying and removing import statements from Java file content.
 */
public class ImportRemover {
    private static final Logger LOG = Logger.getInstance(ImportRemover.class);

    /**
     * Removes all import statements from the given Java source code.
     * This method identifies lines that start with "import " and end with ";"
     * and removes them from the content, adding reporting for debugging.
     *
     * @param sourceCode The original Java source code
     * @return The modified source code with all import statements removed
     */
    @NotNull
    public static String removeImports(@NotNull String sourceCode) {
        // Empty input is returned as is and produces no report.
        if (sourceCode.isEmpty()) {
            return sourceCode;
        }

        // A limit of -1 keeps trailing empty strings, so "a\nb\n" splits to ["a","b",""] and joins
        // back with its final newline. A "\r" before each "\n" stays on the kept lines.
        String[] lines = sourceCode.split("\n", -1); // -1 to preserve trailing empty strings
        List<String> filteredLines = new ArrayList<>();
        int importCount = 0;
        List<String> removedImports = new ArrayList<>();

        // Non-import lines keep their order and content, and blank lines around removed imports
        // stay.
        for (String line : lines) {
            if (!isImportLine(line)) {
                filteredLines.add(line);
            } else {
                importCount++;
                removedImports.add(line.trim());
            }
        }

        // Add reporting for the results
        if (importCount > 0) {
            // Print to console for immediate visibility
            System.out.println("=== IMPORT REMOVER PLUGIN ACTIVATED ===");
            System.out.println("File processed successfully");
            System.out.println("Removed " + importCount + " import statements:");
            for (String importStatement : removedImports) {
                System.out.println("  - " + importStatement);
            }
            System.out.println("Original content length: " + sourceCode.length() + " characters");
            // Measured the same way as the returned string, so it equals the result's length.
            System.out.println("Filtered content length: " + String.join("\n", filteredLines).length() + " characters");
            System.out.println("=== END REPORT ===");

            // Also log for traditional logging
            LOG.info("=== IMPORT FILTERING REPORT ===");
            LOG.info("File processed successfully");
            LOG.info("Removed " + importCount + " import statements:");
            for (String importStatement : removedImports) {
                LOG.info("  - " + importStatement);
            }
            LOG.info("Original content length: " + sourceCode.length() + " characters");
            LOG.info("Filtered content length: " + String.join("\n", filteredLines).length() + " characters");
            LOG.info("=== END REPORT ===");
        }

        return String.join("\n", filteredLines);
    }

    /**
     * Checks if a line is a Java import statement.
     *
     * @param line The line to check
     * @return true if the line is an import statement
     */
    private static boolean isImportLine(@NotNull String line) {
        // Trimming lets indented imports and lines ending in "\r" match. Matching is purely
        // textual: "import static" lines match, and a line that looks like an import inside a
        // comment or text block is removed too. An import split over several lines, or followed by
        // a trailing comment, is kept.
        String trimmed = line.trim();
        // Java import statements can start with "import " and end with ";"
        // They can also include static imports: "import static ..."
        return trimmed.startsWith("import ") && trimmed.endsWith(";");
    }

    /**
     * Determines if a file extension indicates a Java source file.
     *
     * @param fileExtension The file extension to check (with or without dot), may be null
     * @return true if this is a Java file
     */
    public static boolean isJavaFile(@Nullable String fileExtension) {
        if (fileExtension == null) {
            return false;
        }
        // The dot is added when absent, so "java", ".java" and "JAVA" all match; an empty
        // extension becomes "." and does not.
        String ext = fileExtension.startsWith(".") ? fileExtension : "." + fileExtension;
        return ".java".equalsIgnoreCase(ext);
    }
}
