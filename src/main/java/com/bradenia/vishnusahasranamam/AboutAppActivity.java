package com.bradenia.vishnusahasranamam;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutAppActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(2131886715);
        setContentView(2131427356);
    }
}
