/*
 * Robolectric tests of the full-song player screen. Each test first registers two 200-second
 * clips, then builds the screen. The tests drive the play button, seek bar, speed switch,
 * text-size buttons, audio-focus listener and lifecycle, advancing the main looper so the
 * one-second progress ticks run. They check the player state, the play button image, the time
 * labels and the lyrics. A shadow adds playback parameters so that speed changes can be read back.
 */
package com.bradenia.vishnusahasranamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.TimedText;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.FullScreenContentCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayFullSongTest.PlayerWithParams.class)
public class PlayFullSongTest {

    /** The device's playback parameters, which Robolectric's player leaves null. */
    @Implements(MediaPlayer.class)
    public static class PlayerWithParams extends ShadowMediaPlayer {
        /**
         * The speed starts at 1, so reading it before any change gives the normal rate.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    private ActivityController<PlayFullSongActivity> controller;
    private PlayFullSongActivity player;

    /** The phone's media, registered as the host's part: both audio files last 200 s. */
    static void registerMedia(int... rawIds) {
        Context context = RuntimeEnvironment.getApplication();
        for (int id : rawIds) {
            // The two numbers are the duration and the preparation delay in ms; 200000 ms is shown
            // as 3:20.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(200000, 0));
        }
    }

    @Before
    public void openPlayer() {
        registerMedia(R.raw.sdkabh, R.raw.mainvrishnu);
        controller = Robolectric.buildActivity(PlayFullSongActivity.class).setup();
        player = controller.get();
    }

    private int shownImage() {
        // The play button's image is identified by the drawable resource it was created from.
        return shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playShowsLyricsAndTicksThenPauses() {
        player.playPauseButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_white, shownImage());
        assertTrue(player.seekBar.isEnabled());
        assertEquals(1f, player.mediaPlayer.getPlaybackParams().getSpeed(), 0f);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TimedTextTest")) {
            assertFalse(item.msg, item.msg.contains("Cannot find text track"));
        }

        // Advancing 2.5 s runs the ticks at 1 s and 2 s. Position 2000 of 200000 ms shows 0:02,
        // and 2000 * 100 / 200000 = 1 percent.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("0:02", player.currentTimeText.getText().toString());
        assertEquals("3:20", player.totalTimeText.getText().toString());
        assertEquals(1, player.seekBar.getProgress());

        // The lyrics change is posted to the main thread, so the looper must run before the new
        // text shows.
        player.onTimedText(player.mediaPlayer, new TimedText("Om namo", new Rect()));
        ShadowLooper.idleMainLooper();
        assertEquals("Om namo", player.lyricsText.getText().toString());

