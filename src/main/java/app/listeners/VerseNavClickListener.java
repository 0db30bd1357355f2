/*
 * Moves the recite screen one verse forward or back through the verse list: kind 0 goes back and
 * any other value goes forward. Each move parses the new verse record into the activity's text
 * fields, views, clip start and clip length. It dims previous at index 0 and next at index 390.
 * Once reciting has started, every fiftieth move in the same direction shows an interstitial ad or
 * loads one.
 */
package app.listeners;

import android.view.View;

import com.bradenia.vishnusahasranamam.ReciteActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class VerseNavClickListener implements View.OnClickListener {
    public final int kind;
    public final ReciteActivity activity;
    public final ArrayList<String> verses;

    public VerseNavClickListener(ReciteActivity activity, ArrayList<String> verses, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.verses = verses;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            activity.reciteButton.setText("Recite");

            // index stays in range because next is disabled at 390, so verses must hold at least
            // 391 records for every forward step to succeed.
            int index = activity.currentIndex + 1;

            // Fixed-width record: [0,7) start and [8,15) clip length must parse as integers,
            // [22,62) name, [63,103) transliteration, [105,112) verse number, and the meaning
            // from 114. Shorter strings throw StringIndexOutOfBoundsException.
            String verse = verses.get(index);
            activity.meaningText.setText(verse.substring(114));

            activity.name = verse.substring(22, 62);
            activity.transliteration = verse.substring(63, 103);
            activity.numberValue = verse.substring(105, 112);

            activity.nameText.setText(activity.name.trim());
            activity.transliterationText.setText(activity.transliteration.trim());
            activity.verseNumberText.setText(activity.numberValue.trim());

            // For example, a record starting "0012000 0004500" gives startPosition 12000 and
            // clipDuration 4500, which ReciteSpeedClickListener uses as the seek offset and delay
            // in milliseconds; padding spaces would throw NumberFormatException.
            activity.startPosition = Integer.parseInt(verse.substring(0, 7));
            activity.clipDuration = Integer.parseInt(verse.substring(8, 15));
            activity.currentIndex = index;

            if (index > 0) {
                activity.previousButton.setAlpha(1f);
                activity.previousButton.setEnabled(true);
            }

            if (activity.currentIndex == 390) {
                activity.nextButton.setAlpha(.5f);
                activity.nextButton.setEnabled(false);
            }

            // Counting starts only after the first recite press. At 50 the loaded ad is shown, or
            // a load is requested if none is ready, and the count restarts at 0 either way, so ads
            // come at clicks 50, 100, 150.
            if (activity.reciteStarted) {
                activity.nextClickCount += 1;

                if (activity.nextClickCount == 50) {
                    InterstitialAd mInterstitialAd = activity.interstitialAd;

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(activity);
                    } else {
                        activity.loadAd();
                    }
                    activity.nextClickCount = 0;
                }
            }
        } else {
            activity.reciteButton.setText("Recite");
            // Stepping back from the last index re-enables next, which the forward path disabled
            // there.
            if (activity.currentIndex == 390) {
                activity.nextButton.setAlpha(1f);
                activity.nextButton.setEnabled(true);
            }

            // Previous is disabled at index 0, which keeps index from reaching -1; for example,
            // going back from 1 lands on 0 and dims previous.
            int index = activity.currentIndex - 1;

            String verse = verses.get(index);
            activity.meaningText.setText(verse.substring(114));

            activity.name = verse.substring(22, 62);
            activity.transliteration = verse.substring(63, 103);
            activity.numberValue = verse.substring(105, 112);

            activity.nameText.setText(activity.name.trim());
            activity.transliterationText.setText(activity.transliteration.trim());
            activity.verseNumberText.setText(activity.numberValue.trim());

            activity.startPosition = Integer.parseInt(verse.substring(0, 7));
            activity.clipDuration = Integer.parseInt(verse.substring(8, 15));
            activity.currentIndex = index;

            if (index == 0) {
                activity.previousButton.setAlpha(.5f);
                activity.previousButton.setEnabled(false);
            }

            if (activity.reciteStarted) {
                // Backward moves keep their own counter, so forward and backward clicks never add
                // up toward the same ad.
                activity.previousClickCount += 1;

                if (activity.previousClickCount == 50) {
                    InterstitialAd mInterstitialAd = activity.interstitialAd;

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(activity);
                    } else {
                        activity.loadAd();
                    }
                    activity.previousClickCount = 0;
                }
            }
        }
    }
}
