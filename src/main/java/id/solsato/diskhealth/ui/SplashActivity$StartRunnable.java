package id.solsato.diskhealth.ui;

import android.content.Intent;

import app.options.LaunchOptions;
import app.task.TaskRunner;
import app.ui.DisclaimerCheckTask;

import id.solsato.diskhealth.ui.activity.MainActivity;

/**
 * Starts the launch gate for the splash screen this$0: MainActivity opens with the fade once it passes.
 */
public final class SplashActivity$StartRunnable implements Runnable {
    public final SplashActivity this$0;

    public SplashActivity$StartRunnable(SplashActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void run() {
        TaskRunner.Callback gate = new DisclaimerCheckTask(
                this, this$0, new Intent(this$0, MainActivity.class), new LaunchOptions(this$0));
        gate.proceed();
    }
}
