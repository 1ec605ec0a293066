/*
 * Cancel callback that hides the activity's overlay and then dismisses whichever dialog is passed
 * to onCancel, so it can serve any dialog without holding one.
 */
package app.ui.handler;

import android.content.DialogInterface;

import id.solsato.diskhealth.ui.activity.MainActivity;

public final class ActivityCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public ActivityCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.setOverlayVisible(false);
        dialog.dismiss();
    }
}
