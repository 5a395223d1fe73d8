package timezone;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;

public class TimeZoneUtilsTest {
    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void formatsSignHoursAndMinutes() {
        DateTimeUtils.setCurrentMillisFixed(1_700_000_000_000L);
        assertEquals("GMT+05:30", TimeZoneUtils.formatOffset(DateTimeZone.forID("Asia/Kolkata")));
        assertEquals("GMT-09:30", TimeZoneUtils.formatOffset(DateTimeZone.forID("Pacific/Marquesas")));
        assertEquals("GMT+00:00", TimeZoneUtils.formatOffset(DateTimeZone.UTC));
    }

    @Test
    public void usesTheOffsetInForceNow() {
        DateTimeUtils.setCurrentMillisFixed(1_719_000_000_000L); // June 2024: summer time in New York
        assertEquals("GMT-04:00", TimeZoneUtils.formatOffset(DateTimeZone.forID("America/New_York")));
    }
}
