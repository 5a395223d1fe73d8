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
    public static int resolveThemeColor(@NonNull View id2, @AttrRes int  id) {
        return MaterialColors.getColor(
                id2.getContext(),
                id,
                id2.getClass().getCanonicalName());
    }

    // Lays c2, with its alpha scaled by the given fraction, over c
    @ColorInt
    public static int blendColors(@FloatRange(from = 0.0, to = 1.0)
                                   float  id2,
                           @ColorInt int  c, @ColorInt int  c2) {
        // Example: c2 alpha 200 with fraction 0.5 gives alpha 100; fraction 0 gives alpha 0,
        // leaving c unchanged.
        final int id = Math.round(Color.alpha(c2) * id2);
        return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(c2, id),
                c);
    }

}
