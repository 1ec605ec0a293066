/*
 * Routes a dialog button click to one of three actions chosen by kind, casting target to the
 * screen that action needs. Kind 0 closes the splash activity. Kind 1 records disclaimer
 * acceptance and moves past the splash. Any other kind opens a fixed web address from the settings
 * screen.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import id.solsato.diskhealth.ui.SplashActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener
{
    /**
     * Picks the branch in onClick, so it must match target's class: 0 or 1 need a SplashActivity,
     * anything else a SettingsFragment; a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DialogActionListener(Object target, int kind)
    {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                SplashActivity it = (SplashActivity) target;
                it.finish();
                break;
            case 1:
                it = (SplashActivity) target;
                SharedPreferences prefs = it.getSharedPreferences
                        (
                                PreferenceManager.getDefaultSharedPreferencesName(it),
                                Context.MODE_PRIVATE
                        );
                // Written to the default preferences file under the same key that
                // DisclaimerCheckTask.proceed reads, so later launches skip the disclaimer dialog.
                prefs.edit().putBoolean("Disclaimer", true).apply();
                it.setOverlayVisible(false);
                it.openNextScreen();
                break;
            default:
                SettingsFragment it2 = (SettingsFragment) target;
                Context context = it2.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.paypal.me/example"));
                context.startActivity(intent);
                // Hides the blur that the settings screen showed while the dialog was up.
                it2.setBlurVisible(false);
                break;
        }
    }
}
