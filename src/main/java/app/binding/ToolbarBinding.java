package app.binding;

import android.view.View;
import android.widget.Toolbar;

/**
 * The app bar of the main and settings screens.
 */
public final class ToolbarBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding((Toolbar) view);
    }
}
