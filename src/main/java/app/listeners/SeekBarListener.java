/*
 * Lets the user scrub the full-song player with a seek bar whose progress is treated as a
 * percentage. Playback pauses while the thumb is dragged and resumes afterwards unless the user
 * had paused it.
 */
package app.listeners;

import android.widget.SeekBar;

import com.bradenia.vishnusahasranamam.PlayFullSongActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayFullSongActivity activity;

    public SeekBarListener(PlayFullSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {

            // For example, a duration of 600000 ms at progress 25 gives 150000 ms; multiplying
            // first keeps precision, but the product stays within int only for durations under
            // about 21474836 ms.
            int playPositionInMilliseconds = activity.mediaPlayer.getDuration() * progress / 100;
            activity.mediaPlayer.seekTo(playPositionInMilliseconds);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (activity.mediaPlayer.isPlaying())
            activity.mediaPlayer.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final String time = PlayFullSongActivity.formatTime(activity.mediaPlayer.getCurrentPosition());
        activity.currentTimeText.setText(time);
        if (!activity.isPaused)
            activity.mediaPlayer.start();
    }
}
