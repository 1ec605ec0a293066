package app.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.StringJoiner;

/**
 * Shell commands run as root and byte sizes as text.
 */
public final class SystemUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Runs the command with su -c and returns its output lines joined by "\n", or "" when it cannot run.
     */
    public static String runCommand(String command) {
        StringJoiner lines = new StringJoiner("\n");
        try {
            Process process = new ProcessBuilder("su", "-c", command).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    lines.add(line);
                }
            }
            process.waitFor();
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return lines.toString();
    }

    // Two decimals in the largest unit of 1024 that fits, e.g. 1536 -> "1.50 KB"
    public static String formatBytes(long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, UNITS[unit]);
    }
}
