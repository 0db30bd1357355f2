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
        final PlayFullSongActivity ia = activity;
        // Checked gives 0.75x, unchecked 1.0x. While playing, pausing and clearing playing makes
        // performClick take the start path, which reapplies playbackSpeed.
        if (isChecked) {
            ia.playbackSpeed = 0.75f;
            buttonView.setText("Slow Speed");
            if (!ia.isPaused && ia.playing) {
                ia.mediaPlayer.pause();

                ia.playing = false;
                ia.playPauseButton.performClick();
            }
        } else {
            ia.playbackSpeed = 1.0f;
            buttonView.setText("Normal Speed");
            if (!ia.isPaused && ia.playing) {
                ia.mediaPlayer.pause();

                ia.playing = false;
                ia.playPauseButton.performClick();
            }
        }
    }
}
