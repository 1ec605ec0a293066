/*
 * Checks the start-up path when no su is found: the splash shows the need-root dialog, and its
 * positive button finishes the splash without starting another activity. The Disclaimer preference
 * is stored as true first, so the first-launch disclaimer is not the dialog under test.
 */
package id.solsato.diskhealth;

import static id.solsato.diskhealth.Support.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import androidx.preference.PreferenceManager;

import app.root.RootStatus;

import id.solsato.diskhealth.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Runs in its own JVM whose PATH holds no su (pom.xml: execution no-root).
@RunWith(RobolectricTestRunner.class)
public class NoRootTest {
    @Test
    public void withoutSuTheErrorDialogsExitClosesTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(app), Context.MODE_PRIVATE)
                .edit().putBoolean("Disclaimer", true).commit();
        SplashActivity splash = LaunchTest.splash();
        // State 0 is what the root check leaves when su is absent.
        assertEquals(0, RootStatus.state);
        assertTrue(dialogTexts().contains(app.getString(R.string.need_root_message)));

        LaunchTest.click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        // No next activity means the app closes instead of moving on to the main screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
