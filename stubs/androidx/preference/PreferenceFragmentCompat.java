package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for AndroidX Preference's PreferenceFragmentCompat, with the members this app uses as AndroidX
 * names them: mPreferenceManager (made in onCreate before onCreatePreferences builds the screen), mHavePrefs
 * (a screen waits to be shown), mInitDone (the list exists), mHandler (message 1 shows the screen) and
 * findPreference.
 * The list shows each preference's icon, title and summary.
 */
public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager mPreferenceManager;
    public boolean mHavePrefs;
    public boolean mInitDone;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        showScreen();
        return true;
    });
    private LinearLayout list;

    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(requireContext());
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInitDone = true;
        if (mHavePrefs) {
            showScreen();
        }
    }

    private void showScreen() {
        list.removeAllViews();
        for (Preference preference : mPreferenceManager.mPreferenceScreen.children) {
            list.addView(preference.row(requireContext()));
        }
    }

    public final Preference findPreference(CharSequence key) {
        PreferenceGroup screen = mPreferenceManager.mPreferenceScreen;
        return screen == null ? null : screen.findPreference(key.toString());
    }
}
