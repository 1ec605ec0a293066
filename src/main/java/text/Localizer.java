package text;

import app.util.SystemUtils;

/**
 * Reads the phone's disk statistics report.
 */
public final class Localizer {
    // The lines of `dumpsys diskstats` that hold key, e.g. "Latency: 2ms [512B Data Write]" for "Latency"
    public static String readDiskStats(String key) {
        return SystemUtils.runCommand("dumpsys diskstats | grep '" + key + "'");
    }
}
