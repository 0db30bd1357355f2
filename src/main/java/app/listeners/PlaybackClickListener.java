/*
 * Handles the full-song screen's buttons, chosen by kind: 0 closes the screen, 1 and 2 step the
 * lyrics text size, and any other value toggles play and pause. All state lives in public fields
 * of PlayFullSongActivity, which AudioFocusListener, SeekBarListener, SpeedToggleListener and
 * PlaybackCompletionListener also read and write. Starting builds the player lazily, attaches a
 * subtitle file for the chosen language, and applies the speed and resume position. Playback
 * begins only once audio focus is granted, and pausing stops the once-a-second progress ticks.
 */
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

public final class PlaybackClickListener implements View.OnClickListener {
    public final PlayFullSongActivity activity;
    public final int kind;

    public PlaybackClickListener(PlayFullSongActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.releasePlayer();
                activity.finish();
                break;
            case 1:

                // Size is kept within 22 to 40 sp: any increase from the floor re-enables the
                // decrease button, and reaching 40 disables this one. For example, 39 becomes 40
                // and the increase button dims to half opacity.
                if (activity.textSize >= 22) {
                    activity.decreaseTextButton.setAlpha(1f);
                    activity.decreaseTextButton.setEnabled(true);
                }
                activity.textSize++;
                activity.lyricsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.textSize);

                if (activity.textSize == 40) {
                    activity.increaseTextButton.setAlpha(.5f);
                    activity.increaseTextButton.setEnabled(false);
                }
                break;
            case 2:

                // Mirror of the increase path: a step down from at most 40 re-enables increase,
                // and reaching 22 disables decrease. For example, 23 becomes 22.
                if (activity.textSize <= 40) {
                    activity.increaseTextButton.setAlpha(1f);
                    activity.increaseTextButton.setEnabled(true);
                }
                activity.textSize--;
                activity.lyricsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.textSize);
                if (activity.textSize == 22) {
                    activity.decreaseTextButton.setAlpha(.5f);
                    activity.decreaseTextButton.setEnabled(false);
                }
                break;
            default:

                // A null player means this is the first play or AudioFocusListener released the
                // player on permanent focus loss; a fresh player, handler and progress task are
                // built together so the tick belongs to the current player.
                if (activity.mediaPlayer == null) {
                    activity.mediaPlayer = MediaPlayer.create(activity, R.raw.mainvrishnu);

                    // This Handler binds to the calling thread's looper, which here is the UI
                    // thread that delivers clicks.
                    activity.progressHandler = new Handler();
                    activity.progressTick = new ProgressTickRunnable(activity, 23);
                }

                // This start path also runs when SpeedToggleListener sets playing to false and
                // clicks the button, which is how a new speed takes effect during playback.
                if (!activity.playing) {
                    try {
                        // A null or unlisted language adds no subtitle source, so the track search
                        // below finds none and only logs a warning.
                        if (Objects.equals(activity.language, "English"))
                            activity.mediaPlayer.addTimedTextSource(activity.copyRawToFile(R.raw.sahasranamam_full_english),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(activity.language, "Hindi"))
                            activity.mediaPlayer.addTimedTextSource(activity.copyRawToFile(R.raw.sahasranamam_hindihindi),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(activity.language, "Gujarati"))
                            activity.mediaPlayer.addTimedTextSource(activity.copyRawToFile(R.raw.sahasranamam_gujarati),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(activity.language, "Tamil"))
                            activity.mediaPlayer.addTimedTextSource(activity.copyRawToFile(R.raw.sahasranamam_tamil),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(activity.language, "Telugu"))
                            activity.mediaPlayer.addTimedTextSource(activity.copyRawToFile(R.raw.sahasranamam_telugu),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(activity.language, "Kannada"))
                            activity.mediaPlayer.addTimedTextSource(activity.copyRawToFile(R.raw.sahasranamam_kannada),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                        else if (Objects.equals(activity.language, "Malayalam"))
                            activity.mediaPlayer.addTimedTextSource(activity.copyRawToFile(R.raw.sahasranamam_malayalam),
                                    MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);

                    } catch (IOException e) {
                        // A failed copy of the subtitle resource is rethrown unchecked, so the
                        // click ends in a crash instead of playing without text.
                        throw new RuntimeException(e);
                    }

                    MediaPlayer.TrackInfo[] trackInfo = activity.mediaPlayer.getTrackInfo();
                    // Get the index of the first track of timed text type.
                    int index = -1;
                    for (int i = 0; i < trackInfo.length; i++) {
                        int trackType = trackInfo[i].getTrackType();
                        if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                            index = i;
                            break;
                        }
                    }
                    // Select the subtitle track if one was found
                    if (index >= 0) activity.mediaPlayer.selectTrack(index);
                    else Log.w("TimedTextTest", "Cannot find text track!");

                    PlaybackParams myPlaybackParams = activity.mediaPlayer.getPlaybackParams();
                    myPlaybackParams = myPlaybackParams.setSpeed(activity.playbackSpeed);
                    activity.mediaPlayer.setPlaybackParams(myPlaybackParams);

                    // The activity itself receives each subtitle cue as it comes due.
                    activity.mediaPlayer.setOnTimedTextListener(activity);

                    // Zero means start from the player's current position; a nonzero
                    // resumePosition is a saved offset in milliseconds.
                    if (activity.resumePosition != 0) activity.mediaPlayer.seekTo(activity.resumePosition);

                    // If focus is refused, nothing below runs: playing stays false, the icon stays
                    // on play, and the next press tries again.
                    if (activity.audioManager.requestAudioFocus(activity.audioFocusListener, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        //starting playback
                        activity.mediaPlayer.start();

                        activity.isPaused = false;
                        activity.playPauseButton.setImageResource(R.drawable.pause_white);
                        activity.seekBar.setEnabled(true);

                        // The first progress update is posted one second after playback starts.
                        activity.progressHandler.postDelayed(activity.progressTick, 1000);

                        // Toggling instead of assigning works because this branch runs only when
                        // playing was false.
                        activity.playing = !activity.playing;
                        activity.resumePosition = 0;
                    }
                } else {

                    activity.mediaPlayer.pause();

                    activity.isPaused = true;
                    activity.playPauseButton.setImageResource(R.drawable.play_white);

                    // Removing the pending tick stops progress updates while paused; the play
                    // branch posts it again.
                    activity.progressHandler.removeCallbacks(activity.progressTick);

                    activity.playing = !activity.playing;
                    activity.resumePosition = 0;
                }
                break;
        }
    }
}
