package app.ui;

import android.content.DialogInterface;

/**
 * Cancelling a settings dialog (kind 1) clears the blur behind it.
 */
public final class DialogDismissListener implements DialogInterface.OnCancelListener {
    public final SettingsFragment fragment;
    public final int kind;

    public DialogDismissListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        fragment.setBlurVisible(false);
    }
}
