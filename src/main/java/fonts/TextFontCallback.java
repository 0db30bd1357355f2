package fonts;

import android.graphics.Typeface;

/**
 * Hears that a text font loaded, or why it did not.
 */
public abstract class TextFontCallback {
    public final int kind;

    public TextFontCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onFontLoaded(Typeface typeface, boolean immediate);

    public abstract void onFontFailed(int reason);
}
