/*
 * Receives the result of an interstitial ad load and stores it on the activity that asked for it,
 * so later code can check that activity's interstitialAd for null before showing an ad. The kind
 * number picks the activity class, and the activity passed in must be of that class or the cast
 * throws ClassCastException.
 */
package app.listeners;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.bradenia.vishnusahasranamam.FullLyricsActivity;
import com.bradenia.vishnusahasranamam.PlayFullSongActivity;
import com.bradenia.vishnusahasranamam.ReciteActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * 0 means FullLyricsActivity, 1 PlayFullSongActivity, and any other value ReciteActivity.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public AdLoadCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A failed load sets the field to null, which readers such as PlaybackCompletionListener
        // treat as no ad being ready.
        switch (kind) {
            case 0:
                Log.d("FadeMove", adError.toString());
                ((FullLyricsActivity) activity).interstitialAd = null;

                break;
            case 1:
                Log.d("TimedTextTest", adError.toString());
                ((PlayFullSongActivity) activity).interstitialAd = null;

                break;
            default:
                ((ReciteActivity) activity).interstitialAd = null;

                break;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (kind) {
            case 0:
                ((FullLyricsActivity) activity).interstitialAd = interstitialAd;
                Log.i("FadeMove", "onAdLoaded");
                break;
            case 1:
                ((PlayFullSongActivity) activity).interstitialAd = interstitialAd;
                Log.i("TimedTextTest", "onAdLoaded");
                break;
            default:
                ((ReciteActivity) activity).interstitialAd = interstitialAd;

                // Only the ReciteActivity path attaches a full-screen callback, and it builds that
                // callback from this same callback object.
                interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
                break;
        }
    }
}
