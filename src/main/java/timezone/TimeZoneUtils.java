/*
 * Formats a Joda-Time zone's offset at the current instant as a GMT string with a sign, two-digit
 * hours and two-digit minutes.
 */
package timezone;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

import java.util.Locale;

public final class TimeZoneUtils {

    private TimeZoneUtils() {
    }

    /**
     * The zone's current offset from UTC as "GMT+05:30", "GMT-03:00" or "GMT+00:00".
     */
    public static String formatOffset(DateTimeZone zone) {
        int minutes = zone.getOffset(DateTimeUtils.currentTimeMillis()) / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        // The sign is taken before Math.abs, so -210 minutes gives '-', then 210/60 = 3 and 210%60
        // = 30, printed as "GMT-03:30".
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }
}