        player.playPauseButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_white, shownImage());
        // Once paused, the tick is not posted again, so three more seconds leave the time at 0:02.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("0:02", player.currentTimeText.getText().toString());
    }

    @Test
    public void seekingPausesMovesAndResumesUnlessPaused() {
        player.playPauseButton.performClick();
        SeekBar.OnSeekBarChangeListener listener = shadowOf(player.seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(player.seekBar);
        assertFalse(player.mediaPlayer.isPlaying());
        // A progress of 50 percent of 200 s seeks to 100 s, which shows as 1:40 once tracking
        // stops.
        listener.onProgressChanged(player.seekBar, 50, true);
        ShadowLooper.idleMainLooper();
        listener.onStopTrackingTouch(player.seekBar);
        assertEquals("1:40", player.currentTimeText.getText().toString());
        // Playback resumes on release because the player was playing when tracking began.
        assertTrue(player.mediaPlayer.isPlaying());

        player.playPauseButton.performClick();
        listener.onStartTrackingTouch(player.seekBar);
        // A progress of 25 percent gives 50 s, shown as 0:50. The player was paused before
        // tracking began, so it stays paused.
        listener.onProgressChanged(player.seekBar, 25, true);
        ShadowLooper.idleMainLooper();
        listener.onStopTrackingTouch(player.seekBar);
        assertEquals("0:50", player.currentTimeText.getText().toString());
        assertFalse(player.mediaPlayer.isPlaying());
    }

    @Test
    public void speedSwitchRestartsAtTheNewSpeed() {
        player.playPauseButton.performClick();
        // Each switch change is expected to keep playback going at the new speed: 0.75 when
        // checked and 1 when unchecked.
        player.speedSwitch.setChecked(true);
        assertEquals("Slow Speed", player.speedSwitch.getText().toString());
        assertEquals(0.75f, player.mediaPlayer.getPlaybackParams().getSpeed(), 0f);
        assertTrue(player.mediaPlayer.isPlaying());
        player.speedSwitch.setChecked(false);
        assertEquals("Normal Speed", player.speedSwitch.getText().toString());
        assertEquals(1f, player.mediaPlayer.getPlaybackParams().getSpeed(), 0f);
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void textSizeButtonsStopAtTheirEnds() {
        for (int i = 0; i < 10; i++) {
            // Ten presses are enough to reach the upper limit of 40, where the button disables
            // itself.
            player.increaseTextButton.performClick();
        }
        assertEquals(40f, player.textSize, 0f);
        assertFalse(player.increaseTextButton.isEnabled());
        // textSize is in sp, while the view reports pixels, hence the scaledDensity factor.
        assertEquals(40f * player.getResources().getDisplayMetrics().scaledDensity, player.lyricsText.getTextSize(), 0.01f);
        for (int i = 0; i < 18; i++) {
            player.decreaseTextButton.performClick();
        }
        assertEquals(22f, player.textSize, 0f);
        assertFalse(player.decreaseTextButton.isEnabled());
        assertTrue(player.increaseTextButton.isEnabled());
    }

    @Test
    public void audioFocusPausesResumesAndReleases() {
        player.playPauseButton.performClick();
        // A transient loss only pauses, and the gain that follows resumes playback.
        player.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.mediaPlayer.isPlaying());
        player.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.mediaPlayer.isPlaying());
        // A permanent loss releases the player and sets it to null, and the seek bar stays
        // disabled until play creates a new player.
        player.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(player.mediaPlayer);
        assertFalse(player.seekBar.isEnabled());
        // Pressing play after the release builds a new player and starts it.
        player.playPauseButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void theEndShowsOnlyTheExitButtonAndTheInterstitial() {
        ShadowLooper.idleMainLooper();
        boolean[] shown = {false};
        player.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        player.playPauseButton.performClick();
        // Advancing 201 s runs past the end of the 200 s clip, so the completion handling takes
        // place.
        ShadowLooper.idleMainLooper(201, TimeUnit.SECONDS);

        assertEquals("End of Vishnu Sahasranamam Stotram", player.lyricsText.getText().toString());
        assertEquals(View.GONE, player.playPauseButton.getVisibility());
        assertEquals(View.GONE, player.seekBar.getVisibility());
        assertEquals(View.GONE, player.speedLabel.getVisibility());
        assertEquals(View.VISIBLE, player.replayButton.getVisibility());
        assertTrue(shown[0]);

        // Replay releases the player and finishes the screen instead of restarting the song.
        player.replayButton.performClick();
        assertNull(player.mediaPlayer);
        assertTrue(player.isFinishing());
    }

    @Test
    public void leavingKeepsThePositionAndSuspendsTheVideo() {
        player.playPauseButton.performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Pausing at 5 s saves the position. Resuming recreates the player at that position and
        // shows vpause rather than pause_white until play is pressed again.
        controller.pause();
        assertEquals(5000, player.resumePosition);
        assertEquals(ShadowVideoView.SUSPEND, shadowOf(player.videoView).getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.RESUME, shadowOf(player.videoView).getCurrentVideoState());
        assertEquals(R.drawable.vpause, shownImage());
        assertEquals(5000, player.mediaPlayer.getCurrentPosition());
        player.playPauseButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_white, shownImage());
    }
}
