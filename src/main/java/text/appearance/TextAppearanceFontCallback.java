/*
 * Bridges a ResourcesCompat font load back to a TextAppearance and a Material callback. On success
 * it applies the appearance's textStyle, caches the result in font, marks it resolved and forwards
 * it with immediate false. On failure it only marks resolved, leaving the fallback font, and
 * forwards the reason.
 */
package text.appearance;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class TextAppearanceFontCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final com.google.android.material.resources.TextAppearanceFontCallback callback;

    public TextAppearanceFontCallback(TextAppearance textAppearance, com.google.android.material.resources.TextAppearanceFontCallback callback) {
        this.appearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Marking the font resolved stops getFont from trying the resource again.
        this.appearance.fontResolved = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        this.appearance.font = Typeface.create(typeface, this.appearance.textStyle);
        this.appearance.fontResolved = true;
        this.callback.onFontRetrieved(this.appearance.font, false);
    }
}
