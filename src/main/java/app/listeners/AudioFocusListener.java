package app.listeners;

import android.content.Context;
import android.media.AudioManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bradenia.vishnusahasranamam.PlayFullSongActivity;
import com.bradenia.vishnusahasranamam.R;
import com.bradenia.vishnusahasranamam.ReciteActivity;

/**
 * kind 0 drives PlayFullSongActivity, any other value ReciteActivity; the activity must match
 * kind.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final AppCompatActivity activity;

    public AudioFocusListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        switch (kind) {
            case 0:
                final PlayFullSongActivity ia = (PlayFullSongActivity)activity;

                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:

                        // Permanent loss releases and nulls the player, gives up focus and stops
                        // the progress ticks, so the next play press builds and starts a new player.
                        if (ia.mediaPlayer != null) {
                            ia.mediaPlayer.release();
                            ia.mediaPlayer = null;
                            ia.audioManager.abandonAudioFocus(ia.audioFocusListener);
                            ia.progressHandler.removeCallbacks(ia.progressTick);
                            ia.playing = false;
                            ia.playPauseButton.setImageResource(R.drawable.play_white);
                            ia.seekBar.setEnabled(false);
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                        // Transient losses pause without a null check, so the player must still
                        // exist here.
                        ia.mediaPlayer.pause();
                        break;
                    // Regaining focus restarts playback.
                    case AudioManager.AUDIOFOCUS_GAIN:

                        ia.mediaPlayer.start();

                }
                break;
            default:
                // For ReciteActivity, regaining focus does nothing.
                if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                    final ReciteActivity ia1 = (ReciteActivity) activity;

                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:

                            if (ia1.mediaPlayer != null) {

                                ia1.mediaPlayer.release();
                                ia1.mediaPlayer = null;
                                ((AudioManager) ia1.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                            ia1.mediaPlayer.pause();
                            break;
                    }
                }
                break;
        }
    }
}
