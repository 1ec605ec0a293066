package id.solsato.diskhealth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.StringJoiner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import id.solsato.diskhealth.ui.activity.MainActivity;

/** Helpers of the start and the tests: the device stand-in's folder, the main looper, what a screen shows. */
public final class Support {
    // The device stand-in (stubs/bin/su and dumpsys) reads the folder this link points at (see pom.xml).
    static final Path DEVICE = Paths.get("target", "device");

    static void useDevice(Path folder) throws IOException {
        Files.deleteIfExists(DEVICE);
        Files.createSymbolicLink(DEVICE, folder.toAbsolutePath());
    }

    // A device folder of files given as path, content, path, content...; the stand-in reads it from now on.
    static void device(String... files) throws IOException {
        Path folder = Files.createTempDirectory(Files.createDirectories(Paths.get("target", "devices")), "");
        for (int i = 0; i < files.length; i += 2) {
            Path file = folder.resolve(files[i]);
            Files.createDirectories(file.getParent());
            Files.writeString(file, files[i + 1]);
        }
        useDevice(folder);
    }

    static void dataSize(long total, long available) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks(total), blocks(available), blocks(available));
    }

    static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE);
    }

    static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    // The main screen, loaded.
    static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(4);
        return activity;
    }

    // The texts of the shown views, one a line.
    static String texts(View view) {
        StringJoiner lines = new StringJoiner("\n");
        collect(view, lines);
        return lines.toString();
    }

    static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    private static void collect(View view, StringJoiner lines) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }
}
