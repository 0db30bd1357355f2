/*
 * Handles the recite screen's buttons by kind: 0 plays the current verse's clip, 1 enlarges the
 * meaning text, and any other value shrinks it.
 */
package app.listeners;

import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

import com.bradenia.vishnusahasranamam.ReciteActivity;

public final class ReciteSpeedClickListener implements View.OnClickListener {
    public final int kind;
    public final ReciteActivity activity;

    public ReciteSpeedClickListener(ReciteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:

                // Marks that reciting has begun; VerseNavClickListener checks this before counting
                // navigation clicks toward an ad.
                activity.reciteStarted = true;
                // Plays from the verse's start offset, and closeTask runs clipDuration
                // milliseconds later on a new Handler on this thread. Recite, next and previous
                // stay dimmed and disabled until other code re-enables them, so no second clip or
                // verse change can start during this one.
                activity.mediaPlayer.seekTo(activity.startPosition);
                activity.mediaPlayer.start();

                activity.reciteButton.setAlpha(.5f);
                activity.nextButton.setAlpha(.5f);
                activity.previousButton.setAlpha(.5f);

                activity.reciteButton.setEnabled(false);
                activity.nextButton.setEnabled(false);
                activity.previousButton.setEnabled(false);

                (new Handler()).postDelayed(activity.closeTask, activity.clipDuration);

                break;
            case 1:

                // Size stays within 22 to 42 sp, a ceiling two sp above the full-song screen's.
                // For example, 41 becomes 42 and the increase button is disabled.
                if (activity.textSize >= 22) {
                    activity.decreaseTextButton.setAlpha(1f);
                    activity.decreaseTextButton.setEnabled(true);
                }
                activity.textSize++;
                activity.meaningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.textSize);

                if (activity.textSize == 42) {
                    activity.increaseTextButton.setAlpha(.5f);
                    activity.increaseTextButton.setEnabled(false);
                }
                break;
            default:

                // A step down from at most 42 re-enables increase, and reaching 22 disables
                // decrease.
                if (activity.textSize <= 42) {
                    activity.increaseTextButton.setAlpha(1f);
                    activity.increaseTextButton.setEnabled(true);
                }
                activity.textSize--;
                activity.meaningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.textSize);

                if (activity.textSize == 22) {
                    activity.decreaseTextButton.setAlpha(.5f);
                    activity.decreaseTextButton.setEnabled(false);
                }
                break;
        }
    }
}
