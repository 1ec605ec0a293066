/*
 * Cancel callback bound at construction to one AlertDialog: on cancel it hides the activity's
 * overlay and then dismisses that stored dialog.
 */
package app.ui.handler;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import id.solsato.diskhealth.ui.activity.MainActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DialogCancelListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The dialogInterface argument is not used; the dialog dismissed is always the one given to
     * the constructor.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        var activity = this.activity;
        var dialog = this.dialog;
        activity.setOverlayVisible(false);
        dialog.dismiss();
    }
}
