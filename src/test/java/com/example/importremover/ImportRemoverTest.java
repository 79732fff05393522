/*
 * Checks the import remover by what it returns, prints and logs: the demo's summary figures, which
 * lines count as imports, that import-free or empty text comes back untouched and silent, and how
 * Java files are told by extension. Printed output is captured by swapping System.out around each
 * action, and log records by a handler on the java.util.logging logger named after ImportRemover.
 */
package com.example.importremover;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

/**
 * The demo program and the rules that removeImports and isJavaFile rest on.
 */
class ImportRemoverTest {

    /** Runs the action and returns what it printed to standard output. */
    static String stdout(Runnable action) {
        // The finally block puts the kept stream back even when the action throws, so a failing
        // assertion cannot leave later output going into this buffer.
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    @Test
    void demoReportsTenImportsRemoved() {
        String out = stdout(() -> ConsoleDemo.main(new String[0]));
        assertTrue(out.contains("Removed 10 import statements:"), out);
        // 54 lines less 10 imports gives 44, and 10 / 54 = 0.185 prints as 18.5%.
        assertTrue(out.contains("Original code lines: 54"), out);
        assertTrue(out.contains("Filtered code lines: 44"), out);
        assertTrue(out.contains("Import statements removed: 10"), out);
        assertTrue(out.contains("Reduction: 18.5%"), out);
    }

    @Test
    void removesImportLinesAndPrintsAndLogsReport() {
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger log = Logger.getLogger(ImportRemover.class.getName());
        log.addHandler(handler);
        // Only the indented import and the static one ending in CRLF are removed; the comment line
        // and the import split over two lines stay, as the expected result shows.
        String source = "package a;\n  import java.util.List;\nimport static java.lang.Math.max;\r\n"
            + "// import kept\nimport java.util.\n    Map;\nclass A {}\n";
        // A one-element array carries the result out of the lambda, which may capture only
        // effectively final locals.
        String[] result = new String[1];
        String out;
        try {
            out = stdout(() -> result[0] = ImportRemover.removeImports(source));
        } finally {
            // Removed in finally so the handler stops collecting records once this test ends, pass
            // or fail.
            log.removeHandler(handler);
        }
        assertEquals("package a;\n// import kept\nimport java.util.\n    Map;\nclass A {}\n", result[0]);
        assertTrue(out.contains("Removed 2 import statements:"), out);
        assertTrue(out.contains("  - import static java.lang.Math.max;"), out);
        // The kept text is 11 + 15 + 18 + 9 + 11 = 64 characters, so the report must give 64.
        assertTrue(out.contains("Filtered content length: " + result[0].length() + " characters"), out);
        assertTrue(logged.contains("Removed 2 import statements:"), logged.toString());
    }

    @Test
    void textWithoutImportsAndEmptyTextComeBackUnreported() {
        String source = "package a;\r\n\r\nclass A {}\r\n";
        // Both calls run inside the capture, so an empty out shows that neither printed a report.
        String out = stdout(() -> {
            assertEquals(source, ImportRemover.removeImports(source));
            assertEquals("", ImportRemover.removeImports(""));
        });
        assertEquals("", out);
    }

    @Test
    void tellsJavaFilesByExtension() {
        assertTrue(ImportRemover.isJavaFile("java"));
        assertTrue(ImportRemover.isJavaFile(".java"));
        assertTrue(ImportRemover.isJavaFile("JAVA"));
        assertFalse(ImportRemover.isJavaFile(null));
        assertFalse(ImportRemover.isJavaFile(""));
    }
}
