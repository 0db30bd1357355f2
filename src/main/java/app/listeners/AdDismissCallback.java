package app.listeners;

import com.bradenia.vishnusahasranamam.ReciteActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The recitation screen's interstitial callback: once the ad has been shown and dismissed it is
 * cleared, so that the next 50th step asks for a new one.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final AdLoadCallback callback;

    public AdDismissCallback(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ((ReciteActivity) callback.activity).interstitialAd = null;
    }
}
