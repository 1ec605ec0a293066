package com.google.android.material.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for Material Components' MaterialAlertDialogBuilder: collects a dialog's parts in params and
 * background, and makes a framework-based AlertDialog of them each time create() is called.
 */
public class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams params;
    public Drawable background;

    public MaterialAlertDialogBuilder(Context context) {
        params = new AlertController.AlertParams(context);
    }

    public MaterialAlertDialogBuilder setTitle(int id) {
        return setTitle(params.mContext.getText(id));
    }

    public MaterialAlertDialogBuilder setTitle(CharSequence title) {
        params.mTitle = title;
        return this;
    }

    public MaterialAlertDialogBuilder setMessage(int id) {
        return setMessage(params.mContext.getText(id));
    }

    public MaterialAlertDialogBuilder setMessage(CharSequence message) {
        params.mMessage = message;
        return this;
    }

    public MaterialAlertDialogBuilder setIcon(Drawable icon) {
        params.mIcon = icon;
        return this;
    }

    public MaterialAlertDialogBuilder setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public MaterialAlertDialogBuilder setCancelable(boolean cancelable) {
        params.mCancelable = cancelable;
        return this;
    }

    public MaterialAlertDialogBuilder setPositiveButton(int id, DialogInterface.OnClickListener listener) {
        return setPositiveButton(params.mContext.getText(id), listener);
    }

    public MaterialAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.mPositiveButtonText = text;
        params.mPositiveButtonListener = listener;
        return this;
    }

    // A custom view goes into the dialog only when that dialog is shown, so a builder may create twice.
    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(params.mContext);
        dialog.setTitle(params.mTitle);
        dialog.setMessage(params.mMessage);
        dialog.setIcon(params.mIcon);
        if (params.mView != null) {
            dialog.setView(params.mView);
        }
        if (params.mPositiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
        }
        if (params.mNegativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
        }
        dialog.setCancelable(params.mCancelable);
        dialog.setOnCancelListener(params.mOnCancelListener);
        // With no background set, the window keeps its theme background, and a set one is applied
        // without insets, whereas MaterialAlertDialogBuilder defaults to a surface-coloured shape
        // drawable and insets whichever background it uses.
        if (background != null) {
            dialog.getWindow().setBackgroundDrawable(background);
        }
        return dialog;
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
