// Stand-in for the ad SDK's FullScreenContentCallback: hears when a full-screen ad is shown and
// dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
