/*
 * Cancel callback that hides the activity's overlay and dismisses the dialog stored at
 * construction; mode picks a switch branch, but case 0 and every other value take the same two
 * steps.
 */
package app.ui.handler;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import id.solsato.diskhealth.ui.activity.MainActivity;

public final class ModeCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Set once at construction; SpeedTestClickListener passes 1, which lands in the default
     * branch.
     */
    public final int mode;
    public final MainActivity activity;
    public final AlertDialog dialog;

    public ModeCancelListener(MainActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch(mode) {
            case 0: {
                var activity = this.activity;
                var dialog = this.dialog;
                activity.setOverlayVisible(false);
                dialog.dismiss();
                return;
            }
            default: {
                var activity = this.activity;
                var dialog = this.dialog;
                activity.setOverlayVisible(false);
                dialog.dismiss();
            }
        }
    }
}
