package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import fontres.FontResources;

import fonts.TextFontCallback;

import resources.ResourceUtils;

import styles.Styleables;

import typefaces.TypefaceUtils;

/**
 * Text styling read from a text-appearance style; the font is resolved lazily and cached once
 * fontResolved is set.
 */
public final class TextAppearance {
    public Typeface font;
    public final String fontFamilyName;
    public final int fontFamilyIndex;
    public final int fontResourceId;
    public boolean fontResolved;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final ColorStateList textColor;
    public float textSize;

    public TextAppearance(Context context, int styleId) {
        // Indices below are positions in TEXT_APPEARANCE_ATTRS; each default applies when the
        // style leaves that attribute unset.
        TypedArray attributes = context.obtainStyledAttributes(styleId, Styleables.TEXT_APPEARANCE_ATTRS);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = ResourceUtils.getColorStateList(context, attributes, 3);
        ResourceUtils.getColorStateList(context, attributes, 4);
        ResourceUtils.getColorStateList(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        // Default 1 selects sans-serif in resolveTypeface.
        this.fontFamilyIndex = attributes.getInt(1, 1);
        // The font comes from attribute 12 when set, otherwise from attribute 10.
        int fontAttr = 12;
        if (!attributes.hasValue(12)) {
            fontAttr = 10;
        }
        this.fontResourceId = attributes.getResourceId(fontAttr, 0);
        this.fontFamilyName = attributes.getString(fontAttr);
        attributes.getBoolean(14, false);
        this.shadowColor = ResourceUtils.getColorStateList(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        // Every value must be read before this recycle, which comes before the second array is
        // obtained.
        attributes.recycle();
        TypedArray spacingAttributes = context.obtainStyledAttributes(styleId, Styleables.LETTER_SPACING_ATTRS);
        // Tracked separately so an explicit spacing of 0 is still applied, while an unset one
        // leaves the paint's value alone.
        this.hasLetterSpacing = spacingAttributes.hasValue(0);
        this.letterSpacing = spacingAttributes.getFloat(0, 0.0f);
        spacingAttributes.recycle();
    }

    /**
     * An existing font wins, then the family name, then the generic family; textStyle is applied
     * only to a font created here.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.font;
        int style = this.textStyle;
        if (typeface == null) {
            String familyName = this.fontFamilyName;
            if (familyName != null) {
                this.font = Typeface.create(familyName, style);
            }
        }
        if (this.font == null) {
            // Fall back to the generic family chosen by fontFamilyIndex.
            int family = this.fontFamilyIndex;
            if (family == 1) {
                this.font = Typeface.SANS_SERIF;
            } else if (family == 2) {
                this.font = Typeface.SERIF;
            } else if (family != 3) {
                this.font = Typeface.DEFAULT;
            } else {
                this.font = Typeface.MONOSPACE;
            }
            this.font = Typeface.create(this.font, style);
        }
    }

    /**
     * Returns the cached font once resolved. A restricted context skips the resource load, and in
     * every case resolveTypeface fills in a font if none was loaded.
     */
    public final Typeface getFont(Context context) {
        if (this.fontResolved) {
            return this.font;
        }
        if (!context.isRestricted()) {
            // Missing or unsupported font resources are ignored silently; other errors are logged.
            // Both fall through to the fallback.
            try {
                Typeface loaded = FontResources.getFont(context, this.fontResourceId);
                this.font = loaded;
                if (loaded != null) {
                    this.font = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        resolveTypeface();
        this.fontResolved = true;
        return this.font;
    }

    /**
     * Sets a usable font synchronously first. The callback then hears at once, with immediate
     * true, when nothing is pending; otherwise it hears after the asynchronous load.
     */
    public final void fetchFontAsync(Context context, TextFontCallback callback) {
        if (isFontResourceAvailable(context)) {
            getFont(context);
        } else {
            resolveTypeface();
        }
        int resourceId = this.fontResourceId;
        // Resource id 0 means there is no font resource to wait for.
        if (resourceId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            callback.onFontLoaded(this.font, true);
            return;
        }
        try {
            TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback(this, callback);
            ThreadLocal threadLocal = FontResources.tempValues;
            // A restricted context fails with reason -4 instead of loading.
            if (context.isRestricted()) {
                fontCallback.failAsync(-4);
            } else {
                FontResources.loadFont(context, resourceId, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // Marked resolved so getFont stops retrying; missing resources report reason 1, other
            // errors -3.
            this.fontResolved = true;
            callback.onFontFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontResolved = true;
            callback.onFontFailed(-3);
        }
    }

    /**
     * True only for a nonzero resource id that loadFont returns without a callback; id 0 or a
     * restricted context gives false.
     */
    public final boolean isFontResourceAvailable(Context context) {
        int resourceId = this.fontResourceId;
        Typeface typeface = null;
        if (resourceId != 0) {
            ThreadLocal threadLocal = FontResources.tempValues;
            if (!context.isRestricted()) {
                typeface = FontResources.loadFont(context, resourceId, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, TextFontCallback callback) {
        applyFontToPaint(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // Colours are picked for the paint's drawableState. No text colour gives opaque black
        // (0xFF000000), and no shadow colour gives 0, which is fully transparent.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList shadowColors = this.shadowColor;
        int colorForState = shadowColors != null ? shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorForState);
    }

    /**
     * A font available now is applied directly. Otherwise the fallback goes on the paint at once,
     * and PaintFontCallback replaces it when the load completes.
     */
    public final void applyFontToPaint(Context context, TextPaint textPaint, TextFontCallback callback) {
        if (isFontResourceAvailable(context)) {
            applyTypefaceToPaint(context, textPaint, getFont(context));
            return;
        }
        resolveTypeface();
        applyTypefaceToPaint(context, textPaint, this.font);
        fetchFontAsync(context, new PaintFontCallback(this, context, textPaint, callback));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // The configuration-adjusted typeface is used only when adjustForConfiguration returns
        // one.
        Typeface adjusted = TypefaceUtils.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Emulate bold/italic that the typeface itself does not provide.
        int missingStyle = this.textStyle & (~typeface.getStyle());
        // Example: textStyle 3 (bold and italic) with a bold typeface (style 1) leaves 2, so only
        // the -0.25 skew is applied.
        textPaint.setFakeBoldText((missingStyle & 1) != 0);
        textPaint.setTextSkewX((missingStyle & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
