/*
 * Groups one root card with eight pairs of views, one pair per disk usage category: apps, audio,
 * cache, downloads, other, photos, system and videos. Each pair is a circular indicator for the
 * share and a text for the size, and the two share a name prefix (appIndicator with appText). All
 * fields are final and set once by the constructor, so a caller fills the card by writing into
 * these references.
 */
package app.binding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The storage summary dialog's card: a bar and a size text per disk usage category.
 */
public final class DiskInfoHelper {
    /**
     * The card that contains every indicator and text below. Hiding or showing it affects the
     * whole summary at once.
     */
    public final MaterialCardView rootView;
    public final CircularProgressIndicator appIndicator;
    public final CircularProgressIndicator audioIndicator;
    public final CircularProgressIndicator cacheIndicator;
    public final CircularProgressIndicator downloadIndicator;
    public final CircularProgressIndicator otherIndicator;
    public final CircularProgressIndicator photosIndicator;
    public final CircularProgressIndicator systemIndicator;
    public final CircularProgressIndicator videosIndicator;
    public final TextView appText;
    public final TextView audioText;
    public final TextView cacheText;
    public final TextView downloadText;
    public final TextView otherText;
    public final TextView photosText;
    public final TextView systemText;
    public final TextView videosText;

    /**
     * Takes all eight indicators, then all eight texts, each group in the same category order:
     * app, audio, cache, download, other, photos, system, videos. Neighbouring parameters share a
     * type, so swapping two of them still compiles and silently shows one category's value under
     * another.
     */
    public DiskInfoHelper(MaterialCardView rootView, CircularProgressIndicator appIndicator,
            CircularProgressIndicator audioIndicator, CircularProgressIndicator cacheIndicator,
            CircularProgressIndicator downloadIndicator, CircularProgressIndicator otherIndicator,
            CircularProgressIndicator photosIndicator, CircularProgressIndicator systemIndicator,
            CircularProgressIndicator videosIndicator, TextView appText, TextView audioText, TextView cacheText,
            TextView downloadText, TextView otherText, TextView photosText, TextView systemText,
            TextView videosText) {
        this.rootView = rootView;
        this.appIndicator = appIndicator;
        this.audioIndicator = audioIndicator;
        this.cacheIndicator = cacheIndicator;
        this.downloadIndicator = downloadIndicator;
        this.otherIndicator = otherIndicator;
        this.photosIndicator = photosIndicator;
        this.systemIndicator = systemIndicator;
        this.videosIndicator = videosIndicator;
        this.appText = appText;
        this.audioText = audioText;
        this.cacheText = cacheText;
        this.downloadText = downloadText;
        this.otherText = otherText;
        this.photosText = photosText;
        this.systemText = systemText;
        this.videosText = videosText;
    }
}
