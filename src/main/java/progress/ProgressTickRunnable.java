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
                final PlayFullSongActivity songActivity = (PlayFullSongActivity) activity;
                MediaPlayer player = songActivity.mediaPlayer;
                if (player != null && player.isPlaying()) {
                    int position = player.getCurrentPosition();
                    int duration = player.getDuration();
                    songActivity.seekBar.setProgress(position * 100 / duration);
                    songActivity.currentTimeText.setText(PlayFullSongActivity.formatTime(position));
                    songActivity.totalTimeText.setText(PlayFullSongActivity.formatTime(duration));
                    songActivity.progressHandler.postDelayed(this, 1000);
                }
                break;
            default:
                // The clip has ended: it stops, and the recite and step buttons come back, each
                // step button staying disabled at its end.
                final ReciteActivity reciteActivity = (ReciteActivity) activity;
                reciteActivity.mediaPlayer.pause();
                reciteActivity.reciteButton.setText("Replay");
                reciteActivity.reciteButton.setAlpha(1f);
                reciteActivity.reciteButton.setEnabled(true);
                if (reciteActivity.currentIndex > 0) {
                    reciteActivity.previousButton.setAlpha(1f);
                    reciteActivity.previousButton.setEnabled(true);
                }
                if (reciteActivity.currentIndex < 390) {
                    reciteActivity.nextButton.setAlpha(1f);
                    reciteActivity.nextButton.setEnabled(true);
                }
                break;
        }
    }
}
