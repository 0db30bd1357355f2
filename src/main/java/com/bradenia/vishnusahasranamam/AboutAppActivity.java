/*
 * Shows the about screen: after the base setup it applies the plain theme, then inflates the about
 * layout with that theme.
 */
package com.bradenia.vishnusahasranamam;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutAppActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(R.style.Theme_Plain);
        setContentView(R.layout.activity_about_app);
    }
}
