/*
 * Builds the main disk health screen: onCreate inflates the layout, looks up each sub-view by ID,
 * groups them into per-card binding objects under one MainLayoutBinding, then sets up the toolbar
 * and the card click listeners. onStart compares credit strings against Credits.ver, shows the
 * loading text and the blur overlay, and schedules MainScreenLoader on the main-thread handler
 * after 1.5 seconds. onPause cancels anything still pending on that handler. The binding field is
 * shared by all these methods, so it must be set in onCreate before onStart, back handling or
 * setOverlayVisible run.
 */
package id.solsato.diskhealth.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import id.solsato.diskhealth.R;
import id.solsato.verncopyright.BlurLayout;

import app.binding.DashboardBinding;
import app.binding.DiskInfoHelper;
import app.binding.MainLayoutBinding;
import app.binding.SdcardCardBinding;
import app.binding.SummaryCardBinding;
import app.binding.ToolbarBinding;
import app.binding.UsageCardBinding;
import app.binding.WearLevelBinding;

import app.dialog.ExitClickListener;

import app.ui.handler.ModeCancelListener;
import app.ui.handler.SpeedTestClickListener;
import app.ui.handler.StorageSummaryClickListener;
import app.ui.handler.TitleColorOnShowListener;

import app.storage.ActionClickListener;
import app.storage.Credits;
import app.storage.MainScreenLoader;

import app.widget.ProgressAnimator;

public class MainActivity extends AppCompatActivity {
    public DiskInfoHelper diskInfoHelper;

    /**
     * Bound to the main looper, so runnables posted from onStart run on the UI thread, where views
     * may be touched; onPause empties it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Assigned once the view lookups in onCreate succeed and nulled in onDestroy; every method
     * that reads it assumes a call between those two points.
     */
    public MainLayoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so setContentView attaches it later; the
        // root is cast to CoordinatorLayout further down, so the layout's root must be that type.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        BlurLayout blur = requireView(rootView, R.id.blur);

        View dashboardView = requireView(rootView, R.id.dashboard);
        // The result is discarded: the call only asserts that the view exists, so a layout without
        // cv_info fails here, naming the ID, instead of failing later.
        requireView(dashboardView, R.id.cv_info);
        ImageView dashboardIcon = requireView(dashboardView, R.id.iv_dashboard);
        ImageView deviceIcon = requireView(dashboardView, R.id.iv_device);
        requireView(dashboardView, R.id.ll_device_container);
        TextView batteryCapacity = requireView(dashboardView, R.id.tv_battery_capacity);
        TextView device = requireView(dashboardView, R.id.tv_device);
        TextView deviceModel = requireView(dashboardView, R.id.tv_device_model);
        TextView graphic = requireView(dashboardView, R.id.tv_graphic);
        TextView memory = requireView(dashboardView, R.id.tv_memory);
        TextView powerProfile = requireView(dashboardView, R.id.tv_power_profile);
        TextView processor = requireView(dashboardView, R.id.tv_processor);
        TextView storageCapacity = requireView(dashboardView, R.id.tv_storage_capacity);
        DashboardBinding dashboard =
                new DashboardBinding(
                        dashboardIcon, deviceIcon, batteryCapacity, device, deviceModel,
                        graphic, memory, powerProfile, processor, storageCapacity);

        requireView(rootView, R.id.nsv);

        View sdcardView = requireView(rootView, R.id.sdcard);
        // The included card's root view is itself the card, so it is cast rather than looked up
        // among its children.
        MaterialCardView sdcardCard = (MaterialCardView) sdcardView;
        CircularProgressIndicator sdcardProgress = requireView(sdcardView, R.id.sdcard_progress);
        requireView(sdcardView, R.id.sdcard_progress_container);
        TextView freeSdcard = requireView(sdcardView, R.id.tv_free_sdcard);
        TextView sdcardPercent = requireView(sdcardView, R.id.tv_sdcard_percent);
        TextView sdcardTitle = requireView(sdcardView, R.id.tv_sdcard_title);
        TextView totalSdcard = requireView(sdcardView, R.id.tv_total_sdcard);
        TextView usedSdcard = requireView(sdcardView, R.id.tv_used_sdcard);
        SdcardCardBinding sdcard =
                new SdcardCardBinding(
                        sdcardCard, sdcardProgress, freeSdcard, sdcardPercent, sdcardTitle,
                        totalSdcard, usedSdcard);

