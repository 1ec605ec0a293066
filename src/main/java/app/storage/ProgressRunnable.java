/*
 * Runnable that carries a bar, a target percentage and a label. When run, it animates the bar to
 * the percentage through ProgressAnimator and then sets the label text.
 */
package app.storage;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.widget.ProgressAnimator;

public final class ProgressRunnable implements Runnable {
	public final ProgressBar bar;
	public final int percent;
	public final TextView view;
	public final String text;

	public ProgressRunnable(ProgressBar bar, int percent, TextView view, String text) {
		this.bar = bar;
		this.percent = percent;
		this.view = view;
		this.text = text;
	}

	@Override // java.lang.Runnable
	public final void run() {
		ProgressAnimator.animate(bar, percent);
		view.setText(text);
	}
}
