/*
 * Holds a mode and a path, and uses StatFs on the app's second external files directory for free,
 * total and used-percentage figures.
 */
package app.storage;

import android.content.Context;
import android.os.StatFs;

import androidx.core.content.ContextCompat;

import java.io.File;

public final class StorageInfo {

	public final int mode;
	public String path;

	public StorageInfo() {
		this.mode = 0;
		this.path = "/Android/data/com.example.diskhealth/files";
	}

	public StorageInfo(String str) {
		this.mode = 1;
		this.path = str;
	}

	public final long freeSpace(Context context) {
		long freeBytes = 0;
		File[] files = ContextCompat.getExternalFilesDirs(context, null);
		// Index 0 of getExternalFilesDirs is primary storage, so these reads need a second,
		// mounted volume. Without one they return 0.
		if (files.length > 1 && files[0] != null && files[1] != null) {
			String path = files[1].getPath();
			StatFs stat = new StatFs(path);
			freeBytes = stat.getFreeBytes();
		}
		return freeBytes;
	}

	public final int usedPercent(Context context) {
		long freeBytes = freeSpace(context);
		long totalBytes = totalSpace(context);
		// With no second volume both sizes are 0, which gives 0.0/0.0 = NaN, and the int cast
		// turns that into 0. Otherwise, for example, 30 of 120 bytes free gives 75.
		double d = ((totalBytes - freeBytes) * 100.0d) / totalBytes;
		return (int) (d + 0.5);
	}

	public final long totalSpace(Context context) {
		long totalBytes = 0;
		File[] files = ContextCompat.getExternalFilesDirs(context, null);
		if (files.length > 1 && files[0] != null && files[1] != null) {
			String path = files[1].getPath();
			StatFs stat = new StatFs(path);
			totalBytes = stat.getTotalBytes();
		}
		return totalBytes;
	}

	@Override
	public final String toString() {
		switch (this.mode) {
			default:
				return super.toString();
			case 1:
				return '<' + this.path + '>';
		}
	}
}
