/*
 * Robolectric tests for the verse list and the recitation screen. They check that tapping a row
 * opens the matching verse, and that playback locks navigation until its clip ends. They also
 * cover the end-stops of the step and text-size buttons, and when the interstitial ad is shown.
 * Each test builds activities through setup(), and advances time with ShadowLooper, so that
 * handlers and playback posted to the main looper run.
 */
package com.bradenia.vishnusahasranamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AudioFocusListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VerseTest {

    /**
     * Runs before every test, so each ReciteActivity finds media registered for the recitation
     * audio.
     */
    @Before
    public void registerMedia() {
        PlayFullSongTest.registerMedia(R.raw.sdkabh);
    }

    private static ReciteActivity openVerse(int index) {
        // The extra is a zero-based index: 0 opens verse 1 and 390 opens verse 391.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReciteActivity.class).putExtra("message-key", index);
        return Robolectric.buildActivity(ReciteActivity.class, intent).setup().get();
    }

    /** Every view shows verse number (index + 1) of the placeholder table. */
    private static void assertShowsVerse(ReciteActivity recite, int number) {
        assertEquals("Name " + number, recite.nameText.getText().toString());
        assertEquals("Transliteration " + number, recite.transliterationText.getText().toString());
        assertEquals(String.valueOf(number), recite.verseNumberText.getText().toString());
        assertEquals("Verse " + number + " meaning", recite.meaningText.getText().toString());
        // Each verse's clip starts 3000 ms after the previous one; verse 3 starts at (3 - 1) *
        // 3000 = 6000.
        assertEquals((number - 1) * 3000, recite.startPosition);
    }

    @Test
    public void listShowsEveryVerseAndATapOpensIt() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        RecyclerView verses = list.findViewById(R.id.verseRecyclerView);
        // Measuring and laying out the RecyclerView makes it bind rows, without which getChildAt
        // would return null.
        verses.measure(0, 0);
        verses.layout(0, 0, 480, 4000);
        // 391 rows, so the valid indexes run from 0 to 390.
        assertEquals(391, verses.getAdapter().getItemCount());
        assertEquals(1, verses.getItemDecorationCount());
        TextView third = (TextView) verses.getChildAt(2);
        assertEquals("Verse 3 meaning", third.getText().toString());

        third.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The third row has position 2, which is passed on unchanged as the index.
        assertEquals(2, opened.getIntExtra("message-key", -1));
        ReciteActivity recite = Robolectric.buildActivity(ReciteActivity.class, opened).setup().get();
        assertShowsVerse(recite, 3);
        assertTrue(recite.previousButton.isEnabled());
        assertTrue(recite.nextButton.isEnabled());
    }

    @Test
    public void listOfALanguageWithoutItsTableIsEmpty() {
        // Stores a language choice before the list is built, so the adapter is created for that
        // language.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putString("selectedLanguageKey", "Tamil").commit();
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        RecyclerView verses = list.findViewById(R.id.verseRecyclerView);
        assertEquals(0, verses.getAdapter().getItemCount());
    }

    @Test
    public void reciteLocksNavigationUntilTheClipEnds() {
        // Index 5 is verse 6, whose clip starts at 5 * 3000 = 15000 ms.
        ReciteActivity recite = openVerse(5);
        recite.reciteButton.performClick();
        assertTrue(recite.mediaPlayer.isPlaying());
        assertFalse(recite.reciteButton.isEnabled());
        assertFalse(recite.nextButton.isEnabled());
        assertFalse(recite.previousButton.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one second of playback from 15000 ms, the position is 16000.
        assertEquals(16000, recite.mediaPlayer.getCurrentPosition());

        // Three seconds in total have now passed, which covers the whole 3000 ms clip, so the
        // completion handling has run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(recite.mediaPlayer.isPlaying());
        assertEquals("Replay", recite.reciteButton.getText().toString());
        assertTrue(recite.reciteButton.isEnabled());
        assertTrue(recite.nextButton.isEnabled());
        assertTrue(recite.previousButton.isEnabled());
    }

    @Test
    public void permanentFocusLossReleasesThePlayerAndGivesUpFocus() {
        ReciteActivity recite = openVerse(0);
        // The listener gets the activity it acts on, so a focus change reaches that activity's
        // player.
        AudioFocusListener listener = new AudioFocusListener(recite, 1);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(recite.mediaPlayer);
        AudioManager audioManager = (AudioManager) recite.getSystemService(Context.AUDIO_SERVICE);
        // The shadow records the listener passed when focus was abandoned, which proves this same
        // listener gave focus up.
        assertEquals(listener, shadowOf(audioManager).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void stepsFillEveryViewAndStopAtTheEnds() {
        ReciteActivity first = openVerse(0);
        assertFalse(first.previousButton.isEnabled());
        first.nextButton.performClick();
        assertShowsVerse(first, 2);
        // Every clip lasts 3000 ms, the same spacing as the start positions.
        assertEquals(3000, first.clipDuration);
        // Stepping to another verse turns a "Replay" label back to "Recite".
        assertEquals("Recite", first.reciteButton.getText().toString());
        assertTrue(first.previousButton.isEnabled());
        first.previousButton.performClick();
        assertShowsVerse(first, 1);
        assertFalse(first.previousButton.isEnabled());

        // 390 is the last index, so the next button starts disabled.
        ReciteActivity last = openVerse(390);
        assertFalse(last.nextButton.isEnabled());
        last.previousButton.performClick();
        assertShowsVerse(last, 390);
        assertTrue(last.nextButton.isEnabled());
        last.nextButton.performClick();
        assertShowsVerse(last, 391);
        assertFalse(last.nextButton.isEnabled());
    }

    @Test
    public void everyFiftiethStepAfterARecitationShowsTheInterstitial() {
        ReciteActivity recite = openVerse(0);
        // The interstitial load answers through the main looper, so the ad field is set only once
        // the looper idles.
        ShadowLooper.idleMainLooper();
        assertNotNull(recite.interstitialAd);
        // These 60 steps move the activity to index 60.
        for (int i = 0; i < 60; i++) {
            recite.nextButton.performClick();
        }
        assertNotNull("no step counts before a recitation", recite.interstitialAd);

        recite.reciteButton.performClick();
        // Lets the 3000 ms clip finish, so stepping counts from here on.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        for (int i = 0; i < 49; i++) {
            recite.nextButton.performClick();
        }
        assertNotNull(recite.interstitialAd);
        // The 50th counted step shows the ad, whose callback reports it shown and dismissed at
        // once, leaving the field null.
        recite.nextButton.performClick();
        assertNull("shown and dismissed", recite.interstitialAd);
        for (int i = 0; i < 50; i++) {
            recite.previousButton.performClick();
        }
        // Idling delivers the new load's result to the ad field.
        ShadowLooper.idleMainLooper();
        assertNotNull("a new one was asked for", recite.interstitialAd);
    }

    @Test
    public void textSizeButtonsStopAtTheirEnds() {
        ReciteActivity recite = openVerse(0);
        // Twelve presses go past the upper limit, so the size stays at 42 and the button is
        // disabled.
        for (int i = 0; i < 12; i++) {
            recite.increaseTextButton.performClick();
        }
        assertEquals(42f, recite.textSize, 0f);
        assertFalse(recite.increaseTextButton.isEnabled());
        for (int i = 0; i < 20; i++) {
            recite.decreaseTextButton.performClick();
        }
        assertEquals(22f, recite.textSize, 0f);
        assertFalse(recite.decreaseTextButton.isEnabled());
        // getTextSize returns pixels, so 22 sp is multiplied by the scaled density; the tolerance
        // allows for float rounding.
        assertEquals(22f * recite.getResources().getDisplayMetrics().scaledDensity, recite.meaningText.getTextSize(), 0.01f);
    }
}
