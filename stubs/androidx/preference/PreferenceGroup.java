package androidx.preference;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidX Preference's PreferenceGroup: preferences in order; E finds one by key. */
public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(String key, CharSequence title, CharSequence summary) {
        super(key, title, summary);
    }

    public Preference E(String key) {
        for (Preference child : children) {
            Preference found = key.equals(child.key) ? child
                    : child instanceof PreferenceGroup ? ((PreferenceGroup) child).E(key) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void r() {
        super.r();
        for (Preference child : children) {
            child.r();
        }
    }
}
