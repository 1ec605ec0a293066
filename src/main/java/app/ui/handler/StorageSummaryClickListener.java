/*
 * Click handler that opens one of two dialogs according to mode. Mode 0 inflates the storage
 * summary layout and looks up twenty-four child views in turn. It wraps the indicators and texts
 * it finds in a DiskInfoHelper stored on the activity, passes them with the icon from the
 * activity's storage binding to a DiskStatsView, and shows the layout in a cancelable dialog. Any
 * other mode shows a hint dialog whose message depends on whether the wear level hint text
 * mentions UFS. Both paths show the activity overlay first and leave hiding it to their cancel
 * listeners.
 */
package app.ui.handler;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.storage.DiskStatsView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import id.solsato.diskhealth.R;
import id.solsato.diskhealth.ui.activity.MainActivity;

import java.util.Objects;

import app.binding.DiskInfoHelper;

/**
 * Holds no state beyond its constructor arguments, so one instance can serve repeated clicks; each
 * click builds new views and a new dialog.
 */
public final class StorageSummaryClickListener implements View.OnClickListener {
    public final int mode;
    
    public final MainActivity activity;

    /**
     * Neither argument is checked here; a null activity fails with NullPointerException in either
     * branch of onClick.
     */
    public StorageSummaryClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the storage summary; every other int, negative ones included, selects the
        // hint dialog.
        switch(this.mode) {
            case 0: {
                var activity = this.activity;                

                // The overlay is shown before any lookup. On the missing-view path no dialog is
                // created, so no cancel listener runs to hide it.
                activity.setOverlayVisible(true);
                
                // A null parent with attachToRoot false returns the layout's root unattached,
                // ready to become the dialog content; with no parent given, its XML layout
                // parameters are not applied.
                View v = activity.getLayoutInflater().inflate(R.layout.storage_summary, null,
                        false);
                
                // id is reassigned before each lookup, so when one lookup returns null it still
                // holds that view's id for the error message after the nest.
                int id = R.id.app_progress_container;
                // findChildViewById returns null when no child has the id, which is what every
                // nested check tests.
                RelativeLayout r = ViewBindings.findChildViewById(v, id);
                
                // Each if guards the rest of the chain: the first null skips every later lookup
                // and falls through to the code after the nest.
                if(r != null) {
                    // The container lookups for app, audio, cache, download, other and photos, and
                    // for system and videos further down, act as presence checks; the dialog is
                    // built only when each one is found.
                    id = R.id.audio_progress_container;
                    RelativeLayout a = ViewBindings.findChildViewById(v, id);
                    
                    if(a != null) {
                        id = R.id.cache_progress_container;
                        RelativeLayout c = ViewBindings.findChildViewById(v, id);
                        
                        if(c != null) {
                            id = R.id.download_progress_container;
                            RelativeLayout d = ViewBindings.findChildViewById(v, id);
                            
                            if(d != null) {
                                id = R.id.other_progress_container;
                                RelativeLayout o = ViewBindings.findChildViewById(v, id);
                                
                                if(o != null) {
                                    id = R.id.photos_progress_container;
                                    RelativeLayout p = ViewBindings.findChildViewById(v, id);
                                    
                                    if(p != null) {
                                        // Eight CircularProgressIndicator lookups follow in the
                                        // order app, audio, cache, download, other, photos,
                                        // system, videos, which is the same order their texts are
                                        // looked up and passed to DiskInfoHelper.
                                        id = R.id.progress_app;
                                        CircularProgressIndicator pa =
                                                ViewBindings.findChildViewById(v, id);
                
                                        if(pa != null) {
                                            id = R.id.progress_audio;
                                            CircularProgressIndicator pau =
                                                    ViewBindings.findChildViewById(v, id);

                                            if(pau != null) {
                                                id = R.id.progress_cache;
                                                CircularProgressIndicator pc =
                                                        ViewBindings.findChildViewById(v, id);
                
                                                if(pc != null) {
                                                    id = R.id.progress_download;
                                                    CircularProgressIndicator pd =
                                                            ViewBindings.findChildViewById(v, id);
                
                                                    if(pd != null) {
                                                        id = R.id.progress_other;
                                                        CircularProgressIndicator po =
                                                                ViewBindings.findChildViewById(v, id);
                
                                                        if(po != null) {
                                                            id = R.id.progress_photos;
                                                            CircularProgressIndicator pp =
                                                                    ViewBindings.findChildViewById(v, id);
                
                                                            if(pp != null) {
                                                                id = R.id.progress_system;
                                                                CircularProgressIndicator ps = ViewBindings.findChildViewById(v,
                                                                        id);
                                
                                                                if(ps != null) {
                                                                    id = R.id.progress_videos;
                                                                    CircularProgressIndicator pv =
                                                                            ViewBindings.findChildViewById(v, id);
                                    
                                                                    if(pv != null) {
                                                                        // The system container is looked up between the
                                                                        // indicators and the texts, so it is the one named
                                                                        // when both it and a text view are absent.
                                                                        id = R.id.system_progress_container;
                                                                        RelativeLayout ps2 =
                                                                                ViewBindings.findChildViewById(v, id);
                                    
                                                                        if(ps2 != null) {
                                                                            // The eight TextView lookups mirror the indicator
                                                                            // order; each variable's declared type sets the cast
                                                                            // for the generic findChildViewById, so a view of
                                                                            // another class under that id throws
                                                                            // ClassCastException.
                                                                            id = R.id.tv_app;
                                                                            TextView tpa = ViewBindings.findChildViewById(v,
                                                                                    id);
                                    
                                                                            if(tpa != null) {
                                                                                id = R.id.tv_audio;
                                                                                TextView tpau =
                                                                                        ViewBindings.findChildViewById(v,
                                                                                                id);
                                        
                                                                                if(tpau != null) {
                                                                                    id = R.id.tv_cache;
                                                                                    TextView tpc =
                                                                                            ViewBindings.findChildViewById(v,
                                                                                                    id);
                                            
                                                                                    if(tpc != null) {
                                                                                        id = R.id.tv_download;
                                                                                        TextView tpd =
                                                                                                ViewBindings.findChildViewById(v,
                                                                                                        id);
                                                
                                                                                        if(tpd != null) {
                                                                                            id = R.id.tv_other;
                                                                                            TextView tpo =
                                                                                                    ViewBindings.findChildViewById(v,
                                                                                                            id);
                
                                                                                            if(tpo != null) {
                                                                                                id = R.id.tv_photos;
                                                                                                TextView tpp =
                                                                                                        ViewBindings.findChildViewById(v,
                                                                                                                id);
                                
                                                                                                if(tpp != null) {
                                                                                                    id = R.id.tv_system;
                                                                                                    TextView tps =
                                                                                                            ViewBindings.findChildViewById(v,
                                                                                                                    id);
                                    
                                                                                                    if(tps != null) {
                                                                                                        id = R.id.tv_videos;
                                                                                                        TextView tpv =
                                                                                                                ViewBindings.findChildViewById(v,
                                                                                                                        id);
                                        
                                                                                                        if(tpv != null) {
                                                                                                            // The videos container is the last check; if only it
                                                                                                            // is missing, the error names
                                                                                                            // videos_progress_container.
                                                                                                            id = R.id.videos_progress_container;
                                                                                                            RelativeLayout vp = ViewBindings.findChildViewById(v,
                                                                                                                    id);
                                            
                                                                                                            if(vp != null) {
                                                                                                                // The inflated root is cast to MaterialCardView, so
                                                                                                                // the layout's root must be that class or a
                                                                                                                // subclass. The new helper replaces whatever the
                                                                                                                // activity held from an earlier click.
                                                                                                                this.activity.diskInfoHelper =
                                                                                                                        new DiskInfoHelper((MaterialCardView)v, pa, pau, pc, pd, po, pp, ps, pv, tpa,
                                                                                                                                tpau, tpc, tpd, tpo, tpp, tps,
                                                                                                                                tpv);
                                                                                                                // The dialog content is the helper's rootView, set
                                                                                                                // on the builder's params before create.
                                                                                                                var b = new MaterialAlertDialogBuilder(activity);
                                                                                                                b.params.mView = activity.diskInfoHelper.rootView;
                                                                                                                var dialog = b.create();
                                                                                                                // This branch puts dialog_background on the window
                                                                                                                // after create, while the hint branch gives it to
                                                                                                                // the builder before create.
                                                                                                                var g = activity.getResources()
                                                                                                                        .getDrawable(R.drawable.dialog_background, activity.getTheme());

                                                                                                                // With a null window the dialog still shows, only
                                                                                                                // without the custom animation and background.
                                                                                                                android.view.Window ww = dialog.getWindow();
                                                                    
                                                                                                                if(ww != null) {
                                                                                                                    ww.setWindowAnimations(R.style.DialogAnimation);
                                                                                                                    ww.setBackgroundDrawable(g);
                                                                                                                }

                                                                                                                // Being cancelable lets a back press cancel the
                                                                                                                // dialog, which runs ActivityCancelListener to hide
                                                                                                                // the overlay.
                                                                                                                dialog.setCancelable(true);
                                                                                                                // ActivityCancelListener dismisses the dialog it is
                                                                                                                // handed, so it needs no reference to this one.
                                                                                                                dialog.setOnCancelListener(new ActivityCancelListener(activity));

                                                                                                                // The argument order here differs from the
                                                                                                                // binding's: texts go cache, photos, videos, audio,
                                                                                                                // other, system, download, app, and indicators
                                                                                                                // cache, photos, videos, audio, system, download,
                                                                                                                // other, app, as DiskStatsView's parameters do.
                                                                                                                // Reordering one list alone pairs labels with the
                                                                                                                // wrong indicators. The instance is not kept, so only what
                                                                                                                // the constructor does takes effect.
                                                                                                                new DiskStatsView(activity.binding.storage.icon,
                                                                                                                        activity.diskInfoHelper.cacheText,
                                                                                                                        activity.diskInfoHelper.photosText,
                                                                                                                        activity.diskInfoHelper.videosText,
                                                                                                                        activity.diskInfoHelper.audioText,
                                                                                                                        activity.diskInfoHelper.otherText,
                                                                                                                        activity.diskInfoHelper.systemText,
                                                                                                                        activity.diskInfoHelper.downloadText,
                                                                                                                        activity.diskInfoHelper.appText,
                                                                                                                        activity.diskInfoHelper.cacheIndicator,
                                                                                                                        activity.diskInfoHelper.photosIndicator,
                                                                                                                        activity.diskInfoHelper.videosIndicator,
                                                                                                                        activity.diskInfoHelper.audioIndicator,
                                                                                                                        activity.diskInfoHelper.systemIndicator,
                                                                                                                        activity.diskInfoHelper.downloadIndicator,
                                                                                                                        activity.diskInfoHelper.otherIndicator,
                                                                                                                        activity.diskInfoHelper.appIndicator);
                                                                                                                // The dialog is shown only after the DiskStatsView
                                                                                                                // constructor returns, so whatever that constructor
                                                                                                                // does to the views happens before they appear.
                                                                                                                dialog.show();
                                                                                                                // break leaves the switch and skips the throw that
                                                                                                                // only the fall-through path reaches.
                                                                                                                break;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                
                // Reached only when some lookup returned null. getResourceName gives the
                // package:type/entry form, so if progress_cache is the first view missing, the
                // message ends in id/progress_cache.
                String missingId = v.getResources().getResourceName(id);
                
                // Nothing here catches it, so the exception propagates out of onClick.
                throw new NullPointerException("Missing required view with ID: " + missingId);
            }
            // Builds a message-and-icon dialog; unlike mode 0, it inflates nothing and stores
            // nothing on the activity.
            default: {
                var activity = this.activity;

                // Fails fast with NullPointerException if the listener was built with a null
                // activity, before any resource lookup.
                Objects.requireNonNull(activity);
                var drawable = ContextCompat.getDrawable(activity, R.drawable.dialog_background);
                
                var d = activity.getResources().getDrawable(R.drawable.ic_hint,
                        activity.getTheme());
                        
                // The wear level hint text is read at click time and matched case-sensitively:
                // text containing "UFS" selects ufs_hint, while "ufs" or any other text selects
                // emmc_hint.
                String message = activity.getString(activity.binding.wearLevel.hintText.getText()
                        .toString().contains("UFS") ? R.string.ufs_hint : R.string.emmc_hint);
                
                // The overlay goes up only after the message is chosen, so a failure in the steps
                // above leaves it hidden.
                activity.setOverlayVisible(true);
                var builder = new MaterialAlertDialogBuilder(activity);                
                builder.params.mIcon = d;
                builder.params.mMessage = message;
                builder.background = drawable;
                
                final var dialog = builder.create();
                
                var window = dialog.getWindow();
                
                // A null window only loses the animation; the dialog is still shown.
                if(window != null) {
                    window.setWindowAnimations(R.style.DialogAnimation);
                }
                
                // DialogCancelListener holds this dialog and dismisses it after hiding the
                // overlay.
                dialog.setOnCancelListener(new DialogCancelListener(activity, dialog));
                dialog.show();
            }
        }
    }
}
