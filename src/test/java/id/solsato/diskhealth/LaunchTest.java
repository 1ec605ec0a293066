/*
 * Robolectric tests that drive SplashActivity through its launch gate. They cover the first-launch
 * disclaimer, agree and not agree, running as uid 0, and each cached RootStatus.state. Each test
 * reads the stored "Disclaimer" flag from the default preferences file, the latest dialog's texts
 * and buttons, and the intent the splash starts next. The tests depend on static RootStatus.state,
 * which @Before resets.
 */
package id.solsato.diskhealth;

import static id.solsato.diskhealth.Support.dialogTexts;
import static id.solsato.diskhealth.Support.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import app.root.RootStatus;

import id.solsato.diskhealth.ui.SplashActivity;
import id.solsato.diskhealth.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The prefs below are opened by the same default file name that PreferenceStore writes, so the
     * tests see the gate's stored flag.
     */
    final Context app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs =
            app.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(app), Context.MODE_PRIVATE);

    /**
     * RootStatus.state is static. A value set by one test would otherwise decide the gate in the
     * next one.
     */
    @Before
    public void uncheckedRoot() {
        RootStatus.state = -1;
    }

    /**
     * setup alone is not enough: StartRunnable is posted with a 1000 ms delay, so the gate has not
     * run when setup returns. idle lets it run before the test looks.
     */
    static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2);
        return splash;
    }

    /**
     * Whatever dialog was shown last, regardless of which activity showed it.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The click is followed by idle so work posted by the button's handler has run before the test
     * asserts.
     */
    static void click(int button) {
        dialog().getButton(button).performClick();
        idle(1);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a new start.
     * isFinishing shows the splash closed itself after starting MainActivity.
     */
    static void assertStartedMain(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchAgreeStoresTheFlagAndOpensMainWithSuOnPath() {
        SplashActivity splash = splash();
        assertTrue(dialogTexts().contains(app.getString(R.string.disclaimer)));
        assertFalse(shadowOf(dialog()).isCancelable());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.blur).getVisibility());

        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("Disclaimer", false));
        assertEquals(1, RootStatus.state);
        assertStartedMain(splash);
    }

    @Test
    public void notAgreeClosesTheApp() {
        SplashActivity splash = splash();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertFalse(prefs.contains("Disclaimer"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void runningAsRootOpensMainWithoutSearchingPath() {
        prefs.edit().putBoolean("Disclaimer", true).commit();
        ShadowProcess.setUid(0);
        assertStartedMain(splash());
        assertEquals(2, RootStatus.state);
    }

    @Test
    public void cachedStateDecidesWithoutCheckingAgain() {
        prefs.edit().putBoolean("Disclaimer", true).commit();
        RootStatus.state = 0;
        SplashActivity splash = splash();
        assertTrue(dialogTexts().contains(app.getString(R.string.need_root_message)));
        assertNull(shadowOf(splash).getNextStartedActivity());

        RootStatus.state = 2;
        assertStartedMain(splash());

        RootStatus.state = 1;
        assertStartedMain(splash());
    }
}
