/*
 * Preference click handler that opens a fixed web address in whatever app handles ACTION_VIEW,
 * chosen by kind.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

/**
 * Link preferences: kind 0 credits, 1 group, 2 instagram; a tap opens the address.
 */
public final class PreferenceLinkListener implements Preference.OnPreferenceClickListener {
    /**
     * Indexed by kind. A kind outside 0 to 2 only fails on click, with
     * ArrayIndexOutOfBoundsException, not at construction.
     */
    static final String[] ADDRESSES = {
            "https://github.com/example", "https://t.me/example_group", "https://www.instagram.com/example"};
    public final SettingsFragment fragment;
    public final int kind;

    public PreferenceLinkListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // startActivity throws ActivityNotFoundException when no installed app handles the view
        // intent.
        fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ADDRESSES[kind])));
        return true;
    }
}
