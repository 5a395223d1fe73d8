package tasks;

import android.widget.TextView;

/**
 * Text helper of the weather rows.
 */
public final class BaseResponseTask {

    private BaseResponseTask() {
    }

    /**
     * Shows the value followed by its unit, e.g. 21 and "°" give "21°".
     */
    public static void setTemperatureText(StringBuilder builder, int value, String unit, TextView view) {
        builder.append(value).append(unit);
        view.setText(builder.toString());
    }
}
