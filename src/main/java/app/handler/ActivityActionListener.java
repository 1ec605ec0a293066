package app.handler;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog button that closes the activity: kind 2 is the disclaimer's "Not agree".
 */
public final class ActivityActionListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
