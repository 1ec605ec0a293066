package app.binding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import id.solsato.verncopyright.BlurLayout;

/**
 * The main screen: its cards (usageCard is the speed card, storageCard the internal storage, hintCard
 * the wear level) and hintIndicator, the loading text.
 */
public final class MainLayoutBinding {
    public final CoordinatorLayout root;
    public final BlurLayout blur;
    public final DashboardBinding dashboard;
    public final SdcardCardBinding sdcard;
    public final UsageCardBinding usageCard;
    public final UsageCardBinding storageCard;
    public final SummaryCardBinding summary;
    public final ToolbarBinding toolbarLayout;
    public final TextView hintIndicator;
    public final WearLevelBinding hintCard;

    public MainLayoutBinding(CoordinatorLayout root, BlurLayout blur, DashboardBinding dashboard,
            SdcardCardBinding sdcard, UsageCardBinding usageCard, UsageCardBinding storageCard, SummaryCardBinding summary,
            ToolbarBinding toolbarLayout, TextView hintIndicator, WearLevelBinding hintCard) {
        this.root = root;
        this.blur = blur;
        this.dashboard = dashboard;
        this.sdcard = sdcard;
        this.usageCard = usageCard;
        this.storageCard = storageCard;
        this.summary = summary;
        this.toolbarLayout = toolbarLayout;
        this.hintIndicator = hintIndicator;
        this.hintCard = hintCard;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
