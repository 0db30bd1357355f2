/*
 * Shows the privacy policy screen and makes the links in its text view respond to taps.
 */
package com.bradenia.vishnusahasranamam;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_PrivacyPolicy);
        setContentView(R.layout.activity_privcy_policy);
        TextView textView = findViewById(R.id.privacyPolicyTextView);
        // Without a LinkMovementMethod, links in the text are displayed but tapping them does
        // nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
