/*
 * Robolectric tests of helper classes the app uses. They cover a text appearance applied to a
 * paint, the same appearance loaded asynchronously from a font resource, the callback that passes
 * a font to a TextHelper, an ActivityResult round trip through a parcel, generated request codes,
 * and clearing a StoreViewModel's store.
 */
package com.bradenia.vishnusahasranamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.resources.TextAppearanceFontCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.result.ActivityResult;
import app.result.RequestCodeProvider;
import app.viewmodel.StoreViewModel;
import options.RequestOptions;
import text.appearance.FontApplyCallback;
import text.appearance.TextAppearance;
import textlayout.TextHelper;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void textAppearanceStylesAPaint() {
        TextAppearance button = new TextAppearance(context, com.google.android.material.R.style.TextAppearance_MaterialComponents_Button);
        TextPaint paint = new TextPaint();
        Typeface[] heard = {null};
        // The font is found synchronously here, so the callback runs before applyToPaint returns,
        // with immediate set to true, and the font is then kept on the appearance.
        button.applyToPaint(context, paint, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean immediate) {
                assertTrue(immediate);
                heard[0] = typeface;
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                throw new AssertionError(reason);
            }
        });
        // Text size is in sp, so 14sp becomes 14 times scaledDensity in pixels; for example, a
        // scaled density of 2 gives 28 px.
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(14 * sp, paint.getTextSize(), 0.01f);
        assertEquals(0.0892857143f, paint.getLetterSpacing(), 1e-6f);
        assertEquals(button.textColor.getDefaultColor(), paint.getColor());
        assertEquals("sans-serif-medium", button.fontFamilyName);
        assertSame(button.font, heard[0]);
        // getFont hands back the font already kept on the appearance instead of building another
        // one.
        assertSame(heard[0], button.getFont(context));

        // No family name: the generic family.
        TextAppearance plain = new TextAppearance(context, android.R.style.TextAppearance);
        assertNull(plain.fontFamilyName);
        assertFalse(plain.hasLetterSpacing);
        // Even without a family name, the appearance yields a font rather than null.
        assertNotNull(plain.getFont(context));
    }

    @Test
    public void aFontResourceThatIsNoFontFileFailsAsyncAndFallsBack() {
        // The style's fontFamily is a string resource, not a font file.
        TextAppearance label = new TextAppearance(context, com.google.android.material.R.style.TextAppearance_M3_Sys_Typescale_LabelLarge);
        int[] failure = {0};
        // fetchFontAsync sets a fallback font at once and reports the outcome later on the main
        // thread, so the failure reason only arrives after the looper runs.
        label.fetchFontAsync(context, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean immediate) {
                throw new AssertionError("loaded");
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                failure[0] = reason;
            }
        });
        assertNotNull("the family-name fallback is set at once", label.font);
        ShadowLooper.idleMainLooper();
        assertEquals(-3, failure[0]);
        // After the failure, the fallback font stays as the appearance's font and is what getFont
        // returns.
        assertSame(label.font, label.getFont(context));
    }

    @Test
    public void fontApplyCallbackHandsTheFontOnUnlessCancelled() {
        TextView view = new TextView(context);
        RequestOptions holder = new RequestOptions(0);
        holder.value = new TextHelper(view);
        // MONOSPACE is the fallback that the callback applies when retrieval fails. The holder's
        // value is the TextHelper that passes each font on to the view.
        FontApplyCallback callback = new FontApplyCallback(holder, Typeface.MONOSPACE);
        callback.onFontRetrieved(Typeface.SERIF, false);
        assertSame(Typeface.SERIF, view.getTypeface());
        callback.onFontRetrievalFailed(1);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        // Once cancelled is set, a later font is ignored and the view keeps the fallback it
        // already has.
        callback.cancelled = true;
        callback.onFontRetrieved(Typeface.SERIF, false);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
    }

    @Test
    public void activityResultSurvivesAParcel() {
        ActivityResult withIntent = roundTrip(new ActivityResult(-1, new Intent("pick").putExtra("verse", 7)));
        assertEquals(-1, withIntent.resultCode);
        assertEquals("pick", withIntent.data.getAction());
        assertEquals(7, withIntent.data.getIntExtra("verse", 0));
        // toString names -1 and 0 by their Activity constant names and prints any other code as a
        // plain number, as the code 5 case below shows.
        assertTrue(withIntent.toString().startsWith("ActivityResult{resultCode=RESULT_OK, data=Intent"));

        ActivityResult without = roundTrip(new ActivityResult(0, null));
        assertNull(without.data);
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", without.toString());
        assertEquals("ActivityResult{resultCode=5, data=null}", new ActivityResult(5, null).toString());
    }

    /**
     * Writes the result, rewinds to position 0 so reading starts at the first field, reads through
     * CREATOR, then returns the parcel to its pool.
     */
    private static ActivityResult roundTrip(ActivityResult result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ActivityResult back = ActivityResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void requestCodesLieAboveTheSixteenBitRange() {
        for (int i = 0; i < 1000; i++) {
            // Drawing 1000 codes gives a good chance of catching any generated value at or below
            // 65535.
            assertTrue((Integer) RequestCodeProvider.INSTANCE.invoke() > 0xFFFF);
        }
    }

    @Test
    public void clearingTheStoreClearsTheViewModel() {
        ViewModelStore store = new ViewModelStore();
        StoreViewModel model = new ViewModelProvider(store, StoreViewModel.FACTORY).get(StoreViewModel.class);
        store.clear();
        // Clearing a store whose model has no used entries succeeds and leaves size at 0.
        assertEquals(0, model.values.size);

        StoreViewModel holding = new ViewModelProvider(store, StoreViewModel.FACTORY).get(StoreViewModel.class);
        // Putting a String among the used entries makes clearing the store throw
        // ClassCastException, so clear casts each of the first size entries to a type other than
        // String.
        holding.values.entries = new Object[] {"stale"};
        holding.values.size = 1;
        assertThrows(ClassCastException.class, store::clear);
    }
}
