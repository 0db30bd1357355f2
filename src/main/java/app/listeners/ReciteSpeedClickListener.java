package app.listeners;

import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

import com.bradenia.vishnusahasranamam.ReciteActivity;

/**
 * kind 0 plays the current verse clip; 1 and any other value grow and shrink the verse text.
 */
public final class ReciteSpeedClickListener implements View.OnClickListener {
    public final int kind;
    public final ReciteActivity activity;

    public ReciteSpeedClickListener(ReciteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final ReciteActivity ia = activity;

        switch (kind) {
            case 0:

                ia.reciteStarted = true;
                // Plays from startPosition; navigation stays disabled until closeTask runs
                // clipDuration ms later.
                ia.mediaPlayer.seekTo(ia.startPosition);
                ia.mediaPlayer.start();

                ia.reciteButton.setAlpha(.5f);
                ia.nextButton.setAlpha(.5f);
                ia.previousButton.setAlpha(.5f);

                ia.reciteButton.setEnabled(false);
                ia.nextButton.setEnabled(false);
                ia.previousButton.setEnabled(false);

                (new Handler()).postDelayed(ia.closeTask, ia.clipDuration);

                break;
            case 1:

                // Verse text stays within 22 to 42 sp, wider than the full-song screen's 40: 41 to
                // 42 disables grow.
                if (ia.textSize >= 22) {
                    ia.decreaseTextButton.setAlpha(1f);
                    ia.decreaseTextButton.setEnabled(true);
                }
                ia.textSize++;
                ia.meaningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ia.textSize);

                if (ia.textSize == 42) {
                    ia.increaseTextButton.setAlpha(.5f);
                    ia.increaseTextButton.setEnabled(false);
                }
                break;
            default:

                // A step down from 42 or less re-enables grow, and 23 to 22 disables shrink.
                if (ia.textSize <= 42) {
                    ia.increaseTextButton.setAlpha(1f);
                    ia.increaseTextButton.setEnabled(true);
                }
                ia.textSize--;
                ia.meaningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ia.textSize);

                if (ia.textSize == 22) {
                    ia.decreaseTextButton.setAlpha(.5f);
                    ia.decreaseTextButton.setEnabled(false);
                }
                break;
        }
    }
}
