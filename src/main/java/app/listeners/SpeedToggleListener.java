/*
 * Switches the full-song playback speed between 0.75 and 1.0 and relabels the switch to match.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.bradenia.vishnusahasranamam.PlayFullSongActivity;

public final class SpeedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayFullSongActivity activity;

    public SpeedToggleListener(PlayFullSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.playbackSpeed = 0.75f;
            buttonView.setText("Slow Speed");
            // While audio is actively playing, the new speed is applied by pausing, setting
            // playing to false and clicking play; if that button runs PlaybackClickListener, its
            // start path reads playbackSpeed again. When paused or stopped, the speed waits for
            // the next start.
            if (!activity.isPaused && activity.playing) {
                activity.mediaPlayer.pause();

                activity.playing = false;
                activity.playPauseButton.performClick();
            }
        } else {
            activity.playbackSpeed = 1.0f;
            buttonView.setText("Normal Speed");
            if (!activity.isPaused && activity.playing) {
                activity.mediaPlayer.pause();

                activity.playing = false;
                activity.playPauseButton.performClick();
            }
        }
    }
}
