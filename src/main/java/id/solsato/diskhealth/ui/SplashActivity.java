package id.solsato.diskhealth.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import id.solsato.diskhealth.R;

/**
 * The launcher screen: shows the splash, then runs the launch gate (disclaimer, then root).
 */
public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashActivity$StartRunnable(this), 1000L);
    }

    public final void setOverlayVisible(boolean visible) {
        findViewById(R.id.blur).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Runs the gate again, once the disclaimer is accepted.
    public final void openNextScreen() {
        new SplashActivity$StartRunnable(this).run();
    }
}
