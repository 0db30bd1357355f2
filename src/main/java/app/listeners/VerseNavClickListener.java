package app.listeners;

import android.view.View;

import com.bradenia.vishnusahasranamam.ReciteActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

/**
 * kind 0 steps back a verse, any other value steps forward; verses must reach index 390.
 */
public final class VerseNavClickListener implements View.OnClickListener {
    public final int kind;
    public final ReciteActivity activity;
    public final ArrayList verses;

    public VerseNavClickListener(ReciteActivity activity, ArrayList verses, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.verses = verses;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            final ReciteActivity ia = activity;

            ia.reciteButton.setText("Recite");

            int index = ia.currentIndex + 1;

            // Fixed-width record: [0,7) start and [8,15) clip length must parse as integers,
            // [22,62) name, [63,103) transliteration, [105,112) verse number, and the meaning
            // from 114. Shorter strings throw StringIndexOutOfBoundsException.
            String subvers = (String) verses.get(index);
            ia.meaningText.setText(subvers.substring(114));

            ia.name = subvers.substring(22, 62);
            ia.transliteration = subvers.substring(63, 103);
            ia.numberValue = subvers.substring(105, 112);

            ia.nameText.setText(ia.name.trim());
            ia.transliterationText.setText(ia.transliteration.trim());
            ia.verseNumberText.setText(ia.numberValue.trim());

            // These values feed the recite button's seek and its close delay.
            ia.startPosition = Integer.parseInt(subvers.substring(0, 7));
            ia.clipDuration = Integer.parseInt(subvers.substring(8, 15));
            ia.currentIndex = index;

            if (index > 0) {
                ia.previousButton.setAlpha(1f);
                ia.previousButton.setEnabled(true);
            }

            // 390 is the last index, so forward is disabled there.
            if (ia.currentIndex == 390) {
                ia.nextButton.setAlpha(.5f);
                ia.nextButton.setEnabled(false);
            }

            // Only after a recitation has started, every 50th forward step shows the interstitial
            // or requests one; forward and back keep separate counts.
            if (ia.reciteStarted) {
                ia.nextClickCount += 1;

                if (ia.nextClickCount == 50) {
                    InterstitialAd mInterstitialAd = ia.interstitialAd;

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(ia);
                    } else {
                        ia.loadAd();
                    }
                    ia.nextClickCount = 0;
                }
            }
        } else {
            final ReciteActivity ia = activity;

            ia.reciteButton.setText("Recite");
            // Leaving the last verse re-enables forward.
            if (ia.currentIndex == 390) {
                ia.nextButton.setAlpha(1f);
                ia.nextButton.setEnabled(true);
            }

            // Back is disabled at 0 and forward at 390, so the index stays in range only while
            // those button states hold.
            int index = ia.currentIndex - 1;

            String subvers = (String) verses.get(index);
            ia.meaningText.setText(subvers.substring(114));

            ia.name = subvers.substring(22, 62);
            ia.transliteration = subvers.substring(63, 103);
            ia.numberValue = subvers.substring(105, 112);

            ia.nameText.setText(ia.name.trim());
            ia.transliterationText.setText(ia.transliteration.trim());
            ia.verseNumberText.setText(ia.numberValue.trim());

            ia.startPosition = Integer.parseInt(subvers.substring(0, 7));
            ia.clipDuration = Integer.parseInt(subvers.substring(8, 15));
            ia.currentIndex = index;

            if (index == 0) {
                ia.previousButton.setAlpha(.5f);
                ia.previousButton.setEnabled(false);
            }

            if (ia.reciteStarted) {
                ia.previousClickCount += 1;

                if (ia.previousClickCount == 50) {
                    InterstitialAd mInterstitialAd = ia.interstitialAd;

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(ia);
                    } else {
                        ia.loadAd();
                    }
                    ia.previousClickCount = 0;
                }
            }
        }
    }
}
