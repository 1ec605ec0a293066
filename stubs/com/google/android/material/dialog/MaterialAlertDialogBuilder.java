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
        return setTitle(params.a.getText(id));
    }

    public MaterialAlertDialogBuilder setTitle(CharSequence title) {
        params.d = title;
        return this;
    }

    public MaterialAlertDialogBuilder setMessage(int id) {
        return setMessage(params.a.getText(id));
    }

    public MaterialAlertDialogBuilder setMessage(CharSequence message) {
        params.f = message;
        return this;
    }

    public MaterialAlertDialogBuilder setIcon(Drawable icon) {
        params.c = icon;
        return this;
    }

    public MaterialAlertDialogBuilder setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public MaterialAlertDialogBuilder setCancelable(boolean cancelable) {
        params.o = cancelable;
        return this;
    }

    public MaterialAlertDialogBuilder setPositiveButton(int id, DialogInterface.OnClickListener listener) {
        return setPositiveButton(params.a.getText(id), listener);
    }

    public MaterialAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.h = text;
        params.i = listener;
        return this;
    }

    // A custom view goes into the dialog only when that dialog is shown, so a builder may create twice.
    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(params.a);
        dialog.setTitle(params.d);
        dialog.setMessage(params.f);
        dialog.setIcon(params.c);
        if (params.u != null) {
            dialog.setView(params.u);
        }
        if (params.h != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.h, params.i);
        }
        if (params.j != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.j, params.k);
        }
        dialog.setCancelable(params.o);
        dialog.setOnCancelListener(params.p);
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
