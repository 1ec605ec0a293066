package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for AndroidX AppCompat's AlertController, with the members this app uses as AppCompat names
 * them: mTitleView, the dialog's title view once it is shown, and AlertParams, what a builder makes a dialog
 * from.
 */
public class AlertController {
    public TextView mTitleView;

    public static class AlertParams {
        public final Context mContext;
        public Drawable mIcon;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public View mView;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
