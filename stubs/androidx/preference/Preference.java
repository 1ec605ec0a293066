package androidx.preference;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for AndroidX Preference's Preference, with the members this app uses under the names it uses:
 * f (click listener), h (title), k() (redraw), r() (detach from the list), z(int) (icon), A (summary).
 */
public class Preference {
    public final String key;
    public CharSequence h;
    public CharSequence summary;
    public int icon;
    public OnPreferenceClickListener f;
    private ImageView iconView;
    private TextView titleView;
    private TextView summaryView;

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public Preference(String key, CharSequence title, CharSequence summary) {
        this.key = key;
        this.h = title;
        this.summary = summary;
    }

    // The list row: icon, title and summary; a tap calls the click listener.
    LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        summaryView = new TextView(context);
        texts.addView(titleView);
        texts.addView(summaryView);
        row.addView(iconView);
        row.addView(texts);
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(v -> {
            if (f != null) {
                f.onPreferenceClick(this);
            }
        });
        k();
        return row;
    }

    public void k() {
        if (titleView != null) {
            iconView.setImageResource(icon);
            titleView.setText(h);
            summaryView.setText(summary);
        }
    }

    public void r() {
        iconView = null;
        titleView = null;
        summaryView = null;
    }

    public void z(int icon) {
        this.icon = icon;
        k();
    }

    public void A(CharSequence summary) {
        this.summary = summary;
        k();
    }
}
