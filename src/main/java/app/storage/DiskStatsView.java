/*
 * Fills storage-category rows from dumpsys diskstats output. Each read method runs one shell
 * command and returns the matching line only if it contains a digit, and an empty string
 * otherwise. The constructor turns each line into a formatted size and a percentage of used
 * data-partition space. showBar hands both values to a ProgressRunnable posted on the main thread.
 */
package app.storage;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.SystemUtils;

import java.io.File;

public final class DiskStatsView {

	public DiskStatsView(ImageView imageView, TextView typeCache, TextView typePhotos, TextView typeVideos,
			TextView typeAudio, TextView typeOther, TextView typeSystem, TextView typeDownloads,
			TextView typeApp, ProgressBar barCache, ProgressBar barPhotos, ProgressBar barVideos,
			ProgressBar barAudio, ProgressBar barSystem, ProgressBar barDownloads, ProgressBar barOther, ProgressBar barApp) {
		// Each read call starts a fresh dumpsys command, so every category is queried several
		// times. The image is hidden when any category returned no digits.
		if (readAppCacheSize().isEmpty() || readSystemSize().isEmpty() || readDownloadsSize().isEmpty() || readPhotosSize()
				.isEmpty() || readVideosSize().isEmpty() || readAudioSize().isEmpty() || readOtherSize().isEmpty() || readAppSize().isEmpty()) {
			imageView.setVisibility(View.GONE);
		}
		showBar(barCache, typeCache, formatSize(readAppCacheSize()), percentOf(readAppCacheSize()));
		showBar(barPhotos, typePhotos, formatSize(readPhotosSize()), percentOf(readPhotosSize()));
		showBar(barVideos, typeVideos, formatSize(readVideosSize()), percentOf(readVideosSize()));
		showBar(barAudio, typeAudio, formatSize(readAudioSize()), percentOf(readAudioSize()));
		showBar(barOther, typeOther, formatSize(readOtherSize()), percentOf(readOtherSize()));
		showBar(barSystem, typeSystem, formatSize(readSystemSize()), percentOf(readSystemSize()));
		showBar(barDownloads, typeDownloads, formatSize(readDownloadsSize()), percentOf(readDownloadsSize()));
		showBar(barOther, typeOther, formatSize(readOtherSize()), percentOf(readOtherSize()));
		showBar(barApp, typeApp, formatSize(readAppSize()), percentOf(readAppSize()));
	}

	/**
	 * The handler is bound to the main looper, so the bar and label change 500 ms later on the UI
	 * thread, after the constructor has returned.
	 */
	public final void showBar(ProgressBar bar, TextView text, String size, int percent) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new ProgressRunnable(bar,percent,text,size), 500);
	}

	// Share of the used data partition taken by the size in the given dumpsys line
	public final int percentOf(String data) {
		// The denominator is total minus available bytes. Every digit in the line is joined into
		// one number, so the line must hold a single byte count. Example: with 20,000,000,000 used
		// and a line holding 3,000,000,000, the result is 15.0, returned as 15. Adding 0.5 before
		// truncation rounds halves up.
		File rootDir = Environment.getDataDirectory();
		StatFs stat = new StatFs(rootDir.getPath());
		long total = stat.getTotalBytes() - stat.getAvailableBytes();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length(); i++) {
			char c = data.charAt(i);
			if (Character.isDigit(c)) {
				sb.append(c);
			}
		}
		long used = 0;
		if (sb.length() > 0) {
			try {
				used = Long.parseLong(sb.toString());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		double percent = (used * 100.0) / total;
		return (int) (percent + 0.5);
	}

	public final String formatSize(String data) {
		String value = null;
		// Empty input returns null. Otherwise all digits are joined into a byte count and passed
		// to SystemUtils.formatBytes.
		if (!data.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < data.length(); i++) {
				char c = data.charAt(i);
				if (Character.isDigit(c)) {
					sb.append(c);
				}
			}
			long diskSize = Long.parseLong(sb.toString());
			value = SystemUtils.formatBytes(diskSize);
		}
		return value;
	}

	public static String readAppSize() {
		String output = SystemUtils.runCommand("dumpsys diskstats | grep 'App Size:'");
		// String.matches tests the whole output, so the line is kept only if it contains at least
		// one digit. Every read method uses this same check.
		if (output.matches(".*\\d+.*")) {
			return output;
		} else {
			return "";
		}
	}

	public static String readAudioSize() {
		String output = SystemUtils.runCommand("dumpsys diskstats | grep 'Audio Size'");
		if (output.matches(".*\\d+.*")) {
			return output;
		} else {
			return "";
		}
	}

	public static String readAppCacheSize() {
		String output = SystemUtils.runCommand("dumpsys diskstats | grep 'App Cache Size'");
		if (output.matches(".*\\d+.*")) {
			return output;
		} else {
			return "";
		}
	}

	public static String readDownloadsSize() {
		String output = SystemUtils.runCommand("dumpsys diskstats | grep 'Downloads Size'");
		if (output.matches(".*\\d+.*")) {
			return output;
		} else {
			return "";
		}
	}

	public static String readOtherSize() {
		String output = SystemUtils.runCommand("dumpsys diskstats | grep 'Other Size'");
		if (output.matches(".*\\d+.*")) {
			return output;
		} else {
			return "";
		}
	}

	public static String readPhotosSize() {
		String output = SystemUtils.runCommand("dumpsys diskstats | grep 'Photos Size'");
		if (output.matches(".*\\d+.*")) {
			return output;
		} else {
			return "";
		}
	}

	public static String readSystemSize() {
		String output = SystemUtils.runCommand("dumpsys diskstats | grep 'System Size'");
		if (output.matches(".*\\d+.*")) {
			// Unlike the other reads, this one drops the last two characters of the System Size
			// line before returning it.
			return output.substring(0, output.length() - 2);
		} else {
			return "";
		}
	}

	public static String readVideosSize() {
		String output = SystemUtils.runCommand("dumpsys diskstats | grep 'Videos Size'");
		if (output.matches(".*\\d+.*")) {
			return output;
		} else {
			return "";
		}
	}
}