        View speedBenchView = requireView(rootView, R.id.speedbench);
        MaterialCardView runBench = requireView(speedBenchView, R.id.cv_run_bench);
        MaterialCardView speedBenchCard = (MaterialCardView) speedBenchView;
        requireView(speedBenchView, R.id.speed_container);
        LinearProgressIndicator speedProgress = requireView(speedBenchView, R.id.speed_progress);
        TextView benchHint = requireView(speedBenchView, R.id.tv_bench_hint);
        ImageView runBenchIcon = requireView(speedBenchView, R.id.tv_run_bench);
        TextView speedLatency = requireView(speedBenchView, R.id.tv_speed_latency);
        TextView speedPercent = requireView(speedBenchView, R.id.tv_speed_percent);
        TextView speedTitle = requireView(speedBenchView, R.id.tv_speed_title);
        UsageCardBinding speedBench =
                new UsageCardBinding(
                        runBench, speedBenchCard, speedProgress, benchHint, runBenchIcon,
                        speedLatency, speedPercent, speedTitle);

        View storageView = requireView(rootView, R.id.storage);
        MaterialCardView storageCard = (MaterialCardView) storageView;
        ImageView systemIcon = requireView(storageView, R.id.iv_system);
        CircularProgressIndicator storageProgress = requireView(storageView, R.id.storage_progress);
        requireView(storageView, R.id.storage_progress_container);
        TextView freeStorage = requireView(storageView, R.id.tv_free_storage);
        TextView storagePercent = requireView(storageView, R.id.tv_storage_percent);
        TextView storageTitle = requireView(storageView, R.id.tv_storage_title);
        TextView totalStorage = requireView(storageView, R.id.tv_total_storage);
        TextView usedStorage = requireView(storageView, R.id.tv_used_storage);
        UsageCardBinding storage =
                new UsageCardBinding(
                        storageCard, systemIcon, storageProgress, freeStorage, storagePercent,
                        storageTitle, totalStorage, usedStorage);

        View summaryView = requireView(rootView, R.id.summary);
        MaterialCardView summaryCard = (MaterialCardView) summaryView;
        TextView summaryText = requireView(summaryView, R.id.tv_summary);
        SummaryCardBinding summary = new SummaryCardBinding(summaryCard, summaryCard, summaryText);

