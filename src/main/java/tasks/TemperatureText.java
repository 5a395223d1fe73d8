package tasks;

import android.widget.TextView;

/**
 * Text helper of the weather rows.
 */
public final class TemperatureText {

    private TemperatureText() {
    }

    /**
     * Shows the value followed by its unit, e.g. 21 and "°" give "21°".
     */
    public static void setTemperatureText(int value, String unit, TextView view) {
        view.setText(value + unit);
    }
}
