package textlayout;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Holds the typeface a text view is to show.
 */
public final class TextHelper {
    public final TextView view;
    public Typeface typeface;

    public TextHelper(TextView view) {
        this.view = view;
    }

    /** Takes the typeface and tells whether it changed. */
    public boolean applyTypeface(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    /** Puts the typeface on the view, which lays itself out again; force asks no more of it. */
    public void refresh(boolean force) {
        view.setTypeface(typeface);
    }
}
