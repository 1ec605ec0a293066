/*
 * Decides what the splash screen does at start-up. If the disclaimer has not been accepted, it
 * shows an agree or not-agree dialog. If no root access is found, it shows an error dialog that
 * can only exit. Otherwise it starts the given intent and closes the splash activity. proceed()
 * reads the acceptance flag that DialogActionListener kind 1 writes, and the dialogs' buttons hand
 * control back to the splash activity. The root result is cached in RootStatus.state, which is
 * shared across calls and read and written only under the RootStatus class lock.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;

import androidx.appcompat.app.AlertController;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import id.solsato.diskhealth.ui.SplashActivity;
import id.solsato.diskhealth.ui.activity.MainActivity;

import java.io.File;

import app.handler.ActivityActionListener;
import app.options.LaunchOptions;
import app.root.RootStatus;
import app.task.TaskRunner;

public final class DisclaimerCheckTask implements TaskRunner.Callback
{
    /**
     * owner supplies the splash activity used for preferences, dialogs and finishing. context,
     * intent and options are used only to launch the next screen once both checks pass.
     */
    public final SplashActivity.StartRunnable owner;
    public final Context context;
    public final Intent intent;
    public final LaunchOptions options;

    public DisclaimerCheckTask(SplashActivity.StartRunnable owner, Context context, Intent intent, LaunchOptions options) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
        this.options = options;
    }

    /**
     * Shows at most one dialog per call and returns; if a dialog is shown, the next step is driven
     * by its buttons rather than by this method.
     */
    public final void proceed()
    {
        SplashActivity.StartRunnable owner = this.owner;
        Context context = this.context;
        Intent intent = this.intent;
        LaunchOptions launchOptions = this.options;
        SplashActivity it = owner.activity;
        final String key = PreferenceManager.getDefaultSharedPreferencesName(it);
        SharedPreferences prefs = it.getSharedPreferences(key, Context.MODE_PRIVATE);
        boolean disclaimer = prefs.getBoolean("Disclaimer", false);
        // The flag defaults to false, so a fresh install always sees the disclaimer first; the
        // root check is not reached until a later call.
        if (!disclaimer) {
            it.setOverlayVisible(true);
            Drawable background = ContextCompat.getDrawable(it, id.solsato.diskhealth.R.drawable.dialog_background);
            Intent next = new Intent(it, MainActivity.class);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(it);
            builder.setTitle(id.solsato.diskhealth.R.string.disclaimer_title);
            builder.background = background;
            // The disclaimer text is passed as the format argument of the agreements string, so
            // the message is the two combined.
            final String disclaimerBody = it.getString(id.solsato.diskhealth.R.string.agreements,
                    it.getString(id.solsato.diskhealth.R.string.disclaimer));
            AlertController.AlertParams params = builder.params;
            params.mMessage = disclaimerBody;
            final SplashActivity activity = it;
            ActivityActionListener cancelListener = new ActivityActionListener(activity, 2);
            params.mNegativeButtonText = params.mContext.getText(id.solsato.diskhealth.R.string.not_agree);
            builder.params.mNegativeButtonListener = cancelListener;
            // Agree runs DialogActionListener kind 1, which stores the flag, hides the overlay and
            // opens the next screen; not agree runs ActivityActionListener kind 2.
            builder.setPositiveButton
                    (id.solsato.diskhealth.R.string.agree,
                    new DialogActionListener(activity, 1));
            AlertController.AlertParams params1 = builder.params;
            // Not cancelable, so back or an outside touch cannot dismiss the dialog without a
            // choice.
            params1.mCancelable = false;
            builder.show();
        } else {
            Boolean check;
            // Cached root state: negative until checked, 0 without su, 1 with su found, 2 when running as root
            rootCheck:
            synchronized (RootStatus.class)
            {
                check = null;
                // The first call computes the state and later calls only read it. Uid 0 gives
                // state 2 and TRUE. Any other uid scans each PATH entry for an executable su; for
                // example, a PATH of /sbin:/system/bin tests /sbin/su and then /system/bin/su.
                if (RootStatus.state < 0) {
                    int uid = Process.myUid();
                    if (uid != 0) {
                        String[] array = System.getenv("PATH").split(":");
                        int len = array.length;
                        for (int o = 0; o < len; o++) {
                            if (new File(array[o], "su").canExecute()) {
                                RootStatus.state = 1;
                                // Leaving the labelled block here keeps check null, which the code
                                // below treats as allowed to continue.
                                break rootCheck;
                            }
                        }
                        RootStatus.state = 0;
                        check = Boolean.FALSE;
                    }
                    else {
                        RootStatus.state = 2;
                        check = Boolean.TRUE;
                    }
                } else if (RootStatus.state == 0) {
                    check = Boolean.FALSE;
                } else
                    check = (RootStatus.state == 2) ? Boolean.TRUE : null;
            }
            // When check is false, an error dialog is shown whose only button finishes the
            // activity (DialogActionListener kind 0). True, or null when su was found, goes on.
            if (Boolean.FALSE.equals(check))
            {
                it.setOverlayVisible(true);
                Drawable background = ContextCompat
                        .getDrawable(it, id.solsato.diskhealth.R.drawable.dialog_background);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(it);
                builder.setTitle(id.solsato.diskhealth.R.string.error_title);
                builder.background = background;
                AlertController.AlertParams params = builder.params;
                params.mMessage = params.mContext.getText(id.solsato.diskhealth.R.string.need_root_message);
                builder.setPositiveButton
                        (
                        id.solsato.diskhealth.R.string.exit,
                        new DialogActionListener(it, 0)
                        );
                AlertController.AlertParams params2 = builder.params;
                params2.mCancelable = false;
                builder.show();
            } else {
                // The launch options become the start bundle. Finishing afterwards means back does
                // not return to the splash.
                Bundle args = launchOptions.toBundle();
                ContextCompat.startActivity(context, intent, args);
                it.finish();
            }
        }
    }
}
