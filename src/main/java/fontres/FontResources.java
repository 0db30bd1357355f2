package fontres;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font resources, loaded through androidx.core's ResourcesCompat.
 */
public final class FontResources {
    public static final ThreadLocal<TypedValue> tempValues = new ThreadLocal<>();

    private FontResources() {
    }

    /** The font now; throws Resources.NotFoundException for an id that names none. */
    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /**
     * With cachedOnly, the font already loaded or null; otherwise a load that tells its callback.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, ResourceFontCallback callback, boolean fromLayoutInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}
