/*
 * Holds the wear level card's views for the four life time values and the rows and frames around
 * them. MainScreenLoader passes most of them to FlashHealth, which fills them: first the a group
 * (hex1a, hex2a, their percents and bars), then the b group, then rowB, frame2a, frame2b, a view
 * found under root by R.id.rl_a, and hintText. All fields are final and set once here.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The wear level card: life time values A (hex1a), B (hex2a), C (hex1b) and D (hex2b), each with its
 * percent and bar, the disk type and the hint.
 */
public final class WearLevelBinding {
    /**
     * Besides being the card itself, root is searched by MainScreenLoader for R.id.rl_a, which has
     * no field of its own in this binding.
     */
    public final MaterialCardView root;
    public final MaterialCardView infoCard;
    public final RelativeLayout frame2a;
    public final RelativeLayout frame2b;
    /**
     * Handed to FlashHealth together with frame2a and frame2b.
     */
    public final LinearLayout rowB;
    public final TextView diskType;
    /**
     * The hex, percent and progress fields share their suffix per value: hex1a, percent1a and
     * progress1a all belong to the same reading.
     */
    public final TextView hex1a;
    public final TextView hex1b;
    public final TextView hex2a;
    public final TextView hex2b;
    public final TextView hintText;
    public final TextView hintClick;
    public final TextView hintTitle;
    public final TextView percent1a;
    public final TextView percent1b;
    public final TextView percent2a;
    public final TextView percent2b;
    public final TextView titleA;
    public final TextView titleB;
    public final CircularProgressIndicator progress1a;
    public final CircularProgressIndicator progress1b;
    public final CircularProgressIndicator progress2a;
    public final CircularProgressIndicator progress2b;

    /**
     * Parameters are grouped by kind, each group ordered 1a, 1b, 2a, 2b. This differs from the
     * a-then-b order used when the views go to FlashHealth. Many same-type neighbours mean a
     * swapped argument compiles and shows a value in the wrong slot.
     */
    public WearLevelBinding(MaterialCardView root, MaterialCardView infoCard, RelativeLayout frame2a,
            RelativeLayout frame2b, LinearLayout rowB, TextView diskType, TextView hex1a, TextView hex1b,
            TextView hex2a, TextView hex2b, TextView hintText, TextView hintClick, TextView hintTitle,
            TextView percent1a, TextView percent1b, TextView percent2a, TextView percent2b, TextView titleA,
            TextView titleB, CircularProgressIndicator progress1a, CircularProgressIndicator progress1b,
            CircularProgressIndicator progress2a, CircularProgressIndicator progress2b) {
        this.root = root;
        this.infoCard = infoCard;
        this.frame2a = frame2a;
        this.frame2b = frame2b;
        this.rowB = rowB;
        this.diskType = diskType;
        this.hex1a = hex1a;
        this.hex1b = hex1b;
        this.hex2a = hex2a;
        this.hex2b = hex2b;
        this.hintText = hintText;
        this.hintClick = hintClick;
        this.hintTitle = hintTitle;
        this.percent1a = percent1a;
        this.percent1b = percent1b;
        this.percent2a = percent2a;
        this.percent2b = percent2b;
        this.titleA = titleA;
        this.titleB = titleB;
        this.progress1a = progress1a;
        this.progress1b = progress1b;
        this.progress2a = progress2a;
        this.progress2b = progress2b;
    }
}
