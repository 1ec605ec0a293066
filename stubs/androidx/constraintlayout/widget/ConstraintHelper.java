package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AndroidX ConstraintLayout's ConstraintHelper, with the members this app uses as
 * ConstraintLayout names them: mIds (the ids of the views it references) and mCount (how many),
 * init(AttributeSet) (reads its attributes; this stand-in has none of its own) and applyLayoutFeatures()
 * (lays its parent out again after a change).
 */
public abstract class ConstraintHelper extends View {
    public int[] mIds = new int[0];
    public int mCount;

    public ConstraintHelper(Context context) {
        super(context);
        init(null);
    }

    public void init(AttributeSet attrs) {
    }

    public void applyLayoutFeatures() {
        requestLayout();
    }
}
