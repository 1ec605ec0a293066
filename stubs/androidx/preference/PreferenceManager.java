package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for AndroidX Preference's PreferenceManager, with the members this app uses as AndroidX
 * names them: getDefaultSharedPreferencesName, mSharedPreferences (read again when null),
 * mSharedPreferencesName and mSharedPreferencesMode, mPreferenceScreen (the screen shown) and
 * inflateFromResource(Context), which inflates the app's preference screen (res/xml/preferences.xml) and
 * stores each android:defaultValue that the file lacks.
 */
public class PreferenceManager {
    // Sorted by attribute id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {
            android.R.attr.title, android.R.attr.key, android.R.attr.summary, android.R.attr.defaultValue};
    private final Context context;
    public SharedPreferences mSharedPreferences;
    public String mSharedPreferencesName;
    public int mSharedPreferencesMode;
    public PreferenceGroup mPreferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
        this.mSharedPreferencesName = getDefaultSharedPreferencesName(context);
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    private SharedPreferences preferences() {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(mSharedPreferencesName, mSharedPreferencesMode);
        }
        return mSharedPreferences;
    }

    /**
     * Always reads res/xml/preferences.xml, whereas AndroidX takes a resource id and an optional
     * root screen.
     */
    public PreferenceScreen inflateFromResource(Context context) {
        int id = context.getResources().getIdentifier("preferences", "xml", context.getPackageName());
        Deque<PreferenceGroup> open = new ArrayDeque<>();
        PreferenceScreen root = null;
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                boolean screen = "PreferenceScreen".equals(parser.getName());
                if (type == XmlPullParser.END_TAG && screen) {
                    open.pop();
                }
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ATTRS);
                String key = a.getString(1);
                String value = a.getString(3);
                // Only PreferenceScreen tags become groups, so any other tag, PreferenceCategory
                // included, becomes a plain Preference and its children join the enclosing screen,
                // whereas AndroidX builds the class each tag names.
                Preference preference = screen
                        ? new PreferenceScreen(key, a.getText(0), a.getText(2))
                        : new Preference(key, a.getText(0), a.getText(2));
                a.recycle();
                if (key != null && value != null && !preferences().contains(key)) {
                    // Defaults are stored as strings whatever the preference's type, unlike
                    // AndroidX, where each preference stores its own typed default.
                    preferences().edit().putString(key, value).apply();
                }
                if (root == null) {
                    root = (PreferenceScreen) preference;
                } else {
                    open.peek().children.add(preference);
                }
                if (screen) {
                    open.push((PreferenceGroup) preference);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
        return root;
    }
}
