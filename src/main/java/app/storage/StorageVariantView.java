/*
 * Labels the device with a marketed storage size. The data partition's block size times its block
 * count is formatted, the digits of that text are read as an integer, and the integer is compared
 * with fixed thresholds to fill the storage variant string.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.TextView;

import app.util.SystemUtils;

import id.solsato.diskhealth.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class StorageVariantView {

    public StorageVariantView(Context context, TextView type) {
        File dataDir = Environment.getDataDirectory();
        StatFs stat = new StatFs(dataDir.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        long totalStorage = blockSize * totalBlocks;
        String formattedStorage = SystemUtils.formatBytes(totalStorage);

        // Keep only the digits of the formatted size for the threshold comparison
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < formattedStorage.length(); i++) {
            char c = formattedStorage.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        String numericStorage = sb.toString();
        // All digits are joined, so any decimal separator in the formatted text is dropped and
        // each decimal digit adds a factor of ten. Text with no digits makes parseInt throw.
        int modelSize = Integer.parseInt(numericStorage);

        if (modelSize != 0) {
            Map<Integer, String> storageSizes = new HashMap<>();
            storageSizes.put(800, "16GB");
            storageSizes.put(1600, "32GB");
            storageSizes.put(3200, "64GB");
            storageSizes.put(6400, "128GB");
            storageSizes.put(12800, "256GB");
            storageSizes.put(25600, "512GB");

            // Text is written for every threshold that modelSize exceeds, and each write replaces
            // the previous one. Nothing is written when modelSize is 800 or less.
            for (Map.Entry<Integer, String> entry : storageSizes.entrySet()) {
                if (modelSize > entry.getKey()) {
                    type.setText(String.format(context.getString(R.string.storage_variant), entry.getValue()));
                }
            }
        } else {
            type.setVisibility(View.GONE);
        }
    }
}
