package id.solsato.verncopyright;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the maker's blur view library: a plain overlay that dims what lies under it instead of
 * blurring it, and takes the touches meant for it.
 */
public class BlurLayout extends FrameLayout {
    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
        setClickable(true);
    }
}
