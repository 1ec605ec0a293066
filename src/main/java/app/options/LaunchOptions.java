package app.options;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;

import id.solsato.diskhealth.R;

/**
 * Options for starting the next screen: it fades in while the current one fades out.
 */
public final class LaunchOptions {
    public final ActivityOptions options;

    public LaunchOptions(Context context) {
        this.options = ActivityOptions.makeCustomAnimation(context, R.anim.fade_in, R.anim.fade_out);
    }

    public final Bundle toBundle() {
        return options.toBundle();
    }
}
