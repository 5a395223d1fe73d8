package display;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * Keeps the status bar's icons readable on the colour the screen has just given the bar: dark
 * icons on a light bar, light icons on a dark one.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setUp(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int color = activity.getWindow().getStatusBarColor();
        boolean light = Color.luminance(color) > 0.5f;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
