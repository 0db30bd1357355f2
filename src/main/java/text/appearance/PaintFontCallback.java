/*
 * Wraps a caller's callback for an asynchronous font fetch. A retrieved typeface is first applied
 * to the held TextPaint through the held TextAppearance and then passed on, while a failure is
 * passed on unchanged.
 */
package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;
    public final Context context;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean immediate) {
        // Applying before forwarding means the paint already holds the new typeface when the
        // caller's callback runs.
        this.appearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, immediate);
    }
}
