package text.appearance;

import android.graphics.Typeface;

import fontres.ResourceFontCallback;

import fonts.TextFontCallback;

public final class TextAppearanceFontCallback extends ResourceFontCallback {
    public final TextAppearance appearance;
    public final TextFontCallback callback;

    public TextAppearanceFontCallback(TextAppearance textAppearance, TextFontCallback callback) {
        this.appearance = textAppearance;
        this.callback = callback;
    }

    /**
     * The font is left as it is but marked resolved, so getFont returns it without trying to load
     * again.
     */
    @Override
    public final void onFailed(int reason) {
        this.appearance.fontResolved = true;
        this.callback.onFontFailed(reason);
    }

    /**
     * textStyle is applied to the loaded typeface, and fontResolved is set before the callback
     * runs, so getFont called from it returns this font. immediate is false because the result
     * arrives after the request.
     */
    @Override
    public final void onLoaded(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        int style = textAppearance.textStyle;
        textAppearance.font = Typeface.create(typeface, style);
        textAppearance.fontResolved = true;
        TextFontCallback callback = this.callback;
        Typeface resolved = textAppearance.font;
        callback.onFontLoaded(resolved, false);
    }
}
