/*
 * Drives one SuspendContinuation through resume attempts before and after it is invoked with a
 * CancellationException, expecting canResume to succeed first and to refuse last.
 */
package app.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CancellationException;

public class SuspendContinuationTest {
    @Test
    public void resumesUntilCancelled() {
        SuspendContinuation<Object> select = new SuspendContinuation<>();
        assertTrue(select.canResume("first", null));
        assertEquals(1, select.tryResume("second"));
        // After the cancellation, tryResume is expected to return 2 instead of 1.
        select.invoke(new CancellationException());
        assertEquals(2, select.tryResume("third"));
        assertFalse(select.canResume("fourth", null));
    }
}
