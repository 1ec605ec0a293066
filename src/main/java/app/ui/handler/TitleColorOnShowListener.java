/*
 * Show callback that recolours an AlertDialog's title to the app's primary colour, reaching the
 * title TextView through the dialog's AlertController.
 */
package app.ui.handler;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import id.solsato.diskhealth.R;
import id.solsato.diskhealth.ui.activity.MainActivity;

import java.util.Objects;

public final class TitleColorOnShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public TitleColorOnShowListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        var activity = this.activity;
        var dialog = this.dialog;
        Objects.requireNonNull(activity);
        // requireNonNull throws NullPointerException if the dialog has no controller; the title
        // view itself is not checked, so it must exist by the time onShow runs.
        AlertController controller = dialog.mAlert;
        Objects.requireNonNull(controller);
        controller.mTitleView
                .setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
