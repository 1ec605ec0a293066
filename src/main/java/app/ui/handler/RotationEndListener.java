/*
 * Animator listener that passes the speed benchmark's refresh icon to ProgressAnimator.reveal once
 * the icon's rotation has ended.
 */
package app.ui.handler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.widget.ProgressAnimator;

import id.solsato.diskhealth.ui.activity.MainActivity;

public final class RotationEndListener extends AnimatorListenerAdapter {
    public final MainActivity activity;

    public RotationEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // AnimatorListenerAdapter's handler does nothing, so calling it first changes no
        // behaviour.
        super.onAnimationEnd(animation);
        ProgressAnimator.reveal(activity.binding.speedBench.refreshIcon);
    }
}
