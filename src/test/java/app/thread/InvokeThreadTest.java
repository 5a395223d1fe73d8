/*
 * Starts an InvokeThread around a lambda that records the thread it runs on, joins it, and expects
 * that thread to be the InvokeThread itself rather than the test's thread.
 */
package app.thread;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import kotlin.Unit;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

public class InvokeThreadTest {
    @Test
    public void runsTheActionOnItsOwnThread() throws InterruptedException {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        InvokeThread thread = new InvokeThread(() -> {
            ranOn.set(Thread.currentThread());
            return Unit.INSTANCE;
        });
        thread.start();
        thread.join();
        assertSame(thread, ranOn.get());
        assertNotSame(Thread.currentThread(), ranOn.get());
    }
}
