package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Stand-in for AndroidX AppCompat's AppCompatActivity (not served by a reachable registry): the framework
 * Activity, whose theme has no window action bar, so a toolbar can become the action bar.
 */
public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