        View toolbarView = requireView(rootView, R.id.toolbarlayout);
        ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarView);

        requireView(rootView, R.id.tv_author);
        TextView loading = requireView(rootView, R.id.tv_loading);

        View wearLevelView = requireView(rootView, R.id.wear_level);
        requireView(wearLevelView, R.id.bar_container);
        MaterialCardView wearLevelCard = (MaterialCardView) wearLevelView;
        MaterialCardView wearLevelInfo = requireView(wearLevelView, R.id.cv_wearlevel_info);
        requireView(wearLevelView, R.id.fl_1a);
        requireView(wearLevelView, R.id.fl_1b);
        RelativeLayout frame2a = requireView(wearLevelView, R.id.fl_2a);
        RelativeLayout frame2b = requireView(wearLevelView, R.id.fl_2b);
        requireView(wearLevelView, R.id.rl_a);
        LinearLayout rowB = requireView(wearLevelView, R.id.rl_b);
        TextView diskType = requireView(wearLevelView, R.id.tv_disk_type);
        TextView hex1a = requireView(wearLevelView, R.id.tv_hex_1_a);
        TextView hex1b = requireView(wearLevelView, R.id.tv_hex_1_b);
        TextView hex2a = requireView(wearLevelView, R.id.tv_hex_2_a);
        TextView hex2b = requireView(wearLevelView, R.id.tv_hex_2_b);
        TextView hint = requireView(wearLevelView, R.id.tv_hint);
        TextView hintClick = requireView(wearLevelView, R.id.tv_hint_click);
        TextView hintTitle = requireView(wearLevelView, R.id.tv_hint_title);
        TextView wearPercent1a = requireView(wearLevelView, R.id.tv_wear_level_percent_1a);
        TextView wearPercent1b = requireView(wearLevelView, R.id.tv_wear_level_percent_1b);
        TextView wearPercent2a = requireView(wearLevelView, R.id.tv_wear_level_percent_2a);
        TextView wearPercent2b = requireView(wearLevelView, R.id.tv_wear_level_percent_2b);
        TextView wearTitleA = requireView(wearLevelView, R.id.tv_wear_level_title_a);
        TextView wearTitleB = requireView(wearLevelView, R.id.tv_wear_level_title_b);
        CircularProgressIndicator wearProgress1a = requireView(wearLevelView, R.id.wear_level_progress_1a);
        CircularProgressIndicator wearProgress1b = requireView(wearLevelView, R.id.wear_level_progress_1b);
        CircularProgressIndicator wearProgress2a = requireView(wearLevelView, R.id.wear_level_progress_2a);
        CircularProgressIndicator wearProgress2b = requireView(wearLevelView, R.id.wear_level_progress_2b);
        WearLevelBinding wearLevel =
                new WearLevelBinding(
                        wearLevelCard, wearLevelInfo, frame2a, frame2b, rowB, diskType,
                        hex1a, hex1b, hex2a, hex2b, hint, hintClick, hintTitle,
                        wearPercent1a, wearPercent1b, wearPercent2a, wearPercent2b,
                        wearTitleA, wearTitleB, wearProgress1a, wearProgress1b,
                        wearProgress2a, wearProgress2b);

        binding =
                new MainLayoutBinding(
                        (CoordinatorLayout) rootView, blur, dashboard, sdcard, speedBench,
                        storage, summary, toolbarLayout, loading, wearLevel);
        setContentView(binding.getRoot());
        getWindow()
                .setNavigationBarColor(ContextCompat.getColor(this, R.color.colorSurfaceVariant));
        // Runs in onCreate, so it always comes before the ProgressAnimator.animate call made in
        // onStart.
        ProgressAnimator.setup(this);

        Drawable layer =
                ResourcesCompat.getDrawable(
                        getResources(), R.drawable.ic_toolbar, null);
        // SRC_IN keeps the icon's alpha shape and replaces its colours with colorPrimary, so the
        // navigation icon is drawn in one theme colour whatever its own colours are;
        // BlendModeColorFilter needs API 29 or later.
        layer.setColorFilter(
                new BlendModeColorFilter(
                        getColor(R.color.colorPrimary),
                        BlendMode.SRC_IN));
        binding.toolbarLayout.toolbar.setTitle(getString(R.string.app_name));
        binding.toolbarLayout.toolbar.setNavigationIcon(layer);
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu);
        // Once the toolbar is the support action bar, the activity's options menu, built in
        // onCreateOptionsMenu and handled in onOptionsItemSelected, is shown on it.
        setSupportActionBar(binding.toolbarLayout.toolbar);

        // Two listener classes each serve two views, and the integer argument picks the behaviour:
        // the storage icon and the wear-level card share StorageSummaryClickListener with 0 and 1,
        // and the dashboard icon and the bench button share SpeedTestClickListener with 0 and 1.
        binding.storage.icon.setOnClickListener(new StorageSummaryClickListener(this, 0));
        binding.dashboard.icon.setOnClickListener(new SpeedTestClickListener(this, 0));
        binding.wearLevel.infoCard.setOnClickListener(new StorageSummaryClickListener(this, 1));
        binding.speedBench.button.setOnClickListener(new SpeedTestClickListener(this, 1));
    }

    // Finds a child view of the inflated layout or fails with the missing view's resource name.
    private static <T extends View> T requireView(View parent, int id) {
        // findChildViewById searches all descendants of parent, so IDs nested deep inside a card
        // are found through the card's view.
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // getResourceName gives the full package:type/entry form, so the message names the
            // exact ID the layout lacks, for example one ending in id/tv_device.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // MenuBuilder is appcompat's concrete menu class; only that type exposes
        // setOptionalIconsVisible, which shows the icons of items in the overflow menu. Any other
        // Menu implementation is left as it is.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_settings) {
            Intent intent = new Intent(getApplicationContext(), FragmentActivity.class);
            // The fade in and fade out animations are packed into an options bundle and passed
            // with the intent, replacing the default transition to FragmentActivity.
            Bundle options =
                    ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out)
                            .toBundle();
            ContextCompat.startActivity(this, intent, options);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        Drawable dialogBackground =
                ContextCompat.getDrawable(this, R.drawable.dialog_background);
        // The overlay is shown before the dialog is built, so the blur is already behind the
        // dialog when it appears.
        setOverlayVisible(true);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder
                .setTitle(R.string.exit)
                .setMessage(R.string.exit_message)
                .setBackground(dialogBackground)
                .setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_wink, getTheme()));
        AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        // The window can be null, so the custom enter and exit animation style is applied only
        // when one exists.
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
        }

        // TitleColorOnShowListener runs when the dialog is shown, after its views exist.
        dialog.setOnShowListener(new TitleColorOnShowListener(this, dialog));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new ExitClickListener(this, 3));
        // Cancelling, by back or by an outside tap, goes to ModeCancelListener instead of the
        // positive button's listener.
        dialog.setOnCancelListener(new ModeCancelListener(this, dialog, 0));
        dialog.show();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The Credits instance is handed to ActionClickListener, which runs when the dialog's
        // button is pressed.
        Credits credit = new Credits();
        String name = getString(R.string.app_name),
                bname = getString(R.string.author),
                cby = getString(R.string.created_by),
                firstContributor = getString(R.string.ida_bag),
                secondContributor = getString(R.string.mobxprjkt),
                thirdContributor = getString(R.string.nabil_aba),
                fourthContributor = getString(R.string.otang45);
        // Each of the eight entries must match in order: seven strings from resources and the
        // literal "3.6.0". Because of &&, checking stops at the first mismatch. For example, a
        // changed author string fails at ver[0] and the dialog below is shown. Credits.ver must
        // hold at least eight entries, or reading a later index throws once the earlier ones
        // match.
        if (!(Credits.ver[0].equals(bname)
                && Credits.ver[1].equals(name)
                && Credits.ver[2].equals(cby)
                && Credits.ver[3].equals(firstContributor)
                && Credits.ver[4].equals(secondContributor)
                && Credits.ver[5].equals(thirdContributor)
                && Credits.ver[6].equals(fourthContributor)
                && Credits.ver[7].equals("3.6.0"))) {
            Drawable dialogBackground =
                    ContextCompat.getDrawable(this, R.drawable.dialog_background);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            // setCancelable(false) means back and outside taps cannot dismiss this dialog, so only
            // its single button leaves it.
            builder
                    .setTitle("Hi, I'm Sam.")
                    .setMessage("I am the developer of this app. I have a message for you.")
                    .setCancelable(false)
                    .setPositiveButton(
                            "Check the message", new ActionClickListener(credit, this, 0))
                    .setBackground(dialogBackground)
                    .show();
        }
        // This runs on every onStart, including a return from FragmentActivity, so the loading
        // text, the overlay and the delayed loader are set up again each time.
        binding.loading.setText(getString(R.string.get_msg));
        ProgressAnimator.animate(binding.loading);
        setOverlayVisible(true);
        // If the activity is paused within these 1500 ms, onPause removes the loader before it
        // runs, and the next onStart posts it again.
        handler.postDelayed(
                new MainScreenLoader(this, 2),
                1500L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume follows onStart, so the overlay shown there is hidden again once the activity
        // resumes.
        setOverlayVisible(false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A null token removes every pending callback and message, including a MainScreenLoader
        // that has not run yet, so none runs while the activity is out of the foreground.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the view hierarchy; any later use of binding, such as a call to
        // setOverlayVisible, would throw a NullPointerException.
        binding = null;
        finish();
    }

    public final void setOverlayVisible(boolean visible) {
        // GONE rather than INVISIBLE takes the blur out of layout and drawing altogether while it
        // is hidden.
        binding.blur.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
