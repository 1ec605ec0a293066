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
 * Stand-in for AndroidX Preference's PreferenceFragmentCompat, with the members this app uses under the
 * names it uses: U (the manager, made in onCreate before i0 builds the screen), W (a screen waits to be
 * shown), X (the list exists), Z (message 1 shows the screen), i0 (onCreatePreferences) and d (find by key).
 * The list shows each preference's icon, title and summary.
 */
public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager U;
    public boolean W;
    public boolean X;
    public final Handler Z = new Handler(Looper.getMainLooper(), message -> {
        showScreen();
        return true;
    });
    private LinearLayout list;

    public abstract void i0(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        U = new PreferenceManager(a0());
        i0(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(a0());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(a0());
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        X = true;
        if (W) {
            showScreen();
        }
    }

    private void showScreen() {
        list.removeAllViews();
        for (Preference preference : U.h.children) {
            list.addView(preference.row(a0()));
        }
    }

    public final Preference d(CharSequence key) {
        return U.h == null ? null : U.h.E(key.toString());
    }
}
