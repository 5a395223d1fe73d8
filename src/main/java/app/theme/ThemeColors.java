package app.theme;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

public final class ThemeColors {

    /**
     * Resolves the attribute against the view's own context, so themes applied to that view take
     * effect; the view's class name is passed along too.
     */
    @ColorInt
    public static int resolveThemeColor(@NonNull View view, @AttrRes int  colorAttr) {
        return MaterialColors.getColor(
                view.getContext(),
                colorAttr,
                view.getClass().getCanonicalName());
    }

    // Lays overlayColor, with its alpha scaled by the given fraction, over backgroundColor
    @ColorInt
    public static int blendColors(@FloatRange(from = 0.0, to = 1.0)
                                   float  overlayAlpha,
                           @ColorInt int  backgroundColor, @ColorInt int  overlayColor) {
        // Example: overlay alpha 200 with fraction 0.5 gives alpha 100; fraction 0 gives alpha 0,
        // leaving backgroundColor unchanged.
        final int alpha = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(overlayColor, alpha),
                backgroundColor);
    }

}
