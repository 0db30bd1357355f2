package app.listeners;

import U0.J_2;
import U0.s_2;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.X9;
import com.bradenia.vishnusahasranamam.FullLyricsActivity;
import com.bradenia.vishnusahasranamam.PlayFullSongActivity;
import com.bradenia.vishnusahasranamam.ReciteActivity;

/**
 * kind 0 serves FullLyricsActivity, 1 PlayFullSongActivity, any other value ReciteActivity; the
 * activity passed must match kind or the casts throw ClassCastException.
 */
public final class AdLoadCallback extends Z0.b_2 {
    public final int kind;
    public final f.h activity;

    public AdLoadCallback(f.h activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void b(N0.i_2 adError) {
        // A failed load clears the stored ad, so the null checks that show ads skip it.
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
    public void d(Object interstitialAd) {
        // Every kind stores the loaded ad; only the ReciteActivity branch also attaches a
        // full-screen content callback.
        switch (kind) {
            case 0:
                ((FullLyricsActivity) activity).interstitialAd = (Z0.a_2) interstitialAd;
                Log.i("FadeMove", "onAdLoaded");
                break;
            case 1:
                ((PlayFullSongActivity) activity).interstitialAd = (Z0.a_2) interstitialAd;
                Log.i("TimedTextTest", "onAdLoaded");
                break;
            default:
                Z0.a_2 loadedAd = (Z0.a_2) interstitialAd;
                ((ReciteActivity) activity).interstitialAd = loadedAd;

                com.google.ads.mediation.d fullScreenContentCallback = new com.google.ads.mediation.d(this);

                // Assumes the loaded ad is an X9; any other type throws ClassCastException.
                X9 adImpl = (X9) loadedAd;
                try {
                    // Makes the RemoteException catch below valid.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    J_2 remoteAd = adImpl.c;
                    // With no inner object the callback is silently not registered.
                    if (remoteAd != null) {
                        remoteAd.Z1(new s_2(fullScreenContentCallback));
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged, not rethrown; the ad stays stored without the
                    // callback.
                    Y0.h.k("#007 Could not call remote method.", e);
                }
                break;
        }
    }
}
