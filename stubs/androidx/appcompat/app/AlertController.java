package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for AndroidX AppCompat's AlertController, with the members this app uses under the names it
 * uses: k, the dialog's title view once it is shown, and AlertParams, what a builder makes a dialog from.
 */
public class AlertController {
    public TextView k;

    public static class AlertParams {
        public final Context a;
        public Drawable c;
        public CharSequence d;
        public CharSequence f;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public boolean o = true;
        public DialogInterface.OnCancelListener p;
        public View u;

        public AlertParams(Context context) {
            a = context;
        }
    }
}
