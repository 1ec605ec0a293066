package androidx.preference;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidX Preference's PreferenceGroup: preferences in order; findPreference finds one by key. */
public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(String key, CharSequence title, CharSequence summary) {
        super(key, title, summary);
    }

    /**
     * Unlike AndroidX, this never matches the group's own key, only its descendants'.
     */
    public Preference findPreference(String key) {
        for (Preference child : children) {
            Preference found = key.equals(child.key) ? child
                    : child instanceof PreferenceGroup ? ((PreferenceGroup) child).findPreference(key) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : children) {
            child.onDetached();
        }
    }
}
