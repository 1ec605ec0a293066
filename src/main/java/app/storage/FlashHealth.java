/*
 * Reads flash wear estimates from sysfs with find and cat shell commands and shows them as health
 * percentages. UFS files named life_time* or lifetime* go through readUfsLifetime, which fills up
 * to four hex values, A to D. An eMMC life_time file fills A and B. The constructor then sets
 * text, bars and a hint, fades out rows whose values are missing, and saves all four values as
 * preference strings.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prefs.PreferenceStore;
import app.util.SystemUtils;
import app.view.ContainerView;
import app.widget.ProgressAnimator;

import id.solsato.diskhealth.R;

import java.util.HashMap;
import java.util.Map;

public final class FlashHealth {

	public String storageType;
	public String lifeTimeA;
	public String lifeTimeB;
	public String lifeTimeC;
	public String lifeTimeD;
	public String devicePath;

	public FlashHealth(
		Context context,
		TextView type,
		TextView ltaTv,
		TextView ltbTv,
		TextView ltaPercentageTv,
		ProgressBar ltaPrgs,
		TextView ltbPercentageTv,
		ProgressBar ltbPrgs,
		TextView ltcTv,
		TextView ltdTv,
		TextView ltcPercentageTv,
		ProgressBar ltcPrgs,
		TextView ltdPercentageTv,
		ProgressBar ltdPrgs,
		LinearLayout ltcLinearLayout,
		RelativeLayout ltbLinearLayout,
		RelativeLayout ltdLinearLayout,
		ContainerView ltaLinearLayout,
		TextView hint) {

		// The three searches are handled in this order, and each later hit overwrites storageType.
		// So an eMMC file wins over UFS, and lifetime* results replace life_time* ones.
		String emmcLifeTimeFind = SystemUtils.runCommand("find /sys/block/mmcblk0/device/ -type f -name 'life_time'");
		String ufsLifeTimeFind = SystemUtils.runCommand("find /sys/devices/ -type f -name 'life_time*' | sed -e ':a;N;$!ba;s/\\n/ /g'");
		String ufsLifetimeFind = SystemUtils.runCommand("find /sys/devices/ -type f -name 'lifetime*' | sed -e ':a;N;$!ba;s/\\n/ /g'");
		if (!ufsLifeTimeFind.isEmpty()) {
			storageType = "UFS";
			readUfsLifetime(ufsLifeTimeFind);
		}
		if (!ufsLifetimeFind.isEmpty()) {
			storageType = "UFS";
			readUfsLifetime(ufsLifetimeFind);
		}
		if (!emmcLifeTimeFind.isEmpty()) {
			storageType = "eMMC NAND-Flash Storage [High Speed Single Level Cell]";
			devicePath = emmcLifeTimeFind;
			String[] stateA = splitPair(SystemUtils.runCommand("cat " + emmcLifeTimeFind));
			if (stateA.length > 1) {
				lifeTimeA = stateA[0];
				lifeTimeB = stateA[1];
			} else {
				devicePath = emmcLifeTimeFind;
			}
		}
		context.getSharedPreferences(androidx.preference.PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).edit();
		type.setText(storageType);
		ltaTv.setText(lifeTimeA);
		ltbTv.setText(lifeTimeB);
		showHealthLevel(lifeTimeA, ltaPercentageTv, ltaPrgs);
		showHealthLevel(lifeTimeB, ltbPercentageTv, ltbPrgs);
		ltcTv.setText(lifeTimeC);
		ltdTv.setText(lifeTimeD);
		showHealthLevel(lifeTimeC, ltcPercentageTv, ltcPrgs);
		showHealthLevel(lifeTimeD, ltdPercentageTv, ltdPrgs);
		// The hint is picked from the shown type text, so a null storageType falls back to the
		// eMMC hint.
		hint.setText(context.getString(type.getText().toString().contains("UFS") ? R.string.ufs_hint_short : R.string.emmc_hint_short));
		hint.setEllipsize(TextUtils.TruncateAt.END);
		hint.setSelected(true);
		hideIfEmpty(ltaLinearLayout, lifeTimeA);
		hideIfEmpty(ltcLinearLayout, lifeTimeC);
		// devicePath is set only for an eMMC file or a single UFS file. In that case rows B and D
		// stay visible even when empty.
		if (devicePath == null) {
			hideIfEmpty(ltdLinearLayout, lifeTimeD);
			hideIfEmpty(ltbLinearLayout, lifeTimeB);
		}
		PreferenceStore.saveString(context, "key_hex1a", lifeTimeA);
		PreferenceStore.saveString(context, "key_hex2a", lifeTimeB);
		PreferenceStore.saveString(context, "key_hex1b", lifeTimeC);
		PreferenceStore.saveString(context, "key_hex2b", lifeTimeD);
	}

	public final void hideIfEmpty(View view, String data) {
		if (data == null || data.isEmpty()) {
			// Slides the view down by its own height while fading it over 1000 ms; FadeOutListener
			// then sets it to GONE.
			view.animate().translationY(view.getHeight())
					.alpha(0.0f)
					.setDuration(1000)
					.setListener(new FadeOutListener(view))
					.start();
		}
	}

	public final void readUfsLifetime(String devices) {
		storageType = "UFS NAND-Flash Storage [High Speed Single Level Cell]";
		// Space-joined paths from find are turned into a ':'-separated list
		String[] devicesArr = devices.replaceAll("a /s", "a:/s").split(":");
		// Example: 'p/life_time_a /sys/q/life_time_b' splits at the space before /s into two
		// paths. The pair from the first file fills A and B, and a second file fills C and D.
		String[] stateA = splitPair(SystemUtils.runCommand("cat " + devicesArr[0]));
		lifeTimeA = stateA[0];
		if (stateA.length > 1) {
			lifeTimeB = stateA[1];
		}
		// More than one path marks multi level cell storage. A single path is recorded in
		// devicePath and its file is read again.
		if (devicesArr.length > 1) {
			storageType = "UFS NAND-Flash Storage [Multi Level Cell]";
			String[] stateB = splitPair(SystemUtils.runCommand("cat " + devicesArr[1]));
			if (stateB.length > 0) {
				lifeTimeC = stateB[0];
			}
			if (stateB.length > 1) {
				lifeTimeD = stateB[1];
			}
		} else {
			devicePath = devicesArr[0];
			storageType = "UFS NAND-Flash Storage [High Speed Single Level Cell]";
			String[] stateA2 = splitPair(SystemUtils.runCommand("cat " + devicesArr[0]));
			lifeTimeA = stateA2[0];
			if (stateA2.length > 1) {
				lifeTimeB = stateA2[1];
			}
			if (devicesArr.length > 1) {
				storageType = "UFS NAND-Flash Storage [Multi Level Cell]";
				String[] stateB2 = splitPair(SystemUtils.runCommand("cat " + devicesArr[1]));
				if (stateB2.length > 0) {
					lifeTimeC = stateB2[0];
				}
				if (stateB2.length > 1) {
					lifeTimeD = stateB2[1];
				}
			}
		}
	}

	// Splits "0xNN 0xNN" into its two values
	public final String[] splitPair(String data) {
		// Every ' 0' becomes ':0' and the text is split on ':', keeping at most two parts. For
		// example, '0x01 0x02' gives ['0x01', '0x02'], and input without ' 0' stays one element.
		String[] split = data.replaceAll(" 0", ":0").split(":");
		if (split.length == 1) {
			return split;
		} else {
			return new String[] { split[0], split[1] };
		}
	}

	public final void showHealthLevel(String lifeTime, TextView percentageTxt, ProgressBar prgs) {
		// Codes 0x01 to 0x0a map to 100 down to 10 in steps of 10, 0x0b maps to 1, and any other
		// string, including null, maps to 0. Lookups are exact, so a difference in case or
		// trailing whitespace changes the result.
		Map<String, Integer> healthLevels = new HashMap<>();
		healthLevels.put("0x01", 100);
		healthLevels.put("0x02", 90);
		healthLevels.put("0x03", 80);
		healthLevels.put("0x04", 70);
		healthLevels.put("0x05", 60);
		healthLevels.put("0x06", 50);
		healthLevels.put("0x07", 40);
		healthLevels.put("0x08", 30);
		healthLevels.put("0x09", 20);
		healthLevels.put("0x0a", 10);
		healthLevels.put("0x0b", 1);
		int result = healthLevels.getOrDefault(lifeTime, 0);
		percentageTxt.setText(result + "%");
		ProgressAnimator.animate(prgs, result);
	}
}
