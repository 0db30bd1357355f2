package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.bradenia.vishnusahasranamam.PlayFullSongActivity;
import com.bradenia.vishnusahasranamam.R;

import java.io.IOException;
import java.util.Objects;

import progress.ProgressTickRunnable;

/**
 * kind 0 closes the screen, 1 and 2 grow and shrink the lyrics, any other value toggles play and
 * pause.
 */
public final class PlaybackClickListener implements View.OnClickListener {
    public final PlayFullSongActivity activity;
    public final int kind;

    public PlaybackClickListener(PlayFullSongActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final PlayFullSongActivity ia = activity;

        switch (kind) {
            case 0:
                @SuppressWarnings({"unused", "UnusedAssignment"}) final Handler mainHandler = PlayFullSongActivity.mainHandler;
                ia.releasePlayer();
                ia.finish();
                break;
            case 1:

                // Lyrics size stays within 22 to 40 sp only through button states: a step up from
                // 22 or more re-enables shrink, and 39 to 40 disables grow.
                if (ia.textSize >= 22) {
                    ia.decreaseTextButton.setAlpha(1f);
                    ia.decreaseTextButton.setEnabled(true);
                }
                ia.textSize++;
                ia.lyricsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ia.textSize);

                if (ia.textSize == 40) {
                    ia.increaseTextButton.setAlpha(.5f);
                    ia.increaseTextButton.setEnabled(false);
                }
                break;
            case 2:

                // Mirror of the grow case: a step down from 40 or less re-enables grow, and 23 to
                // 22 disables shrink.
                if (ia.textSize <= 40) {
                    ia.increaseTextButton.setAlpha(1f);
                    ia.increaseTextButton.setEnabled(true);
                }
                ia.textSize--;
                ia.lyricsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ia.textSize);
                if (ia.textSize == 22) {
                    ia.decreaseTextButton.setAlpha(.5f);
                    ia.decreaseTextButton.setEnabled(false);
                }
                break;
            default:

                // The player and progress timer are built lazily on the first press, and again
                // after a permanent focus loss has nulled the player.
                if (ia.mediaPlayer == null) {
                    ia.mediaPlayer = MediaPlayer.create(ia, R.raw.mainvrishnu);

                    ia.progressHandler = new Handler();
                    ia.progressTick = new ProgressTickRunnable(ia, 23);
                }

                // Each start adds a subtitle source for the chosen language; an unlisted language
                // adds none, so no text track is found.
                if (!ia.playing) {
                    try {
                        if (Objects.equals(ia.language, "English"))
                            ia.mediaPlayer.addTimedTextSource(ia.copyRawToFile(R.raw.sahasranamam_full_english),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(ia.language, "Hindi"))
                            ia.mediaPlayer.addTimedTextSource(ia.copyRawToFile(R.raw.sahasranamam_hindihindi),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(ia.language, "Gujarati"))
                            ia.mediaPlayer.addTimedTextSource(ia.copyRawToFile(R.raw.sahasranamam_gujarati),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(ia.language, "Tamil"))
                            ia.mediaPlayer.addTimedTextSource(ia.copyRawToFile(R.raw.sahasranamam_tamil),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(ia.language, "Telugu"))
                            ia.mediaPlayer.addTimedTextSource(ia.copyRawToFile(R.raw.sahasranamam_telugu),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(ia.language, "Kannada"))
                            ia.mediaPlayer.addTimedTextSource(ia.copyRawToFile(R.raw.sahasranamam_kannada),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(ia.language, "Malayalam"))
                            ia.mediaPlayer.addTimedTextSource(ia.copyRawToFile(R.raw.sahasranamam_malayalam),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);

                    } catch (IOException e) {
                        // A failed copy of the subtitle file aborts the click with an unchecked
                        // exception.
                        throw new RuntimeException(e);
                    }

                    MediaPlayer.TrackInfo[] trackInfo = ia.mediaPlayer.getTrackInfo();
                    // Get the index of the first track of timed text type.
                    int index = -1;
                    // Only the first timed-text track found is selected.
                    for (int i = 0; i < trackInfo.length; i++) {
                        int trackType = trackInfo[i].getTrackType();
                        if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                            index = i;
                            break;
                        }
                    }
                    // Select the subtitle track if one was found
                    if (index >= 0) ia.mediaPlayer.selectTrack(index);
                    else Log.w("TimedTextTest", "Cannot find text track!");

                    // Speed is applied on every start, so a speed change takes effect on the next
                    // start.
                    PlaybackParams myPlaybackParams = ia.mediaPlayer.getPlaybackParams();
                    myPlaybackParams = myPlaybackParams.setSpeed(ia.playbackSpeed);
                    ia.mediaPlayer.setPlaybackParams(myPlaybackParams);

                    ia.mediaPlayer.setOnTimedTextListener(ia);

                    // A non-zero resumePosition is sought before starting and cleared once
                    // playback starts.
                    if (ia.resumePosition != 0) ia.mediaPlayer.seekTo(ia.resumePosition);

                    // Playback starts only if focus is granted; if refused, nothing changes and
                    // the button stays on play.
                    if (ia.audioManager.requestAudioFocus(ia.audioFocusListener, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        //starting playback
                        ia.mediaPlayer.start();

                        ia.isPaused = false;
                        ia.playPauseButton.setImageResource(R.drawable.pause_white);
                        ia.seekBar.setEnabled(true);

                        // Progress updates begin one second after start and are cancelled on
                        // pause.
                        ia.progressHandler.postDelayed(ia.progressTick, 1000);

                        // playing flips only on a granted start or a pause, so a refused focus
                        // request leaves it false.
                        ia.playing = !ia.playing;
                        ia.resumePosition = 0;
                    }
                } else {

                    ia.mediaPlayer.pause();

                    ia.isPaused = true;
                    ia.playPauseButton.setImageResource(R.drawable.play_white);

                    ia.progressHandler.removeCallbacks(ia.progressTick);

                    ia.playing = !ia.playing;
                    ia.resumePosition = 0;
                }
                break;
        }
    }
}
