/*
 * Runs when the full-song track finishes. It shows an end message, rewinds the player to the
 * start, and hides the playback, speed and text-size controls in favour of the replay button. It
 * also shows the interstitial ad if one is loaded.
 */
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

        activity.lyricsText.setText("End of Vishnu Sahasranamam Stotram");

        // Rewinding keeps the same player for a replay; playing and resumePosition are reset below
        // so the next start begins at zero.
        mp.seekTo(0);

        activity.seekBar.setProgress(0);
        activity.seekBar.setEnabled(false);
        activity.seekBar.setVisibility(View.GONE);
        activity.playPauseButton.setVisibility(View.GONE);
        activity.speedSwitch.setVisibility(View.GONE);

        activity.decreaseTextButton.setVisibility(View.GONE);
        activity.increaseTextButton.setVisibility(View.GONE);

        activity.playing = false;
        activity.resumePosition = 0;

        activity.currentTimeText.setVisibility(View.GONE);
        activity.totalTimeText.setVisibility(View.GONE);

        activity.textSizeLabel.setVisibility(View.GONE);
        activity.speedLabel.setVisibility(View.GONE);
        activity.controlsLabel.setVisibility(View.GONE);

        activity.replayButton.setVisibility(View.VISIBLE);
        activity.replayButton.setEnabled(true);

        // AdLoadCallback with kind 1 sets this ad, and clears it to null when loading fails.
        InterstitialAd mInterstitialAd = activity.interstitialAd;

        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }

    }
}
