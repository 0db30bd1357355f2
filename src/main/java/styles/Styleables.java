package styles;

import com.google.android.material.R;

/**
 * Attribute arrays for TextAppearance: material's own text-appearance styleables, in the order
 * TextAppearance reads them.
 */
public final class Styleables {
    public static final int[] TEXT_APPEARANCE_ATTRS = R.styleable.TextAppearance;
    public static final int[] LETTER_SPACING_ATTRS = R.styleable.MaterialTextAppearance;

    private Styleables() {
    }
}
