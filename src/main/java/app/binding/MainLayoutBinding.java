/*
 * Ties the main screen's root layout to the bindings of its cards, so code holding the activity's
 * binding reaches every card's views through one object. MainScreenLoader.run reads wearLevel,
 * storage, sdcard, dashboard and loading from it, and getRoot hands the root to whoever sets the
 * content.
 */
package app.binding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import id.solsato.verncopyright.BlurLayout;

/**
 * The main screen: its cards (speedBench is the speed card, storage the internal storage) and loading,
 * the loading text.
 */
public final class MainLayoutBinding {
    public final CoordinatorLayout root;
    public final BlurLayout blur;
    public final DashboardBinding dashboard;
    public final SdcardCardBinding sdcard;
    /**
     * speedBench and storage share one type. Which of their fields are set depends on which
     * UsageCardBinding constructor built each one; the other fields stay null.
     */
    public final UsageCardBinding speedBench;
    public final UsageCardBinding storage;
    public final SummaryCardBinding summary;
    public final ToolbarBinding toolbarLayout;
    /**
     * Faded to alpha 0 at the end of MainScreenLoader.run, after every card has been filled.
     */
    public final TextView loading;
    public final WearLevelBinding wearLevel;

    public MainLayoutBinding(CoordinatorLayout root, BlurLayout blur, DashboardBinding dashboard,
            SdcardCardBinding sdcard, UsageCardBinding speedBench, UsageCardBinding storage, SummaryCardBinding summary,
            ToolbarBinding toolbarLayout, TextView loading, WearLevelBinding wearLevel) {
        this.root = root;
        this.blur = blur;
        this.dashboard = dashboard;
        this.sdcard = sdcard;
        this.speedBench = speedBench;
        this.storage = storage;
        this.summary = summary;
        this.toolbarLayout = toolbarLayout;
        this.loading = loading;
        this.wearLevel = wearLevel;
    }

    /**
     * Returns the same CoordinatorLayout stored in root; nothing new is created.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }
}
