package com.bradenia.vishnusahasranamam;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CreditsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(2131886715);
        // The layout must be inflated before the lookups below. Each listed TextView gets
        // LinkMovementMethod so the links in its text respond to taps. A credit view left out of
        // this list shows links that cannot be tapped, and an id missing from the layout makes the
        // call throw NullPointerException.
        setContentView(2131427358);
        ((TextView) findViewById(2131231311)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231313)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231317)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231316)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231315)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231320)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231310)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231302)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231314)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231319)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231309)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231321)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231318)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231322)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(2131231312)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
