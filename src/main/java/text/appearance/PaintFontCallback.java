package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import fonts.TextFontCallback;

public final class PaintFontCallback extends TextFontCallback {
    public final TextAppearance appearance;
    public final TextFontCallback callback;
    public final Context context;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, TextFontCallback callback) {
        super(0);
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    /**
     * Failure is passed on unchanged; the paint keeps whatever typeface it already has.
     */
    @Override
    public final void onFontFailed(int reason) {
        this.callback.onFontFailed(reason);
    }

    /**
     * The paint gets the typeface, style emulation, size and spacing before the wrapped callback
     * hears of it.
     */
    @Override
    public final void onFontLoaded(Typeface typeface, boolean immediate) {
        Context context = this.context;
        TextPaint textPaint = this.paint;
        this.appearance.applyTypefaceToPaint(context, textPaint, typeface);
        this.callback.onFontLoaded(typeface, immediate);
    }
}
