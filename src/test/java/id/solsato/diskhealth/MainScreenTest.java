/*
 * Checks what MainActivity shows once loaded: wear-level rows read from UFS or eMMC life-time
 * files, hex values saved in the default SharedPreferences, the internal storage and SD card cards
 * built from ShadowStatFs sizes, and direct checks of MemoryView, StorageVariantView and
 * SystemUtils.formatBytes. Device files and partition sizes are set before main() so the activity
 * reads them while it loads. The SD card test replaces the ContextImpl shadow with WithSdcard so a
 * second external folder exists, and registers StatFs sizes for that folder's path.
 */
package id.solsato.diskhealth;

import static id.solsato.diskhealth.Support.dataSize;
import static id.solsato.diskhealth.Support.device;
import static id.solsato.diskhealth.Support.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.binding.MainLayoutBinding;
import app.binding.WearLevelBinding;
import app.storage.MemoryView;
import app.storage.StorageVariantView;
import app.util.SystemUtils;

import id.solsato.diskhealth.ui.activity.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final long GB = 1L << 30;
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opens the same file the default preference manager uses, so the test sees the keys the
     * activity writes.
     */
    final SharedPreferences prefs =
            app.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(app), Context.MODE_PRIVATE);

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void loadShowsUfsLifeTimesAndStorage() throws Exception {
        // A UFS health descriptor folder holding one file each for life times A and B.
        String descriptor = "sys/devices/platform/soc/ufshc/health_descriptor/";
        device(descriptor + "life_time_estimation_a", "0x02\n", descriptor + "life_time_estimation_b", "0x0b\n");
        // 100 GB total with 25 GB free gives 75 GB used and 75 percent below.
        dataSize(100 * GB, 25 * GB);
        MainActivity activity = main();
        MainLayoutBinding binding = activity.binding;
        WearLevelBinding wear = binding.wearLevel;

        assertEquals("UFS NAND-Flash Storage [Multi Level Cell]", text(wear.diskType));
        assertEquals("0x02", text(wear.hex1a));
        // The expected readings are 90 percent for 0x02 and 1 percent for 0x0b.
        assertEquals("90%", text(wear.percent1a));
        assertEquals(90, wear.progress1a.getProgress());
        assertEquals("0x0b", text(wear.hex1b));
        assertEquals("1%", text(wear.percent1b));
        assertEquals(app.getString(R.string.ufs_hint_short), text(wear.hintText));
        // Each file holds one value, so B and D are empty and their frames go.
        assertEquals(View.GONE, wear.frame2a.getVisibility());
        assertEquals(View.GONE, wear.frame2b.getVisibility());
        // Row B stays because a B file exists, even though its second frame is hidden.
        assertEquals(View.VISIBLE, wear.rowB.getVisibility());
        // Each hex value shown is also saved under its own key; a row without a value saves
        // nothing.
        assertEquals("0x02", prefs.getString("key_hex1a", null));
        assertEquals("0x0b", prefs.getString("key_hex1b", null));
        assertNull(prefs.getString("key_hex2a", null));

        assertEquals("Used: 75.00 GB", text(binding.storage.usedText));
        assertEquals("Free: 25.00 GB", text(binding.storage.freeText));
        assertEquals("Total: 100.00 GB", text(binding.storage.totalText));
        assertEquals("75%", text(binding.storage.percentText));
        assertEquals(75, binding.storage.progressBar.getProgress());
        assertEquals(View.GONE, binding.loading.getVisibility());
        // Without a second external files folder the SD card card stays hidden.
        assertEquals(View.GONE, binding.sdcard.root.getVisibility());
    }

    @Test
    public void emmcShowsTypesAAndBInTheFirstRow() throws Exception {
        // An eMMC life_time file holds two values on one line; the first fills row 1a and the
        // second row 2a, and row B is hidden.
        device("sys/block/mmcblk0/device/life_time", "0x01 0x03\n");
        WearLevelBinding wear = main().binding.wearLevel;

        assertEquals("eMMC NAND-Flash Storage [High Speed Single Level Cell]", text(wear.diskType));
        assertEquals("0x01", text(wear.hex1a));
        assertEquals("100%", text(wear.percent1a));
        assertEquals("0x03", text(wear.hex2a));
        assertEquals("80%", text(wear.percent2a));
        assertEquals(app.getString(R.string.emmc_hint_short), text(wear.hintText));
        assertEquals(View.VISIBLE, wear.frame2a.getVisibility());
        assertEquals(View.GONE, wear.rowB.getVisibility());
        assertEquals("0x03", prefs.getString("key_hex2a", null));
    }

    // Robolectric's context has one external files folder; a phone with an SD card has a second one.
    @Implements(className = "android.app.ContextImpl")
    public static class WithSdcard extends ShadowContextImpl {
        /**
         * An absolute path, so the StatFs registration below matches the path the app asks about.
         */
        static final File SDCARD = new File("target/sdcard").getAbsoluteFile();

        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // The app's own folder comes first and the SD card second, the order the card reads
            // them in.
            return new File[] {getExternalFilesDir(type), SDCARD};
        }
    }

    @Test
    @Config(shadows = WithSdcard.class)
    public void sdcardCardShowsTheSecondExternalFolder() throws Exception {
        device();
        // 64 GB total with 16 GB free and available leaves 48 GB used, 75 percent.
        ShadowStatFs.registerStats(WithSdcard.SDCARD, Support.blocks(64 * GB), Support.blocks(16 * GB),
                Support.blocks(16 * GB));
        MainLayoutBinding binding = main().binding;

        assertEquals(View.VISIBLE, binding.sdcard.root.getVisibility());
        assertEquals("Used: 48.00 GB", text(binding.sdcard.usedText));
        assertEquals("Total: 64.00 GB", text(binding.sdcard.totalText));
        assertEquals("75%", text(binding.sdcard.percentText));
        assertEquals(75, binding.sdcard.progress.getProgress());
    }

    @Test
    public void memoryIsShownAsTheNextAdvertisedSize() {
        TextView view = new TextView(app);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 3.9 billion bytes is reported as the next advertised size, 4GB.
        info.totalMem = 3_900_000_000L;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        new MemoryView(app, view);
        assertEquals("4GB RAM", text(view));

        info.totalMem = 40_000L << 20;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        new MemoryView(app, view);
        assertEquals("34GB RAM", text(view));
    }

    @Test
    public void storageIsShownAsTheNominalSize() {
        TextView view = new TextView(app);
        // A 119 GB data partition is shown as 128GB storage.
        dataSize(119 * GB, GB);
        new StorageVariantView(app, view);
        assertEquals("128GB storage", text(view));

        view.setText("unchanged");
        // For 5 GB the view keeps its earlier text.
        dataSize(5 * GB, GB);
        new StorageVariantView(app, view);
        assertEquals("unchanged", text(view));

        // With a zero-size partition the view is hidden.
        dataSize(0, 0);
        new StorageVariantView(app, view);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void formatBytesUsesTheLargestUnitWithTwoDecimals() {
        // Zero still gets two decimals and the unit B.
        assertEquals("0.00 B", SystemUtils.formatBytes(0));
        assertEquals("1.50 KB", SystemUtils.formatBytes(1536));
        assertEquals("3.00 TB", SystemUtils.formatBytes(3L << 40));
        // 2^52 bytes is 4096 TB, so TB is the largest unit and larger values stay in it.
        assertEquals("4096.00 TB", SystemUtils.formatBytes(1L << 52));
    }
}
