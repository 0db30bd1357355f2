package typefaces;

import android.content.res.Configuration;
import android.graphics.Typeface;

public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    /** A copy adjusted for the configuration's font weight, or null when there is none to apply. */
    public static Typeface adjustForConfiguration(Configuration configuration, Typeface typeface) {
        return com.google.android.material.resources.TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, typeface);
    }
}
