package app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's view animations, all of the platform's medium animation length once setup has run.
 */
public final class ProgressAnimator {
    public static long duration = 400;

    public static void setup(Context context) {
        duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    // The text rises into place while it fades in.
    public static void animate(TextView view) {
        view.setTranslationY(view.getTextSize());
        view.animate().translationY(0f);
        reveal(view);
    }

    // The bar fills from 0 to percent.
    public static void animate(ProgressBar bar, int percent) {
        ObjectAnimator.ofInt(bar, "progress", 0, percent).setDuration(duration * 2).start();
    }

    // Fades the view in. The listener of an earlier animation is dropped, so it does not run again.
    public static void reveal(View view) {
        view.setAlpha(0f);
        view.animate().setListener(null).alpha(1f).setDuration(duration).start();
    }

    // A view that was slid and faded out before it went GONE is put back in place for a later show.
    public static void onHidden(View view) {
        view.setTranslationY(0f);
        view.setAlpha(1f);
    }
}
