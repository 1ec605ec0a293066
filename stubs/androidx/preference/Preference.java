package androidx.preference;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for AndroidX Preference's Preference, with the members this app uses as AndroidX names them:
 * mOnClickListener, mTitle, notifyChanged() (redraw), onDetached() (detach from the list), setIcon(int) and
 * setSummary.
 */
public class Preference {
    public final String key;
    public CharSequence mTitle;
    public CharSequence summary;
    public int icon;
    public OnPreferenceClickListener mOnClickListener;
    private ImageView iconView;
    private TextView titleView;
    private TextView summaryView;

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public Preference(String key, CharSequence title, CharSequence summary) {
        this.key = key;
        this.mTitle = title;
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
        // Unlike AndroidX's performClick, a tap here ignores the enabled state and the listener's
        // result, so no intent or fragment is ever opened.
        row.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onPreferenceClick(this);
            }
        });
        notifyChanged();
        return row;
    }

    public void notifyChanged() {
        if (titleView != null) {
            iconView.setImageResource(icon);
            titleView.setText(mTitle);
            summaryView.setText(summary);
        }
    }

    /**
     * Unlike AndroidX, detaching drops the row views, so later notifyChanged calls update nothing.
     */
    public void onDetached() {
        iconView = null;
        titleView = null;
        summaryView = null;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        notifyChanged();
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }
}
