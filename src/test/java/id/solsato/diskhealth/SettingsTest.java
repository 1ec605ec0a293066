/*
 * Opens the settings FragmentActivity through the main screen's menu and checks its preference
 * list: which rows show, what About shows, that link rows start a view intent, and that confirm
 * rows raise a dialog over the blur before opening. settings() builds the main screen on an empty
 * device folder, clicks the menu item and builds the started intent, and tap clicks a row found by
 * its exact title. The last test checks the guards of SettingsFragment.onCreatePreferences.
 */
package id.solsato.diskhealth;

import static id.solsato.diskhealth.Support.dialogTexts;
import static id.solsato.diskhealth.Support.idle;
import static id.solsato.diskhealth.Support.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.SettingsFragment;

import id.solsato.diskhealth.ui.activity.FragmentActivity;
import id.solsato.diskhealth.ui.activity.MainActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    final Context app = RuntimeEnvironment.getApplication();

    // The settings screen, opened from the main screen's menu.
    static FragmentActivity settings() throws Exception {
        Support.device();
        MainActivity main = Support.main();
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Checks the menu started FragmentActivity before building it from that same intent, so
        // its extras reach the settings screen.
        assertEquals(FragmentActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity settings = Robolectric.buildActivity(FragmentActivity.class, next).setup().get();
        idle(1);
        return settings;
    }

    // Taps the list row whose title is title.
    static void tap(FragmentActivity settings, String title) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the title, ignoring case, so the
        // loop below keeps only exact matches.
        settings.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(title)) {
                ((View) view.getParent().getParent()).performClick();
            }
        }
        // Lets the click's dialog or started activity settle before the caller checks.
        idle(1);
    }

    static View blur(FragmentActivity settings) {
        return settings.findViewById(R.id.blur);
    }

    @Test
    public void menuOpensTheListOfPreferences() throws Exception {
        FragmentActivity settings = settings();
        String shown = texts(settings.getWindow().getDecorView());
        // The list opens with the app name header, the About row with its package summary, then
        // the Group row.
        assertTrue(shown, shown.startsWith(app.getString(R.string.app_name) + "\nAbout\n"
                + app.getString(R.string.package_info) + "\nGroup\n"));
        assertTrue(shown, shown.endsWith("\nDonate\n" + app.getString(R.string.donate_summary)));
        assertEquals(View.GONE, blur(settings).getVisibility());
        // This flag is set when preference default values have been applied.
        assertTrue(app.getSharedPreferences("_has_set_default_values", 0).getBoolean("_has_set_default_values", false));
    }

    @Test
    public void aboutShowsNameAndVersion() throws Exception {
        FragmentActivity settings = settings();
        tap(settings, "About");
        // The About dialog shows only the app name and the version line.
        assertEquals(app.getString(R.string.app_name) + "\nVersion 3.6.0", dialogTexts());
    }

    @Test
    public void linkOpensItsAddress() throws Exception {
        FragmentActivity settings = settings();
        // Group opens its address directly, without a confirmation dialog.
        tap(settings, "Group");
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://t.me/example_group", intent.getDataString());
    }

    @Test
    public void confirmAsksOverTheBlurBeforeOpening() throws Exception {
        FragmentActivity settings = settings();
        tap(settings, "Channel");
        assertEquals(View.VISIBLE, blur(settings).getVisibility());
        // The confirm dialog repeats the row's title and summary and offers Yes.
        assertEquals("Channel\nNews and updates\nYes", dialogTexts());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://t.me/example", intent.getDataString());
        // Confirming both opens the address and hides the blur again.
        assertEquals(View.GONE, blur(settings).getVisibility());

        tap(settings, "Donate");
        assertEquals(View.VISIBLE, blur(settings).getVisibility());
        // Cancelling the Donate dialog must hide the blur as well.
        ShadowDialog.getLatestDialog().cancel();
        idle(1);
        assertEquals(View.GONE, blur(settings).getVisibility());
    }

    @Test
    public void screenIsBuiltOnlyAfterTheManagerAndFromAScreenKey() throws Exception {
        // A fragment that has not been created has no preference manager, so building the screen
        // fails.
        RuntimeException early = assertThrows(RuntimeException.class, () -> new SettingsFragment().onCreatePreferences(null));
        assertEquals("This should be called after super.onCreate.", early.getMessage());

        SettingsFragment fragment = (SettingsFragment) settings().getFragmentManager().findFragmentById(R.id.settings);
        // A root key that does not name a screen is rejected.
        assertThrows(IllegalArgumentException.class, () -> fragment.onCreatePreferences("about"));
    }
}
