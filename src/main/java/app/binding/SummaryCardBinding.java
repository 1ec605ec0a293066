/*
 * Holds the summary card's outer root, an inner card and the summary text, stored as passed and
 * fixed once built.
 */
package app.binding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * The main screen's summary card.
 */
public final class SummaryCardBinding {
    public final MaterialCardView root;
    public final MaterialCardView card;
    public final TextView summaryText;

    public SummaryCardBinding(MaterialCardView root, MaterialCardView card, TextView summaryText) {
        this.root = root;
        this.card = card;
        this.summaryText = summaryText;
    }
}
