package id.solsato.diskhealth.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.SettingsFragment;

import id.solsato.diskhealth.R;

/**
 * The settings screen: SettingsFragment sets its content and fills its list.
 */
public class FragmentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.settings, new SettingsFragment()).commit();
        }
    }
}
