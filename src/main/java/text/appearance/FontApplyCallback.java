/*
 * Forwards font results to a TextHelper kept in the holder's value field, and refreshes the helper
 * only when applyTypeface returns true.
 */
package text.appearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import options.RequestOptions;

import textlayout.TextHelper;

/**
 * Hands a font to the held text helper unless cancelled; on failure the fallback typeface is used.
 */
public final class FontApplyCallback extends TextAppearanceFontCallback {
    /**
     * While true, both callbacks return without touching the helper; nothing in this class sets
     * it.
     */
    public boolean cancelled;

    public final Typeface typeface;
    public final RequestOptions holder;

    public FontApplyCallback(RequestOptions requestOptions, Typeface typeface) {
        this.typeface = typeface;
        this.holder = requestOptions;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            // The holder's value is cast on each call, so it must hold a TextHelper by the time a
            // result arrives.
            TextHelper target = (TextHelper) this.holder.value;
            // On failure, the typeface given at construction is applied in place of a retrieved
            // one.
            if (target.applyTypeface(this.typeface)) {
                target.refresh(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean immediate) {
        if (!cancelled) {
            TextHelper target = (TextHelper) this.holder.value;
            if (target.applyTypeface(typeface)) {
                target.refresh(false);
            }
        }
    }
}
