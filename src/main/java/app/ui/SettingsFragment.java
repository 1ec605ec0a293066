/*
 * Builds the settings screen. onCreatePreferences inflates the preference hierarchy, installs it
 * in the fragment's PreferenceManager, replaces the activity's content with this fragment's
 * binding layout, writes default values once, and sets icons and click listeners on the about,
 * community, credits and donate entries. binding is set there and cleared in H(), so
 * setBlurVisible, which toggles the blur view, works only between those two calls.
 * showConfirmDialog is the shared confirmation popup; it turns the blur on and leaves hiding it to
 * the listeners it attaches.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.common.SettingsBinding;
import app.storage.ActionClickListener;
import app.transition.ScreenTransition;

public class SettingsFragment extends PreferenceFragmentCompat
{
    public SettingsBinding binding;
    /**
     * Sets mCalled and drops the binding reference; after this, setBlurVisible must not be called
     * because it dereferences binding.
     */
    @Override
    public final void H() {
        mCalled = true;
        binding = null;
    }
    @Override
    public final void onCreatePreferences(String root) {
        PreferenceManager manager = mPreferenceManager;
        // Precondition: the fragment's PreferenceManager exists only once super.onCreate has run.
        if (manager == null) {
            throw new RuntimeException(
                    "This should be called after super.onCreate.");
        } else {
            // Inflate the preference screen, optionally starting at the screen with the given key
            PreferenceScreen screen = manager.inflateFromResource(requireContext());
            PreferenceScreen fragment = screen;
            // With a non-null key, the subtree with that key becomes the displayed screen; the
            // subtree must itself be a PreferenceScreen, or an IllegalArgumentException is thrown.
            if (root != null) {
                Preference found = screen.findPreference(root);
                if (!(found instanceof PreferenceScreen))
                    throw new IllegalArgumentException(
                            "Preference object with key " + root + " is not a PreferenceScreen"
                    );
                else fragment = (PreferenceScreen) found;
            }
            PreferenceManager m = mPreferenceManager;
            PreferenceGroup old = m.mPreferenceScreen;
            boolean changed = true;
            // If the same screen is set again, nothing is swapped and no message is posted.
            // Otherwise the previous group gets onDetached() before it is replaced.
            if (fragment != old) {
                if (old != null) old.onDetached();
                m.mPreferenceScreen = fragment;
            } else {
                changed = false;
            }
            // Message 1 is posted only after init is done and only if none is already queued, so
            // repeated screen swaps queue at most one.
            if (changed && fragment != null) {
                mHavePrefs = true;
                if (mInitDone && !mHandler.hasMessages(1)) {
                    mHandler.obtainMessage(1).sendToTarget();
                }
            }

            // Both directions use the same transition class when entering and leaving this screen.
            ensureAnimationInfo().mEnterTransition = new ScreenTransition();
            ensureAnimationInfo().mExitTransition = new ScreenTransition();

            // Uses the cached layout inflater when there is one, otherwise asks the fragment for
            // one.
            binding = SettingsBinding.inflate(
                    mLayoutInflater != null ? mLayoutInflater : performGetLayoutInflater(null));

            binding.appBar.toolbar.setTitle(id.solsato.diskhealth.R.string.app_name);

            Resources resources = getResources();
            Drawable t = resources.getDrawable(id.solsato.diskhealth.R.drawable.ic_cog, null);
            binding.appBar.toolbar.setNavigationIcon(t);

            // The activity's whole content view becomes this binding's root, which is where the
            // toolbar and the blur view used by setBlurVisible live.
            requireActivity().setContentView(binding.root);

            // Apply the default preference values only once
            String key = PreferenceManager.getDefaultSharedPreferencesName(requireActivity());
            Context context = requireActivity();
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "_has_set_default_values", 0);
            // The flag is kept in its own preferences file. It is written only after
            // inflateFromResource(context) returns, so if that throws, the defaults are tried again on
            // the next call.
            if (!sharedPreferences.getBoolean("_has_set_default_values", false))
            {
                // A separate manager aimed at the default preferences file in private mode, with
                // mSharedPreferences cleared so it resolves that file by name; inflating through
                // it is what applies the default values.
                PreferenceManager defaults = new PreferenceManager(context);
                defaults.mSharedPreferencesName = key;
                defaults.mSharedPreferencesMode = 0;
                defaults.mSharedPreferences = null;
                defaults.inflateFromResource(context);
                sharedPreferences.edit().putBoolean("_has_set_default_values", true)
                        .apply();
            }

            PackageManager pm = requireActivity().getPackageManager();

            Preference about = findPreference(getString(id.solsato.diskhealth.R.string.key_about));
            about.setIcon(id.solsato.diskhealth.R.drawable.ic_android);
            // If the package lookup fails, the about entry keeps its icon but gets no summary and
            // no click listener.
            try {
                PackageInfo info = pm.getPackageInfo(requireContext().getPackageName(), 0);
                about.setSummary(getString(id.solsato.diskhealth.R.string.package_info));
                about.mOnClickListener = new AboutClickListener(this, info);

            } catch ( PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Preference group = findPreference(getString(id.solsato.diskhealth.R.string.key_group));
            group.setIcon(id.solsato.diskhealth.R.drawable.ic_group);
            // Link entries get PreferenceLinkListener and entries that confirm first get
            // PreferenceConfirmListener; the number picks the target inside each listener class,
            // so the numbers are distinct within each class.
            group.mOnClickListener = new PreferenceLinkListener(this, 1);

            Preference chan = findPreference(getString(id.solsato.diskhealth.R.string.key_channel));
            chan.setIcon(id.solsato.diskhealth.R.drawable.ic_telegram);
            chan.mOnClickListener = new PreferenceConfirmListener(this, 0);

            Preference inst = findPreference(getString(id.solsato.diskhealth.R.string.key_instagram));
            inst.setIcon(id.solsato.diskhealth.R.drawable.ic_instagram);
            inst.mOnClickListener = new PreferenceLinkListener(this, 2);

            Preference you = findPreference(getString(id.solsato.diskhealth.R.string.key_youtube));
            you.setIcon(id.solsato.diskhealth.R.drawable.ic_youtube);
            you.mOnClickListener = new PreferenceConfirmListener(this, 1);

            setBlurVisible(true);

            Preference credits = findPreference(getString(id.solsato.diskhealth.R.string.key_credits));
            credits.mOnClickListener = new PreferenceLinkListener(this, 0);

            Preference donate = findPreference(getString(id.solsato.diskhealth.R.string.key_donate));
            CharSequence s = getString(id.solsato.diskhealth.R.string.donate);
            // The title is reassigned, and notifyChanged() called, only when the text actually differs.
            if (!TextUtils.equals(s, donate.mTitle)) {
                donate.mTitle = s;
                donate.notifyChanged();
            }

            donate.setIcon(id.solsato.diskhealth.R.drawable.ic_gift);
            donate.setSummary(getString(id.solsato.diskhealth.R.string.donate_summary));
            donate.mOnClickListener = new PreferenceConfirmListener(this, 2);

            // Setup always ends with the blur view gone, whatever the earlier call set.
            setBlurVisible(false);
        }
    }

    /**
     * iconId is a drawable resource id. key goes to the yes button's ActionClickListener, kind 1,
     * and cancelling runs DialogDismissListener, kind 1. The blur turned on here is not hidden in
     * this method; that is left to the dialog's listeners.
     */
    public final void showConfirmDialog(int iconId, String title, final String msg, final String key)
    {
        setBlurVisible(true);
        Drawable background = ContextCompat.getDrawable(requireActivity(),
                id.solsato.diskhealth.R.drawable.dialog_background);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        AlertController.AlertParams params = builder.params;
        params.mTitle = title;
        builder.background = background;
        params.mMessage = msg;
        Resources resources = getResources();
        Drawable iconDrawable = resources.getDrawable(iconId, null);
        builder.params.mIcon = iconDrawable;
        builder.setPositiveButton(id.solsato.diskhealth.R.string.yes,
                new ActionClickListener(this, key, 1));

        DialogDismissListener listener = new DialogDismissListener(this, 1);
        builder.params.mOnCancelListener = listener;
        builder.show();
    }

    /**
     * Requires binding to be non-null, that is, after onCreatePreferences and before H().
     */
    public final void setBlurVisible(boolean visible)
    {
        binding.blur.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
