package progress;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.bradenia.vishnusahasranamam.PlayFullSongActivity;
import com.bradenia.vishnusahasranamam.ReciteActivity;

/**
 * kind 23 is PlayFullSongActivity's progress tick, any other value ReciteActivity's end of a
 * verse clip; the activity must match kind.
 */
public final class ProgressTickRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final int kind;

    public ProgressTickRunnable(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                // While playing, the seek bar shows the position as a percentage of the duration
                // and the tick comes again a second later.
                final PlayFullSongActivity ia = (PlayFullSongActivity) activity;
                MediaPlayer player = ia.mediaPlayer;
                if (player != null && player.isPlaying()) {
                    int position = player.getCurrentPosition();
                    int duration = player.getDuration();
                    ia.seekBar.setProgress(position * 100 / duration);
                    ia.currentTimeText.setText(PlayFullSongActivity.formatTime(position));
                    ia.totalTimeText.setText(PlayFullSongActivity.formatTime(duration));
                    ia.progressHandler.postDelayed(this, 1000);
                }
                break;
            default:
                // The clip has ended: it stops, and the recite and step buttons come back, each
                // step button staying disabled at its end.
                final ReciteActivity ra = (ReciteActivity) activity;
                ra.mediaPlayer.pause();
                ra.reciteButton.setText("Replay");
                ra.reciteButton.setAlpha(1f);
                ra.reciteButton.setEnabled(true);
                if (ra.currentIndex > 0) {
                    ra.previousButton.setAlpha(1f);
                    ra.previousButton.setEnabled(true);
                }
                if (ra.currentIndex < 390) {
                    ra.nextButton.setAlpha(1f);
                    ra.nextButton.setEnabled(true);
                }
                break;
        }
    }
}
