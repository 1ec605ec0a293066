/*
 * CountDownTimer used as a repeating ticker that cycles a TextView through a fixed list of
 * messages.
 */
package app.ui.handler;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.widget.ProgressAnimator;

public final class RotatingTextTimer extends CountDownTimer {
    public final TextView textView;
    public final String[] messages;
    public final int[] counter;

    public RotatingTextTimer(long intervalMillis, TextView textView, String[] messages,
            int[] counter) {
        
        // Long.MAX_VALUE as the total time makes onFinish practically unreachable.
        super(Long.MAX_VALUE, intervalMillis);
        this.textView = textView;
        this.messages = messages;
        this.counter = counter;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // With three messages, counts 0 to 3 show items 0, 1, 2, 0.
        textView.setText(messages[counter[0]++ % messages.length]);
        ProgressAnimator.reveal(textView);
    }

    @Override
    public final void onFinish() {}
}
