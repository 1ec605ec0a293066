package androidx.preference;

/** Stand-in for AndroidX Preference's PreferenceScreen: the group a preference list shows. */
public class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(String key, CharSequence title, CharSequence summary) {
        super(key, title, summary);
    }
}
