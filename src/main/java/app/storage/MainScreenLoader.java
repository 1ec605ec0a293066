/*
 * Fills the main screen from the phone in one pass, in this order: the wear level card through
 * FlashHealth, internal storage from StatFs on the data directory, the SD card through
 * StorageInfo, then the dashboard. Only after all of that does it start the loading text's fade.
 * Every card reads its views from activity.binding, so that binding must be in place before run is
 * called. showUsage writes the texts and bar the same way for both usage cards.
 */
package app.storage;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.binding.MainLayoutBinding;
import app.binding.SdcardCardBinding;
import app.binding.UsageCardBinding;
import app.binding.WearLevelBinding;
import app.ui.handler.HideIndicatorEndListener;
import app.util.SystemUtils;
import app.widget.ProgressAnimator;

import id.solsato.diskhealth.R;
import id.solsato.diskhealth.ui.activity.MainActivity;

/**
 * The main screen's load (mode 2), posted by MainActivity.onStart: fills the wear level, storage, SD card
 * and dashboard cards from the phone, then fades the loading text out.
 */
public final class MainScreenLoader implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public MainScreenLoader(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MainLayoutBinding binding = activity.binding;

        WearLevelBinding wear = binding.wearLevel;
        // Built only for its effect; the instance is not kept. The argument order must match
        // FlashHealth's constructor.
        new FlashHealth(activity, wear.diskType, wear.hex1a, wear.hex2a, wear.percent1a, wear.progress1a,
                wear.percent2a, wear.progress2a, wear.hex1b, wear.hex2b, wear.percent1b, wear.progress1b,
                wear.percent2b, wear.progress2b, wear.rowB, wear.frame2a, wear.frame2b,
                wear.root.findViewById(R.id.rl_a), wear.hintText);

        // getAvailableBytes counts only the space this app may use, so used, which is total minus
        // that, also includes blocks the system keeps back.
        StatFs data = new StatFs(Environment.getDataDirectory().getPath());
        long total = data.getTotalBytes();
        long free = data.getAvailableBytes();
        // Example: total 3000 and free 1000 give 2000 * 100 / 3000 = 66.67, plus 0.5 is 67.17,
        // cast to 67.
        UsageCardBinding storage = binding.storage;
        // Rounded as StorageInfo.usedPercent rounds; with no size, NaN casts to 0.
        showUsage(total, free, (int) ((total - free) * 100.0 / total + 0.5), storage.progressBar,
                storage.usedText, storage.freeText, storage.totalText, storage.percentText);

        StorageInfo sdcardInfo = new StorageInfo();
        SdcardCardBinding sdcard = binding.sdcard;
        long sdcardTotal = sdcardInfo.totalSpace(activity);
        // A total of 0 hides the card instead of showing zero-byte usage.
        if (sdcardTotal == 0) {
            sdcard.root.setVisibility(View.GONE);
        } else {
            showUsage(sdcardTotal, sdcardInfo.freeSpace(activity), sdcardInfo.usedPercent(activity),
                    sdcard.progress, sdcard.usedText, sdcard.freeText, sdcard.totalText, sdcard.percentText);
        }

        // Both are built for effect with their target text view; neither instance is kept.
        new MemoryView(activity, binding.dashboard.memory);
        new StorageVariantView(activity, binding.dashboard.storageCapacity);
        binding.dashboard.device.setText(Build.MANUFACTURER);
        binding.dashboard.deviceModel.setText(Build.MODEL);
        binding.dashboard.processor.setText(Build.HARDWARE);

        // Starts only after every card above has been filled; HideIndicatorEndListener runs when
        // the fade ends.
        binding.loading.animate().alpha(0f).setDuration(ProgressAnimator.duration)
                .setListener(new HideIndicatorEndListener(activity)).start();
    }

    /**
     * Used is total minus free. Example: total 137438953472 bytes is written as "Total: 128.00
     * GB". The bar then fills from 0 to percent over twice ProgressAnimator.duration.
     */
    private static void showUsage(long total, long free, int percent, ProgressBar bar, TextView used,
            TextView freeText, TextView totalText, TextView percentText) {
        used.setText("Used: " + SystemUtils.formatBytes(total - free));
        freeText.setText("Free: " + SystemUtils.formatBytes(free));
        totalText.setText("Total: " + SystemUtils.formatBytes(total));
        percentText.setText(percent + "%");
        ProgressAnimator.animate(bar, percent);
    }
}
