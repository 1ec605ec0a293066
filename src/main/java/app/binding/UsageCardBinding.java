/*
 * One binding type serves two card layouts through two constructors. Each constructor sets the
 * three shared final fields plus its own group of non-final fields, and the other group keeps
 * Java's default of null. progressBar is typed as the platform ProgressBar so that it accepts both
 * the Material linear and circular indicators, and ProgressAnimator.animate(ProgressBar, int) can
 * fill either one.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A card with a usage bar: the speed card (button, refreshIcon, benchHint, speedText, latencyText) or the
 * internal storage card (its icon, and the used, free, total and percent texts).
 */
public final class UsageCardBinding {
    /**
     * root, progressBar and titleText are final because both constructors assign them.
     */
    public final MaterialCardView root;
    public final ProgressBar progressBar;
    public final TextView titleText;
    /**
     * These fields are not final because only one constructor assigns them; a final field would
     * have to be set in every constructor.
     */
    public MaterialCardView button;
    public ImageView refreshIcon;
    public TextView benchHint;
    public TextView speedText;
    public TextView latencyText;
    public ImageView icon;
    public TextView freeText;
    public TextView percentText;
    public TextView totalText;
    public TextView usedText;

    /**
     * Leaves icon, freeText, percentText, totalText and usedText null. Code reading those fields
     * on a binding built here gets null.
     */
    public UsageCardBinding(MaterialCardView button, MaterialCardView root, LinearProgressIndicator progressBar,
            TextView benchHint, ImageView refreshIcon, TextView latencyText, TextView speedText,
            TextView titleText) {
        this.root = root;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.button = button;
        this.refreshIcon = refreshIcon;
        this.benchHint = benchHint;
        this.speedText = speedText;
        this.latencyText = latencyText;
    }

    /**
     * Leaves button, refreshIcon, benchHint, speedText and latencyText null.
     * MainScreenLoader.showUsage reads storage's progressBar and its four texts, and only this
     * constructor sets those.
     */
    public UsageCardBinding(MaterialCardView root, ImageView icon, CircularProgressIndicator progressBar,
            TextView freeText, TextView percentText, TextView titleText, TextView totalText,
            TextView usedText) {
        this.root = root;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.icon = icon;
        this.freeText = freeText;
        this.percentText = percentText;
        this.totalText = totalText;
        this.usedText = usedText;
    }
}
