package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AndroidX ConstraintLayout's ConstraintHelper, with the members this app uses under the
 * names it uses: b (the ids of the views it references) and c (how many), e(AttributeSet) (reads its
 * attributes; this stand-in has none of its own) and c() (lays its parent out again after a change).
 */
public abstract class ConstraintHelper extends View {
    public int[] b = new int[0];
    public int c;

    public ConstraintHelper(Context context) {
        super(context);
        e(null);
    }

    public void e(AttributeSet attrs) {
    }

    public void c() {
        requestLayout();
    }
}
