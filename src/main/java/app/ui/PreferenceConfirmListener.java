package app.ui;

import androidx.preference.Preference;

/**
 * Preferences that ask first: kind 0 channel, 1 youtube, 2 donate. A tap shows the preference's icon,
 * title and summary in a dialog whose Yes opens the address.
 */
public final class PreferenceConfirmListener implements Preference.OnPreferenceClickListener {
    static final String[] ADDRESSES = {
            "https://t.me/example", "https://www.youtube.com/@example", "https://www.paypal.me/example"};
    public final SettingsFragment fragment;
    public final int kind;

    public PreferenceConfirmListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        fragment.showConfirmDialog(preference.icon, String.valueOf(preference.mTitle),
                String.valueOf(preference.summary), ADDRESSES[kind]);
        return true;
    }
}
