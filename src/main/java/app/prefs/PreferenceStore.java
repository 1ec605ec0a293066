/*
 * Writes single string values into the same default preferences file that PreferenceManager and
 * LaunchTest read.
 */
package app.prefs;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * Values kept in the default preferences file.
 */
public final class PreferenceStore {
    /**
     * apply makes the value visible in memory at once but writes it to disk later, so nothing here
     * waits for the write.
     */
    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
