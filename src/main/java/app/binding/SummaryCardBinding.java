package androidx.fragment.app;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * The main screen's summary card.
 */
public final class d0_2 {
    public final MaterialCardView root;
    public final MaterialCardView card;
    public final TextView summaryText;

    public d0_2(MaterialCardView root, MaterialCardView card, TextView summaryText) {
        this.root = root;
        this.card = card;
        this.summaryText = summaryText;
    }
}
