/*
 * Preference click handler that opens an untitled-button dialog with the app name and the
 * package's version name.
 */
package app.ui;

import android.content.pm.PackageInfo;

import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import id.solsato.diskhealth.R;

/**
 * The about preference: shows the app's name and version.
 */
public final class AboutClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final PackageInfo info;

    public AboutClickListener(SettingsFragment fragment, PackageInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity());
        builder.setTitle(R.string.app_name)
                .setMessage("Version " + info.versionName)
                .show();
        // Returning true marks the click as handled.
        return true;
    }
}
