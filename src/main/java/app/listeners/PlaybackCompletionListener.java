package app.listeners;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.bradenia.vishnusahasranamam.PlayFullSongActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PlayFullSongActivity activity;

    public PlaybackCompletionListener(PlayFullSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        final PlayFullSongActivity ia = activity;

        // At the end only the replay button stays; playing and resumePosition reset so the next
        // start begins from zero.
        ia.lyricsText.setText("End of Vishnu Sahasranamam Stotram");

        mp.seekTo(0);

        ia.seekBar.setProgress(0);
        ia.seekBar.setEnabled(false);
        ia.seekBar.setVisibility(View.GONE);
        ia.playPauseButton.setVisibility(View.GONE);
        ia.speedSwitch.setVisibility(View.GONE);

        ia.decreaseTextButton.setVisibility(View.GONE);
        ia.increaseTextButton.setVisibility(View.GONE);

        ia.playing = false;
        ia.resumePosition = 0;

        ia.currentTimeText.setVisibility(View.GONE);
        ia.totalTimeText.setVisibility(View.GONE);

        ia.textSizeLabel.setVisibility(View.GONE);
        ia.speedLabel.setVisibility(View.GONE);
        ia.controlsLabel.setVisibility(View.GONE);

        ia.replayButton.setVisibility(View.VISIBLE);
        ia.replayButton.setEnabled(true);

        // The interstitial shows only if one has loaded; otherwise it is logged, and none is
        // requested here.
        InterstitialAd mInterstitialAd = ia.interstitialAd;

        if (mInterstitialAd != null) {
            mInterstitialAd.show(ia);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }

    }
}
