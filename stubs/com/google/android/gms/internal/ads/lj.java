// Stand-in for the ad SDK's ad event listener: logs each event it hears.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class lj {
    public void j0(l6 event) {
        Log.i("Ads", event.toString());
    }
}
