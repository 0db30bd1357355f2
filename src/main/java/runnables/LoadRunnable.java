package runnables;

import android.media.MediaPlayer;
import android.media.TimedText;

import com.bradenia.vishnusahasranamam.PlayFullSongActivity;

/**
 * Shows one timed text from the player in the lyrics view; posted to the main thread by
 * onTimedText.
 */
public final class LoadRunnable implements Runnable {
    public final PlayFullSongActivity activity;
    public final MediaPlayer player;
    public final TimedText text;
    public final int kind;
    public final boolean flag;

    public LoadRunnable(PlayFullSongActivity activity, MediaPlayer player, TimedText text, int kind, boolean flag) {
        this.activity = activity;
        this.player = player;
        this.text = text;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        activity.lyricsText.setText(text.getText());
    }
}
