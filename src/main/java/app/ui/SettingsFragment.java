package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.common.SettingsBinding;
import androidx.core.content.ContextCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.binding.ToolbarBinding;
import app.res.ResourceHelper;
import app.storage.ActionClickListener;
import app.transition.ScreenTransition;
import id.solsato.verncopyright.BlurLayout;

/**
 * Settings screen that builds its own binding, wires the about, link and donate preferences, and
 * shows a blur layer behind dialogs.
 */
public class SettingsFragment extends PreferenceFragmentCompat
{
    public static final int DEFAULT_VALUE = 0;
    public SettingsBinding binding;
    @Override
    public final void H() {
        D = true;
        // After this the binding is null, so any later setBlurVisible call throws
        // NullPointerException.
        binding = null;
    }
    @Override
    public final void i0(String root) {
        PreferenceManager manager = U;
        if (manager == null) {
            // The guard runs before any inflation, so nothing is half-built when it throws.
            throw new RuntimeException(
                    "This should be called after super.onCreate.");
        } else {
            // Inflate the preference screen, optionally starting at the screen with the given key
            PreferenceScreen screen = manager.d(a0());
            PreferenceScreen fragment = screen;
            if (root != null) {
                Preference found = screen.E(root);
                // A key that matches no preference, or matches one that is not a screen, fails
                // here rather than falling back to the root screen.
                if (!(found instanceof PreferenceScreen))
                    throw new IllegalArgumentException(
                            "Preference object with key " + root + " is not a PreferenceScreen"
                    );
                else fragment = (PreferenceScreen) found;
            }
            PreferenceManager m = U;
            PreferenceGroup old = m.h;
            boolean changed = true;
            // If the same screen is set again, nothing is swapped and no message is posted.
            // Otherwise the previous group gets r() before it is replaced.
            if (fragment != old) {
                if (old != null) old.r();
                m.h = fragment;
            } else {
                changed = false;
            }
            if (changed && fragment != null) {
                W = true;
                // The message is posted only when none is queued, so repeated swaps collapse into
                // one pending message.
                if (X && !Z.hasMessages(1)) {
                    Z.obtainMessage(1).sendToTarget();
                }
            }

            h().j = new ScreenTransition();
            h().l = new ScreenTransition();

            binding = SettingsBinding.inflate(K != null ? K : T(null));

            ((ToolbarBinding) binding.appBar).toolbar.setTitle(id.solsato.diskhealth.R.string.app_name);

            Resources resources = x();
            ThreadLocal<TypedValue> typedValue = ResourceHelper.tempTypedValue;
            Drawable t = resources.getDrawable(id.solsato.diskhealth.R.drawable.ic_cog, null);
            ((ToolbarBinding) binding.appBar).toolbar.setNavigationIcon(t);

            i().setContentView((CoordinatorLayout) binding.root);

            // Apply the default preference values only once
            String key = PreferenceManager.a(i());
            Context context = i();
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "_has_set_default_values", 0);
            // The flag is kept in its own preferences file. It is written only after d(context)
            // returns, so if that throws, the defaults are tried again on the next call.
            if (!sharedPreferences.getBoolean("_has_set_default_values", false))
            {
                PreferenceManager defaults = new PreferenceManager(context);
                defaults.f = key;
                defaults.g = 0;
                defaults.c = null;
                defaults.d(context);
                sharedPreferences.edit().putBoolean("_has_set_default_values", true)
                        .apply();
            }

            PackageManager pm = i().getPackageManager();

            Preference about = d(A(id.solsato.diskhealth.R.string.key_about));
            about.z(id.solsato.diskhealth.R.drawable.ic_android);
            // If the package lookup fails, the about entry keeps its icon but gets no summary and
            // no click listener.
            try {
                PackageInfo info = pm.getPackageInfo(a0().getPackageName(), 0);
                about.A(A(id.solsato.diskhealth.R.string.package_info));
                about.f = new AboutClickListener(this, info);

            } catch ( PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Preference group = d(A(id.solsato.diskhealth.R.string.key_group));
            group.z(id.solsato.diskhealth.R.drawable.ic_group);
            group.f = new PreferenceLinkListener(this, 1);

            Preference chan = d(A(id.solsato.diskhealth.R.string.key_channel));
            chan.z(id.solsato.diskhealth.R.drawable.ic_telegram);
            chan.f = new PreferenceConfirmListener(this, 0);

            Preference inst = d(A(id.solsato.diskhealth.R.string.key_instagram));
            inst.z(id.solsato.diskhealth.R.drawable.ic_instagram);
            inst.f = new PreferenceLinkListener(this, 2);

            Preference you = d(A(id.solsato.diskhealth.R.string.key_youtube));
            you.z(id.solsato.diskhealth.R.drawable.ic_youtube);
            you.f = new PreferenceConfirmListener(this, 1);

            setBlurVisible(true);

            Preference credits = d(A(id.solsato.diskhealth.R.string.key_credits));
            credits.f = new PreferenceLinkListener(this, 0);

            Preference donate = d(A(id.solsato.diskhealth.R.string.key_donate));
            CharSequence s = A(id.solsato.diskhealth.R.string.donate);
            // The title is reassigned, and k() called, only when the text actually differs.
            if (!TextUtils.equals(s, donate.h)) {
                donate.h = s;
                donate.k();
            }

            donate.z(id.solsato.diskhealth.R.drawable.ic_gift);
            donate.A(A(id.solsato.diskhealth.R.string.donate_summary));
            donate.f = new PreferenceConfirmListener(this, 2);

            setBlurVisible(false);
        }
    }

    /**
     * binding must be non-null, because the blur is shown before the dialog is built. The positive
     * button carries key to the ActionClickListener.
     */
    public final void showConfirmDialog(int iconId, String title, final String msg, final String key)
    {
        setBlurVisible(true);
        Drawable background = ContextCompat.getDrawable(i(),
                id.solsato.diskhealth.R.drawable.dialog_background);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(i());
        AlertController.AlertParams params = builder.params;
        params.mTitle = title;
        builder.background = background;
        params.mMessage = msg;
        Resources resources = x();
        ThreadLocal<TypedValue> typedValue = ResourceHelper.tempTypedValue;
        Drawable iconDrawable = resources.getDrawable(iconId, null);
        builder.params.mIcon = iconDrawable;
        builder.setPositiveButton(id.solsato.diskhealth.R.string.yes,
                new ActionClickListener(this, key, 1));

        DialogDismissListener listener = new DialogDismissListener(this, 1);
        builder.params.mOnCancelListener = listener;
        builder.show();
    }

    /**
     * GONE rather than INVISIBLE, so the blur takes no layout space while hidden.
     */
    public final void setBlurVisible(boolean visible)
    {
        ((BlurLayout) binding.blur).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
