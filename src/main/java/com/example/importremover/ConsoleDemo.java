/*
 * Runs a built-in sample Java source string through ImportRemover.removeImports and prints the
 * input, the result and line-count statistics to standard output. Nothing is read from args or
 * from files. Both counts come from splitting the strings on newline characters, so their
 * difference is the number of lines the filter dropped.
 */
package com.example.importremover;

/**
 * Console demo for Import Remover Plugin
 * Shows how the plugin filters import statements from Java files
 */
public class ConsoleDemo {

    public static void main(String[] args) {
        System.out.println("🚀 Import Remover Plugin Demo");
        System.out.println("================================");
        System.out.println();

        // Test Java code with imports
        String testJavaCode = "" +
            "package com.example.test;\n" +
            "\n" +
            "import java.util.List;\n" +
            "import java.util.ArrayList;\n" +
            "import java.util.Map;\n" +
            "import java.util.HashMap;\n" +
            "import java.io.File;\n" +
            "import java.io.IOException;\n" +
            "import java.nio.file.Files;\n" +
            "import java.nio.file.Path;\n" +
            "import java.time.LocalDateTime;\n" +
            "import java.time.format.DateTimeFormatter;\n" +
            "\n" +
            "/**\n" +
            " * Test class for Import Remover Plugin\n" +
            " */\n" +
            "public class TestJavaFile {\n" +
            "\n" +
            "    private List<String> items;\n" +
            "    private Map<String, Object> config;\n" +
            "    private File dataFile;\n" +
            "\n" +
            "    public TestJavaFile() {\n" +
            "        this.items = new ArrayList<>();\n" +
            "        this.config = new HashMap<>();\n" +
            "        this.dataFile = new File(\"test.txt\");\n" +
            "    }\n" +
            "\n" +
            "    public void processData() throws IOException {\n" +
            "        Path path = dataFile.toPath();\n" +
            "        List<String> lines = Files.readAllLines(path);\n" +
            "\n" +
            "        LocalDateTime now = LocalDateTime.now();\n" +
            "        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(\"yyyy-MM-dd HH:mm:ss\");\n" +
            "        String timestamp = now.format(formatter);\n" +
            "\n" +
            "        for (String line : lines) {\n" +
            "            if (!line.trim().isEmpty()) {\n" +
            "                items.add(line.trim());\n" +
            "            }\n" +
            "        }\n" +
            "\n" +
            "        config.put(\"processedAt\", timestamp);\n" +
            "        config.put(\"itemCount\", items.size());\n" +
            "    }\n" +
            "\n" +
            "    public List<String> getItems() {\n" +
            "        return items;\n" +
            "    }\n" +
            "\n" +
            "    public Map<String, Object> getConfig() {\n" +
            "        return config;\n" +
            "    }\n" +
            "}\n";

        System.out.println("📝 ORIGINAL JAVA CODE:");
        System.out.println("------------------------");
        System.out.println(testJavaCode);
        System.out.println("------------------------");
        System.out.println();

        // Apply import filtering
        System.out.println("🔍 APPLYING IMPORT FILTERING...");
        System.out.println();
        
        // removeImports drops every line whose trimmed text starts with "import " and ends with
        // ";", and keeps blank lines. Because it finds imports in this sample, it also prints its
        // own report banner to standard output here, between the "APPLYING" header and the
        // filtered code.
        String filteredCode = ImportRemover.removeImports(testJavaCode);
        
        System.out.println("✨ FILTERED JAVA CODE (IMPORTS REMOVED):");
        System.out.println("----------------------------------------");
        System.out.println(filteredCode);
        System.out.println("----------------------------------------");
        System.out.println();

        // Compare before/after
        System.out.println("📊 COMPARISON RESULTS:");
        System.out.println("----------------------");
        
        // split without a limit drops trailing empty strings, so the final newline adds no line
        // and the sample counts as 54. The filtered text also ends in a newline, because
        // removeImports splits with -1 and rejoins, so both counts treat the ending alike.
        int originalLines = testJavaCode.split("\n").length;
        int filteredLines = filteredCode.split("\n").length;
        // The ten import lines are the only ones removed, so 54 - 44 = 10. The blank lines before
        // and after the import block remain.
        int removedLines = originalLines - filteredLines;
        
        System.out.println("Original code lines: " + originalLines);
        System.out.println("Filtered code lines: " + filteredLines);
        // The label counts every dropped line as an import, which holds because removeImports
        // drops only lines matching its import test.
        System.out.println("Import statements removed: " + removedLines);
        // The cast to double happens before the division, since int arithmetic would make 10 / 54
        // equal 0. Here it gives 10 / 54 * 100 = 18.518..., printed as "18.5".
        System.out.println("Reduction: " + String.format("%.1f", (double)removedLines / originalLines * 100) + "%");
        System.out.println();

        System.out.println("✅ Import filtering completed successfully!");
        System.out.println("The plugin will automatically apply this filtering");
        System.out.println("when Java files are sent to AI assistants.");
    }
}
