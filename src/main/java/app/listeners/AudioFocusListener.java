/*
 * Reacts to audio focus changes for one of two playback screens, chosen by kind: 0 drives
 * PlayFullSongActivity and any other value drives ReciteActivity. Permanent loss tears the player
 * down through the activity's public fields, and transient loss pauses it. Only the full-song
 * screen resumes when focus comes back.
 */
package app.listeners;

import android.content.Context;
import android.media.AudioManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bradenia.vishnusahasranamam.PlayFullSongActivity;
import com.bradenia.vishnusahasranamam.R;
import com.bradenia.vishnusahasranamam.ReciteActivity;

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
                final PlayFullSongActivity songActivity = (PlayFullSongActivity)activity;

                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:

                        // Permanent loss releases and nulls the player, gives up focus and stops
                        // the progress ticks, so the next play press builds and starts a new player.
                        if (songActivity.mediaPlayer != null) {
                            songActivity.mediaPlayer.release();
                            songActivity.mediaPlayer = null;
                            songActivity.audioManager.abandonAudioFocus(songActivity.audioFocusListener);
                            songActivity.progressHandler.removeCallbacks(songActivity.progressTick);
                            songActivity.playing = false;
                            songActivity.playPauseButton.setImageResource(R.drawable.play_white);
                            songActivity.seekBar.setEnabled(false);
                        }
                        break;
                    // Transient and duck losses both pause rather than lower the volume; pause is
                    // called without a null check, so the player must still exist when these
                    // arrive.
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                        songActivity.mediaPlayer.pause();
                        break;
                    // Regaining focus resumes the paused player; like the pause path, it needs
                    // mediaPlayer to be non-null.
                    case AudioManager.AUDIOFOCUS_GAIN:

                        songActivity.mediaPlayer.start();

                }
                break;
            default:
                // The recite screen ignores AUDIOFOCUS_GAIN, so after a transient loss it stays
                // paused until its own controls start it again.
                if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                    final ReciteActivity reciteActivity = (ReciteActivity) activity;

                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:

                            // Focus is abandoned with this listener object on an AudioManager
                            // fetched here; unlike the full-song path, no button or seek bar state
                            // is reset.
                            if (reciteActivity.mediaPlayer != null) {

                                reciteActivity.mediaPlayer.release();
                                reciteActivity.mediaPlayer = null;
                                ((AudioManager) reciteActivity.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                            // Same precondition as the full-song path: mediaPlayer must be
                            // non-null.
                            reciteActivity.mediaPlayer.pause();
                            break;
                    }
                }
                break;
        }
    }
}
