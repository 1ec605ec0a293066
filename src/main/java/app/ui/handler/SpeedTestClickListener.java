/*
 * Click handler with two behaviours chosen by mode: 0 shows a battery warning dialog, and any
 * other value refreshes the speed card. The refresh starts two one-second animations, rotating the
 * refresh icon and fading the hint, whose end listeners finish the work. It then reads the recent
 * disk figure, scales and formats it as a speed, and drives the progress bar from the integer
 * digits of that text. Last it shows the latency figure. Each parse step can return early, leaving
 * the card's previous text in place while the animations still run.
 */
package app.ui.handler;

import android.view.View;

import app.widget.ProgressAnimator;

import text.Localizer;

import app.util.SystemUtils;

import id.solsato.diskhealth.R;
import id.solsato.diskhealth.ui.activity.MainActivity;

import app.binding.UsageCardBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.core.content.ContextCompat;

public final class SpeedTestClickListener implements View.OnClickListener {
    public final int mode;
    
    public final MainActivity activity;

    public SpeedTestClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                var activity = this.activity;

                // The overlay is shown before the dialog; ModeCancelListener hides it again when
                // the dialog is cancelled.
                activity.setOverlayVisible(true);
                var drawable = ContextCompat.getDrawable(activity, R.drawable.dialog_background);
                String message = activity.getString(R.string.battery_warning);
                
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                
                builder.params.mMessage = message;
                builder.params.mIcon = activity.getResources().getDrawable(R.drawable.ic_information,
                        activity.getTheme());
                
                builder.background = drawable;
                
                final var dlog = builder.create();
                
                android.view.Window w = dlog.getWindow();
                
                // getWindow can return null, in which case the dialog opens without the custom
                // window animation.
                if(w != null) {
                    w.setWindowAnimations(R.style.DialogAnimation);
                }
                
                dlog.setOnCancelListener(new ModeCancelListener(activity, dlog, 1));
                dlog.show();
                break;
            }
            default: {
                var a = activity;
                var anim =
                        a.binding.speedBench.refreshIcon.animate().rotation(360)
                                .setDuration(1000);
                anim.setListener(new RotationEndListener(a));
                anim.start();
                
                var fade =
                        a.binding.speedBench.benchHint.animate().alpha(0)
                                .setDuration(1000);
                fade.setListener(new FadeOutEndListener(a));
                fade.start();
                
                UsageCardBinding c = a.binding.speedBench;
                // Trimming makes a whitespace-only result count as empty, so the handler returns
                // before any parsing.
                String input = Localizer.readDiskStats("Recent").trim();
                
                if(input.isEmpty()) return;
                
                var db = new StringBuilder();
                
                // keep only the digits of the reported value's integer part
                for(int i = 0; i < input.length(); i++) {
                    char ch = input.charAt(i);
                    if(!Character.isDigit(ch) && ch != '.') continue;
                    // A dot before any digit is skipped, so ".5" gives 5; other non-digits are
                    // dropped, so "1a2" gives 12.
                    if(ch == '.' && db.length() > 0) break;
                    if(ch != '.') db.append(ch);
                }
                
                // The loop stops at the value's decimal point, so "12.5" yields 12.
                String dbm = db.toString().replace(".", "");
                // If there are no digits at all, the handler returns with the card unchanged while
                // the animations started above keep running.
                if(dbm.isEmpty()) return;
                
                long kbps = Long.parseLong(dbm);
                // The parsed number is multiplied by 1024 before formatting; for example, 12
                // becomes 12288.
                String speedText = SystemUtils.formatBytes(kbps * 1024) + "/s";
                // split takes a regular expression, so the dot is escaped to split on a literal
                // dot.
                String[] kStrs = speedText.split("\\.");
                
                if(kStrs.length <= 0) return;
                
                int ivalue;
                
                try {
                    StringBuilder builder = new StringBuilder();
                    
                    // integer part of the formatted speed drives the progress bar
                    for(int n = 0; n < kStrs[0].length(); n++) {
                        char chr = kStrs[0].charAt(n);
                        if(Character.isDigit(chr)) builder.append(chr);
                    }

                    // When the text before the first dot has no digits, parseInt on the empty
                    // string throws and the handler returns before touching the card. For a text
                    // such as "1,234.5 KB/s", the part "1,234" gives 1234.
                    ivalue = Integer.parseInt(builder.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                
                // The speed text is set only after ivalue parses, so a failed parse leaves both
                // the text and the bar as they were.
                c.speedText.setText(speedText);
                
                ProgressAnimator.animate(c.progressBar, ivalue);
                
                // Latency is fetched after the speed is shown, so an empty latency still leaves
                // the new speed in place. It is not trimmed, so a value of spaces alone is
                // displayed.
                String latency = Localizer.readDiskStats("Latency")
                        .replace("[512B Data Write]", "");

                if(latency.isEmpty()) return;
                
                c.latencyText.setText(latency);
                ProgressAnimator.reveal(c.latencyText);
            }
        }
    }
}
