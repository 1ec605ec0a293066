/*
 * Inflates the settings layout and wraps its root, app bar and blur view in one object. The caller
 * must attach root itself, for example with setContentView, because inflate does not attach it.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.ToolbarBinding;

import id.solsato.diskhealth.R;
import id.solsato.verncopyright.BlurLayout;

/**
 * The settings screen's views: the app bar, the blur and the root that holds the preference list.
 */
public final class SettingsBinding {
    public final CoordinatorLayout root;
    public final ToolbarBinding appBar;
    public final BlurLayout blur;

    public SettingsBinding(CoordinatorLayout root, ToolbarBinding appBar, BlurLayout blur) {
        this.root = root;
        this.appBar = appBar;
        this.blur = blur;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes have no
     * parent to apply to. The root must be a CoordinatorLayout and the R.id.toolbarlayout view a
     * Toolbar, or the casts throw ClassCastException.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_settings, null, false);
        return new SettingsBinding((CoordinatorLayout) root,
                ToolbarBinding.bind(root.findViewById(R.id.toolbarlayout)), root.findViewById(R.id.blur));
    }
}
