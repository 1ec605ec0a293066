package app.styles;

import id.solsato.diskhealth.R;

/**
 * Attribute arrays read from XML: TYPED_ATTRS by app.widget.TypedAttribute, VISIBILITY_ATTRS by
 * app.widget.ViewVisibilityHelper (android:visibility at 6, android:elevation at 13).
 */
public final class SystemUtils {
    public static final int[] TYPED_ATTRS = R.styleable.CustomAttribute;
    public static final int[] VISIBILITY_ATTRS = R.styleable.VisibilityHelper;
}
