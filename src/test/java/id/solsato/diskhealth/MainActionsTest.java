/*
 * Drives MainActivity under Robolectric with device files written by Support.device and a data
 * partition sized by Support.dataSize, then clicks icons, cards and back and checks the views,
 * dialogs and blur overlay that result. Each test writes the device files first, builds the screen
 * with main(), which idles the main looper for four seconds, and idles again after each click so
 * posted work and dialogs run. Dialogs are read through ShadowDialog.getLatestDialog, so
 * cancelDialog and dialogTexts act on whichever dialog was shown last. The credits test changes
 * the static Credits.ver array and restores it in a finally block so later tests see the value
 * they expect.
 */
package id.solsato.diskhealth;

import static id.solsato.diskhealth.Support.dataSize;
import static id.solsato.diskhealth.Support.device;
import static id.solsato.diskhealth.Support.dialogTexts;
import static id.solsato.diskhealth.Support.idle;
import static id.solsato.diskhealth.Support.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.binding.DiskInfoHelper;
import app.binding.UsageCardBinding;
import app.storage.Credits;
import app.storage.DiskStatsView;

import id.solsato.diskhealth.crash.activity.Erase;
import id.solsato.diskhealth.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActionsTest {
    /**
     * One binary gigabyte; DISKSTATS is written in multiples of it, for example 8589934592 is 8 *
     * GB and 107374182400 is 100 * GB.
     */
    static final long GB = 1L << 30;
    /**
     * A diskstats report with App 8 GB, cache 1 GB, photos 2 GB, videos 1 GB, audio and downloads
     * 0.5 GB each, system 100 GB and other 4 GB, plus a write speed of 26214 kB/s, which is 25.60
     * MB/s after dividing by 1024.
     */
    static final String DISKSTATS = "Latency: 2ms [512B Data Write]\n"
            + "Recent Disk Write Speed (kB/s) = 26214\n"
            + "App Size: 8589934592\nApp Cache Size: 1073741824\nPhotos Size: 2147483648\n"
            + "Videos Size: 1073741824\nAudio Size: 536870912\nDownloads Size: 536870912\n"
            + "System Size: 107374182400\nOther Size: 4294967296\n";
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Converts the CharSequence to a String so assertEquals compares by value.
     */
    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * The one-second idle lets the cancel listener run, which is what hides the blur before the
     * caller checks it.
     */
    static void cancelDialog() {
        ShadowDialog.getLatestDialog().cancel();
        idle(1);
    }

    @Test
    public void storageIconShowsUsageByCategory() throws Exception {
        device("diskstats", DISKSTATS);
        // 64 GB total with 32 GB available, so 32 GB counts as used.
        dataSize(64 * GB, 32 * GB);
        MainActivity activity = main();
        activity.binding.storage.icon.performClick();
        idle(2);

        DiskInfoHelper summary = activity.diskInfoHelper;
        assertTrue(summary.rootView.isShown());
        // App is 8 GB of the 32 GB in use, which gives the expected 25 percent.
        assertEquals("8.00 GB", text(summary.appText));
        assertEquals(25, summary.appIndicator.getProgress());
        // The system line loses its last two characters.
        assertEquals("1.00 GB", text(summary.systemText));
        // Other is 4 GB of 32 GB, 12.5 percent, and the test expects 13, so the half rounds up.
        assertEquals("4.00 GB", text(summary.otherText));
        assertEquals(13, summary.otherIndicator.getProgress());
        // The icon stays visible while every category line is present in the report.
        assertEquals(View.VISIBLE, activity.binding.storage.icon.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.blur.getVisibility());
        cancelDialog();
        assertEquals(View.GONE, activity.binding.blur.getVisibility());

        // With the audio line removed, the expected outcome is a hidden icon and an audio text
        // that is never filled.
        device("diskstats", DISKSTATS.replace("Audio Size: 536870912\n", ""));
        activity.binding.storage.icon.performClick();
        idle(2);
        assertEquals(View.GONE, activity.binding.storage.icon.getVisibility());
        assertEquals("", text(activity.diskInfoHelper.audioText));
    }

    @Test
    public void diskStatsParsingBranches() throws Exception {
        device("diskstats", DISKSTATS);
        // 8 GB total and 4 GB available leave 4 GB used, the base for percentOf below.
        dataSize(8 * GB, 4 * GB);
        TextView text = new TextView(app);
        ProgressBar bar = new ProgressBar(app);
        // One shared TextView and ProgressBar serve all eight categories, since only the return
        // values of percentOf and formatSize are checked.
        DiskStatsView view = new DiskStatsView(new ImageView(app), text, text, text, text, text, text, text, text,
                bar, bar, bar, bar, bar, bar, bar, bar);
        // 1 GB of the 4 GB used is 25 percent.
        assertEquals(25, view.percentOf("Audio Size: 1073741824"));
        // A value that is not a number gives 0 instead of throwing.
        assertEquals(0, view.percentOf("Audio Size: none"));
        // Only the number after the colon is formatted: 1536 bytes is 1.50 KB.
        assertEquals("1.50 KB", view.formatSize("Cache Size: 1536"));
        assertNull(view.formatSize(""));
    }

    @Test
    public void runShowsWriteSpeedAndLatency() throws Exception {
        device("diskstats", DISKSTATS);
        MainActivity activity = main();
        UsageCardBinding speed = activity.binding.speedBench;
        speed.button.performClick();
        idle(3);

        // 26214 kB/s divided by 1024 shows as 25.60 MB/s, and the bar takes 25, the whole part.
        assertEquals("25.60 MB/s", text(speed.speedText));
        assertEquals(25, speed.progressBar.getProgress());
        // The latency text keeps what comes before the bracket, trailing space included.
        assertEquals("Latency: 2ms ", text(speed.latencyText));
        assertEquals(View.GONE, speed.benchHint.getVisibility());
        assertEquals(360f, speed.refreshIcon.getRotation(), 0f);

        // A fractional kB/s value is accepted: 1024.5 shows as 1.00 MB/s and the bar as 1.
        device("diskstats", "Recent Disk Write Speed (kB/s) = 1024.5\n");
        speed.button.performClick();
        idle(3);
        assertEquals("1.00 MB/s", text(speed.speedText));
        assertEquals(1, speed.progressBar.getProgress());
    }

    @Test
    public void runLeavesTheCardWhenTheReportLacksAValue() throws Exception {
        // A speed that is not a number and a latency line without a bracket leave both texts
        // empty.
        device("diskstats", "Recent Disk Write Speed (kB/s) = n/a\nLatency: 2ms\n");
        MainActivity activity = main();
        UsageCardBinding speed = activity.binding.speedBench;
        speed.button.performClick();
        idle(2);
        assertEquals("", text(speed.speedText));
        assertEquals("", text(speed.latencyText));

        device("diskstats", "Latency: 3ms\n");
        speed.button.performClick();
        idle(2);
        assertEquals("", text(speed.speedText));

        // A report with a speed but no latency line fills the speed and leaves the latency empty.
        device("diskstats", "Recent Disk Write Speed (kB/s) = 1024\n");
        speed.button.performClick();
        idle(2);
        assertEquals("1.00 MB/s", text(speed.speedText));
        assertEquals("", text(speed.latencyText));
    }

    @Test
    public void dashboardIconShowsTheBatteryWarning() throws Exception {
        // An empty device folder is enough, since the warning dialog does not depend on device
        // files.
        device();
        MainActivity activity = main();
        activity.binding.dashboard.icon.performClick();
        idle(1);
        assertTrue(dialogTexts().contains(app.getString(R.string.battery_warning)));
        assertEquals(View.VISIBLE, activity.binding.blur.getVisibility());
        cancelDialog();
        assertEquals(View.GONE, activity.binding.blur.getVisibility());
    }

    @Test
    public void wearInfoShowsTheHintOfTheDiskType() throws Exception {
        // A life-time file under a ufs folder makes the card describe UFS storage.
        device("sys/devices/ufs/life_time_estimation_a", "0x01\n");
        MainActivity activity = main();
        activity.binding.wearLevel.infoCard.performClick();
        idle(1);
        assertTrue(dialogTexts().contains(app.getString(R.string.ufs_hint)));
        cancelDialog();
        assertEquals(View.GONE, activity.binding.blur.getVisibility());

        // Clearing the hint text makes the same card show the eMMC hint, so the dialog is chosen
        // from the card's text rather than from the device files.
        activity.binding.wearLevel.hintText.setText("");
        activity.binding.wearLevel.infoCard.performClick();
        idle(1);
        assertTrue(dialogTexts().contains(app.getString(R.string.emmc_hint)));
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        device();
        MainActivity activity = main();
        activity.onBackPressed();
        idle(1);
        // The androidx dialog type is needed to reach the title view and check its colour.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains(app.getString(R.string.exit_message)));
        assertEquals(app.getColor(R.color.colorPrimary), dialog.mAlert.mTitleView.getCurrentTextColor());
        cancelDialog();
        assertEquals(View.GONE, activity.binding.blur.getVisibility());
        // Cancelling the exit dialog keeps the activity running; only the positive button finishes
        // it.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedCreditsOpenErase() throws Exception {
        device();
        main();
        // With unchanged credits no dialog appears on start.
        assertNull(ShadowDialog.getLatestDialog());

        String author = Credits.ver[0];
        // Changing the first credits entry must produce a dialog that cannot be cancelled and
        // whose positive button opens Erase.
        Credits.ver[0] = "Someone else";
        try {
            MainActivity activity = main();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialogTexts().contains("I have a message for you."));
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(1);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(Erase.class.getName(), next.getComponent().getClassName());
            Erase erase = Robolectric.buildActivity(Erase.class, next).setup().get();
            assertEquals(app.getString(R.string.erase_message),
                    Support.texts(erase.getWindow().getDecorView()));
        } finally {
            // Restores the shared static entry even if an assertion failed.
            Credits.ver[0] = author;
        }
    }
}
