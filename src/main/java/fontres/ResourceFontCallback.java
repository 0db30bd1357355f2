package fontres;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Hears how a font resource load ended.
 */
public abstract class ResourceFontCallback extends ResourcesCompat.FontCallback {
    public abstract void onLoaded(Typeface typeface);

    public abstract void onFailed(int reason);

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        onLoaded(typeface);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        onFailed(reason);
    }

    /** Reports the failure on the main thread, as a load would. */
    public final void failAsync(int reason) {
        callbackFailAsync(reason, null);
    }
}
