/*
 * Reads a text appearance style once and applies it to a TextPaint: size, color, shadow, letter
 * spacing and typeface. The typeface is cached in font, and fontResolved marks when no further
 * load should be tried. getFont loads synchronously and falls back through resolveTypeface.
 * fetchFontAsync reports through a callback, either at once or after ResourcesCompat finishes
 * through TextAppearanceFontCallback, which stores the result. applyFontToPaint combines these: a
 * cached font is applied directly, otherwise a fallback is applied now and replaced when the fetch
 * completes.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

public final class TextAppearance {
    /**
     * The cached typeface; it is null until resolveTypeface, getFont or a finished fetch fills it.
     */
    public Typeface font;
    public final String fontFamilyName;
    public final int fontFamilyIndex;
    public final int fontResourceId;
    /**
     * Once true, getFont returns font without loading. It is set by getFont, by fetchFontAsync
     * when there is no resource or loading throws, and by TextAppearanceFontCallback on either
     * outcome.
     */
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
        // Each default applies when the style leaves that attribute unset.
        TypedArray attributes = context.obtainStyledAttributes(styleId, R.styleable.TextAppearance);
        this.textSize = attributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
        this.textColor = MaterialResources.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColor);
        MaterialResources.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColorHint);
        MaterialResources.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = attributes.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        // Defaults to 1, which resolveTypeface maps to sans serif.
        this.fontFamilyIndex = attributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // The font comes from the library's fontFamily when set, otherwise from android:fontFamily.
        int fontAttr = R.styleable.TextAppearance_fontFamily;
        if (!attributes.hasValue(R.styleable.TextAppearance_fontFamily)) {
            fontAttr = R.styleable.TextAppearance_android_fontFamily;
        }
        // This is 0 when no font resource is set; the family name read next may then still hold a
        // name, or be null.
        this.fontResourceId = attributes.getResourceId(fontAttr, 0);
        this.fontFamilyName = attributes.getString(fontAttr);
        attributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = MaterialResources.getColorStateList(context, attributes, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = attributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = attributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = attributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        attributes.recycle();
        TypedArray spacingAttributes = context.obtainStyledAttributes(styleId, R.styleable.MaterialTextAppearance);
        // hasValue separates an unset spacing from an explicit 0, so applyTypefaceToPaint leaves
        // the paint's spacing alone when the style did not set it.
        this.hasLetterSpacing = spacingAttributes.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = spacingAttributes.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0f);
        spacingAttributes.recycle();
    }

    /**
     * Fills font only while it is null, trying the family name with textStyle first and the
     * generic family second; a font that is already loaded is kept.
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
            // Index 1 gives sans serif, 2 serif, 3 monospace, and any other value the default;
            // index 3 with textStyle 1 ends as Typeface.create(MONOSPACE, 1), a bold monospace.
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
     * Loads the font resource synchronously at most once; later calls return the cached result.
     */
    public final Typeface getFont(Context context) {
        if (this.fontResolved) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                // A null result clears font, so resolveTypeface below supplies a fallback.
                Typeface loaded = ResourcesCompat.getFont(context, this.fontResourceId);
                this.font = loaded;
                if (loaded != null) {
                    this.font = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e) {
                // Other exceptions are logged, while missing or unsupported resources fall through
                // silently; both paths end in the fallback.
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        resolveTypeface();
        // Set even when loading failed, so a failing resource is not retried.
        this.fontResolved = true;
        return this.font;
    }

    /**
     * Reports the font through the callback. It reports at once, with immediate true, when the
     * font is already resolved or there is no resource; otherwise ResourcesCompat reports it
     * later.
     */
    public final void fetchFontAsync(Context context, TextAppearanceFontCallback callback) {
        if (isFontResourceAvailable(context)) {
            // A cached resource loads synchronously here, and getFont marks it resolved, so the
            // callback below fires at once.
            getFont(context);
        } else {
            // Otherwise font gets a fallback now, which is what the immediate path reports when
            // resourceId is 0.
            resolveTypeface();
        }
        int resourceId = this.fontResourceId;
        if (resourceId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            callback.onFontRetrieved(this.font, true);
            return;
        }
        try {
            text.appearance.TextAppearanceFontCallback fontCallback = new text.appearance.TextAppearanceFontCallback(this, callback);
            // A restricted context fails as a security violation instead of loading.
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                // TextAppearanceFontCallback stores the styled font, sets fontResolved and
                // forwards the font with immediate false.
                ResourcesCompat.getFont(context, resourceId, new TypedValue(), Typeface.NORMAL, fontCallback);
            }
        } catch (Resources.NotFoundException e) {
            // Marked resolved so getFont stops retrying; missing resources report font-not-found,
            // other errors a load error.
            this.fontResolved = true;
            callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontResolved = true;
            callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /**
     * Checks only the ResourcesCompat cache and never loads; it returns false for resource id 0 or
     * a restricted context.
     */
    public final boolean isFontResourceAvailable(Context context) {
        int resourceId = this.fontResourceId;
        Typeface typeface = null;
        if (resourceId != 0) {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, resourceId);
            }
        }
        return typeface != null;
    }

    /**
     * Sets the font first, then color and shadow, each picked for the paint's current
     * drawableState.
     */
    public final void applyToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        applyFontToPaint(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // Without a text color, the paint is set to black.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : Color.BLACK);
        ColorStateList shadowColors = this.shadowColor;
        // Without a shadow color the shadow color is 0, fully transparent, while radius and
        // offsets are still applied.
        int colorForState = shadowColors != null ? shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorForState);
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        if (isFontResourceAvailable(context)) {
            applyTypefaceToPaint(context, textPaint, getFont(context));
            return;
        }
        // The fallback is applied first so the paint has a usable typeface while the fetch runs.
        // With resource id 0 the fetch completes at once and applies the same font a second time.
        resolveTypeface();
        applyTypefaceToPaint(context, textPaint, this.font);
        fetchFontAsync(context, new PaintFontCallback(this, context, textPaint, callback));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // The configuration-adjusted typeface is used only when maybeCopyWithFontWeightAdjustment
        // returns one.
        Typeface adjusted = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Emulate bold/italic that the typeface itself does not provide.
        int missingStyle = this.textStyle & (~typeface.getStyle());
        // Bit 1 is bold and bit 2 italic; textStyle 3 on a bold typeface leaves 2, giving no fake
        // bold but a -0.25 skew.
        textPaint.setFakeBoldText((missingStyle & 1) != 0);
        textPaint.setTextSkewX((missingStyle & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Letter spacing is changed only when the style set it.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
