/*
 * Provides a ConstraintLayout helper that can push its own visibility and elevation onto the views
 * it references. init reads two opt-in flags from the VisibilityHelper styleable.
 * onAttachedToWindow applies them to each referenced view found in the parent layout.
 * setVisibility and setElevation call applyLayoutFeatures after each change.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.solsato.diskhealth.R;

public abstract class ViewVisibilityHelper extends ConstraintHelper {
    /**
     * Both flags are turned on by the mere presence of their attribute; the attribute's value is
     * not read.
     */
    public boolean applyVisibility;
    public boolean applyElevation;
    protected ViewVisibilityHelper(Context context) {
        super(context);
    }

    @Override
    public final void init(AttributeSet attrs) {
        super.init( attrs);
        if (attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.VisibilityHelper);
            int N = a.getIndexCount();

            for(int i = 0; i < N; ++i) {
                int attr = a.getIndex(i);
                if (attr == 6) {
                    this.applyVisibility = true;
                } else if (attr == 13) {
                    this.applyElevation = true;
                }
            }
            a.recycle();
        }

    }

    // Copies this helper's visibility and elevation onto the referenced views
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            // Only a ConstraintLayout parent can resolve the referenced ids, so any other parent
            // leaves the views untouched.
            if (parent != null && parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                // Only the first mCount entries of mIds are live references.
                int count = this.mCount;
                int visibility = this.getVisibility();
                float elevation = this.getElevation();

                for(int i = 0; i < count; ++i) {
                    View child = layout.getViewById(this.mIds[i]);
                    // Ids with no matching view in the layout are skipped.
                    if (child != null) {
                        if (this.applyVisibility) {
                            child.setVisibility(visibility);
                        }
                        // Elevation is added to the child's current translationZ: elevation 4 on a
                        // child at translationZ 2 gives 6. Zero or negative elevation is not
                        // applied.
                        if (this.applyElevation && elevation > 0.0F) {
                            child.setTranslationZ(child.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }
}
