/*
 * Holds the SD card usage card's views. MainScreenLoader hides root when StorageInfo reports a
 * total of 0. Otherwise it writes the used, free, total and percent texts and animates progress
 * from 0 to the used percent.
 */
package app.binding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The SD card's usage card.
 */
public final class SdcardCardBinding {
    public final MaterialCardView root;
    public final CircularProgressIndicator progress;
    public final TextView freeText;
    public final TextView percentText;
    public final TextView titleText;
    public final TextView totalText;
    public final TextView usedText;

    public SdcardCardBinding(MaterialCardView root, CircularProgressIndicator progress, TextView freeText,
            TextView percentText, TextView titleText, TextView totalText, TextView usedText) {
        this.root = root;
        this.progress = progress;
        this.freeText = freeText;
        this.percentText = percentText;
        this.titleText = titleText;
        this.totalText = totalText;
        this.usedText = usedText;
    }
}
