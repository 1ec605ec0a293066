/*
 * At the end of an animation, sets the activity's loading view to GONE and then hands that same
 * view to ProgressAnimator.reveal.
 */
package app.ui.handler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.widget.ProgressAnimator;

import id.solsato.diskhealth.ui.activity.MainActivity;

public final class HideIndicatorEndListener extends AnimatorListenerAdapter {
    public final MainActivity activity;

    public HideIndicatorEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The view's visibility changes only here, after the animation has ended.
        activity.binding.loading.setVisibility(View.GONE);
        ProgressAnimator.reveal(activity.binding.loading);
    }
}
