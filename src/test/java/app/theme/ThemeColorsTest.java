/*
 * Checks ThemeColors on a view using the platform Material Light theme: it resolves a color
 * attribute through the view's context and blends an overlay color over a base by a fraction.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemeColorsTest {
    @Test
    public void resolvesTheViewsThemeColor() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.R.style.Theme_Material_Light);
        // The expected accent is read straight from the theme, and the TypedArray is recycled
        // after use.
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int accent = array.getColor(0, 0);
        array.recycle();
        View view = new View(context);
        assertEquals(accent, ThemeColors.resolveThemeColor(view, android.R.attr.colorAccent));
        try {
            // An attribute this theme does not define is expected to throw, with the view's class
            // named in the message.
            ThemeColors.resolveThemeColor(view, com.google.android.material.R.attr.colorSurface);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("android.view.View"));
        }
    }

    @Test
    public void blendsTheOverlayWithItsAlphaScaled() {
        int overlay = Color.argb(200, 0, 0, 0);
        // The overlay's alpha of 200/255 is scaled by 0.5 to 100/255, so each white channel
        // becomes 255 × (1 − 100/255) = 155; a fraction of 0 leaves white unchanged.
        assertEquals(Color.rgb(155, 155, 155), ThemeColors.blendColors(0.5f, Color.WHITE, overlay));
        assertEquals(Color.WHITE, ThemeColors.blendColors(0f, Color.WHITE, overlay));
    }
}
