package id.solsato.diskhealth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import java.io.File;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, from its launcher activity, on the sample device stubs/device (or the
 * folder -Ddevice=DIR names), answers the first-launch disclaimer as a new user would, and prints what
 * each screen shows until the main screen has loaded. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Support.useDevice(Paths.get(System.getProperty("device", "stubs/device")));
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: the data partition reports the real size and free space of the file system
        // that holds the app's data folder, as a phone reports its own.
        File data = new File(app.getApplicationInfo().dataDir);
        Support.dataSize(data.getTotalSpace(), data.getUsableSpace());

        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Support.idle(2);
        print("Splash", splash);
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("-> tap " + disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Support.idle(1);

        Activity main = launch(shadowOf(splash).getNextStartedActivity());
        print("Main screen, loading", main);
        Support.idle(4);
        print("Main screen, loaded", main);
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void print(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        System.out.println(Support.texts(activity.getWindow().getDecorView()).replaceAll("(?m)^", "  "));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  -- dialog");
                System.out.println(Support.texts(dialog.getWindow().getDecorView()).replaceAll("(?m)^", "    "));
            }
        }
    }
}
