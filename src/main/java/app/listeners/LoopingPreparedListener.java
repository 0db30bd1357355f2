/*
 * Turns on looping for a MediaPlayer as soon as it has prepared, so the track restarts from the
 * beginning instead of ending.
 */
package app.listeners;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int loop;

    public LoopingPreparedListener(int loop) {
        this.loop = loop;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Both branches do the same thing, so the value of loop has no effect.
        switch (loop) {
            case 0:
                mediaPlayer.setLooping(true);

                break;
            default:
                mediaPlayer.setLooping(true);

                break;
        }
    }
}
