/*
 * Dialog click handler that branches on mode: 0 opens the Erase activity, and any other value
 * opens the payload URI in a viewer and then hides the fragment's blur.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ui.SettingsFragment;

import id.solsato.diskhealth.crash.activity.Erase;

public final class ActionClickListener implements DialogInterface.OnClickListener {
	public final int mode;
	public final Object target;
	public final Object payload;

	public ActionClickListener(Object target, Object payload, int mode) {
		this.mode = mode;
		this.target = target;
		this.payload = payload;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (mode) {
			case 0: 
				// These casts are unchecked, so mode 0 needs a Credits target and an Activity
				// payload.
				final Credits credits = (Credits) target;
				final Activity activity = (Activity) payload;
				credits.getClass();
				activity.startActivity(new Intent(activity, Erase.class));
				return;
			default: 
				// Any other mode needs a SettingsFragment target and a URI string payload.
				SettingsFragment fragment = (SettingsFragment) target;
				String str = (String) payload;
				Context context = fragment.getContext();
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(str));
				context.startActivity(intent);
				fragment.setBlurVisible(false);
				return;
		}
	}
}
