/*
 * When the benchmark hint's fade-out animation ends, removes the hint from the layout with GONE
 * and then passes it to ProgressAnimator.reveal.
 */
package app.ui.handler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.widget.ProgressAnimator;

import id.solsato.diskhealth.ui.activity.MainActivity;

public final class FadeOutEndListener extends AnimatorListenerAdapter {
    public final MainActivity activity;

    public FadeOutEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE, unlike INVISIBLE, also frees the space the hint took in the layout.
        activity.binding.speedBench.benchHint.setVisibility(View.GONE);
        ProgressAnimator.reveal(activity.binding.speedBench.benchHint);
    }
}
