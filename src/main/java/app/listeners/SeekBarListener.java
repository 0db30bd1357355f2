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
        final PlayFullSongActivity ia = activity;
        if (fromUser) {

            // Progress is a percentage of duration: 25 on a 400000 ms track seeks to 100000 ms.
            int playPositionInMillisecconds = ia.mediaPlayer.getDuration() * progress / 100;
            ia.mediaPlayer.seekTo(playPositionInMillisecconds);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        final PlayFullSongActivity ia = activity;
        // Pauses during a drag only if audio was playing.
        if (ia.mediaPlayer.isPlaying())
            ia.mediaPlayer.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final PlayFullSongActivity ia = activity;

        final String time = PlayFullSongActivity.formatTime(ia.mediaPlayer.getCurrentPosition());
        ia.currentTimeText.setText(time);
        // Resumes after a drag unless the user had paused.
        if (!ia.isPaused)
            ia.mediaPlayer.start();
    }
}
