package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for AndroidX ConstraintLayout: a FrameLayout whose getViewById(int) finds a child by id. */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getViewById(int id) {
        return findViewById(id);
    }
}
