package id.solsato.diskhealth.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.options.LaunchOptions;
import app.task.TaskRunner;
import app.ui.DisclaimerCheckTask;

import id.solsato.diskhealth.R;
import id.solsato.diskhealth.ui.activity.MainActivity;

/**
 * The launcher screen: shows the splash, then runs the launch gate (disclaimer, then root).
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new StartRunnable(this), 1000L);
    }

    public final void setOverlayVisible(boolean visible) {
        findViewById(R.id.blur).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Runs the gate again, once the disclaimer is accepted.
    public final void openNextScreen() {
        new StartRunnable(this).run();
    }

    /**
     * Starts the launch gate for the splash screen activity: MainActivity opens with the fade once it passes.
     */
    public static final class StartRunnable implements Runnable {
        public final SplashActivity activity;

        public StartRunnable(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            TaskRunner.Callback gate = new DisclaimerCheckTask(
                    this, activity, new Intent(activity, MainActivity.class), new LaunchOptions(activity));
            gate.proceed();
        }
    }
}
