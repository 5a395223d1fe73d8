/*
 * Checks that fromInt maps level numbers 0 to 6 onto LogLevel and throws for 7.
 */
package logging;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogLevelTest {
    @Test
    public void fromIntMapsTheLevelNumbers() {
        assertEquals(LogLevel.NONE, LogLevel.fromInt(0));
        assertEquals(LogLevel.WARN, LogLevel.fromInt(3));
        assertEquals(LogLevel.VERBOSE, LogLevel.fromInt(6));
    }

    /**
     * Seven lies past the table, so an array index exception results.
     */
    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void fromIntRejectsAnUnknownLevel() {
        LogLevel.fromInt(7);
    }
}
