/*
 * Shows the credits screen and makes the links in fifteen text views, ids creditText1 through
 * creditText15, respond to taps by giving each one the shared LinkMovementMethod instance. The
 * lookups run after setContentView because findViewById searches the inflated layout.
 */
package com.bradenia.vishnusahasranamam;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CreditsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme must be set before setContentView so the inflated views take its attributes.
        setTheme(R.style.Theme_Plain);
        // Without a movement method, link spans in a TextView render but do not react to taps; all
        // fifteen views share one LinkMovementMethod instance.
        setContentView(R.layout.activity_credits);
        ((TextView) findViewById(R.id.creditText4)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText6)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText10)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText9)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText8)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText13)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText3)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText1)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText7)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText12)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText2)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText14)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText11)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText15)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.creditText5)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
