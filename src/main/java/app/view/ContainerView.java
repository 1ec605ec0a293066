package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The wear level card's first row (values A and B).
 */
public final class ContainerView extends LinearLayout {
    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
