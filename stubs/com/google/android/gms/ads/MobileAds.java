// Stand-in for the ad SDK's MobileAds: starting it only notes that it started.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("MobileAds", "initialized for " + context.getClass().getSimpleName());
    }
}
