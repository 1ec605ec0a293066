package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for AndroidX AppCompat's AlertDialog: the framework AlertDialog, whose AlertController mAlert
 * holds the title view once the dialog is shown.
 */
public class AlertDialog extends android.app.AlertDialog {
    public final AlertController mAlert = new AlertController();

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlert.mTitleView = findViewById(getContext().getResources().getIdentifier("alertTitle", "id", "android"));
    }
}
