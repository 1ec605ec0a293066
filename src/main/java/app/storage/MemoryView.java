/*
 * Shows a rounded total RAM size. Total memory from ActivityManager is converted to whole MB and
 * checked against an ordered table of upper bounds. The first bound not below it supplies the
 * label, which is formatted into the memory string.
 */
package app.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import id.solsato.diskhealth.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MemoryView {

    public MemoryView(Context context, TextView type) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Stays 0 when the activity service is unavailable; that falls in the first bucket and
        // shows 2GB.
        long totalMemory = 0;
        if (activityManager != null) {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);
            totalMemory = memInfo.totalMem;
        }

        // Integer division by 1,048,576 truncates; for example, 5,905,580,032 bytes give 5632 MB.
        int totModelSize = (int) (totalMemory / (1024 * 1024));

        // Upper bound in MB -> advertised RAM size, checked in insertion order
        LinkedHashMap<Integer, String> memoryies = new LinkedHashMap<>();
        {
            memoryies.put(2000, "2GB");
            memoryies.put(3000, "3GB");
            memoryies.put(4000, "4GB");
            memoryies.put(5000, "5GB");
            memoryies.put(6000, "6GB");
            memoryies.put(7000, "7GB");
            memoryies.put(8000, "8GB");
            memoryies.put(9000, "9GB");
            memoryies.put(10000, "10GB");
            memoryies.put(11000, "11GB");
            memoryies.put(12000, "12GB");
            memoryies.put(13000, "13GB");
            memoryies.put(14000, "14GB");
            memoryies.put(15000, "15GB");
            memoryies.put(16000, "16GB");
            memoryies.put(17000, "17GB");
            memoryies.put(18000, "18GB");
            memoryies.put(19000, "19GB");
            memoryies.put(20000, "20GB");
            memoryies.put(21000, "21GB");
            memoryies.put(22000, "22GB");
            memoryies.put(23000, "23GB");
            memoryies.put(24000, "24GB");
            memoryies.put(25000, "25GB");
            memoryies.put(26000, "26GB");
            memoryies.put(27000, "27GB");
            memoryies.put(28000, "28GB");
            memoryies.put(29000, "29GB");
            memoryies.put(30000, "30GB");
            memoryies.put(31000, "31GB");
            memoryies.put(32000, "32GB");
            memoryies.put(33000, "33GB");
            memoryies.put(Integer.MAX_VALUE, "34GB");
        }

        String maxStorage = null;
        // Relies on LinkedHashMap keeping insertion order, so bounds are tried from smallest up.
        // 5632 MB fails 2000 to 5000 and stops at 6000, giving 6GB. The Integer.MAX_VALUE key
        // catches every larger value as 34GB.
        for (Map.Entry<Integer, String> entry : memoryies.entrySet()) {
            int key = entry.getKey();
            if (totModelSize <= key) {
                maxStorage = entry.getValue();
                break;
            }
        }

        if (maxStorage != null) {
            // R.string.memory is used as a format string with the label as its only argument.
            type.setText(String.format(context.getString(R.string.memory), maxStorage));
        } else {
            type.setVisibility(View.GONE);
        }
    }
}
