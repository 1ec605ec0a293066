package id.solsato.diskhealth.crash.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import id.solsato.diskhealth.R;

/**
 * Opened by the credits check when the app's name, author or credits were changed: shows its message.
 */
public class Erase extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.erase_message);
        message.setPadding(48, 48, 48, 48);
        setContentView(message);
    }
}
