/*
 * When its animation ends, this listener sets the given view to GONE and then calls
 * ProgressAnimator.onHidden, so the faded view stops taking layout space.
 */
package app.storage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.widget.ProgressAnimator;

public final class FadeOutListener extends AnimatorListenerAdapter {
	public final View view;

	public FadeOutListener(View view) {
		this.view = view;
	}

	@Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
	public final void onAnimationEnd(Animator animator) {
		super.onAnimationEnd(animator);
		view.setVisibility(View.GONE);
		ProgressAnimator.onHidden(view);
	}
}
