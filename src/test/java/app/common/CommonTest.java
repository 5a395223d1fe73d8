/*
 * Robolectric tests for common helpers: DiagnosticInfo built from stored SDK ids or from an
 * exception chain, TimedTaskRunner's handling of a failing task, and ViewUtils.retainOnlyView.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.loader.SdkContext;
import diagnostics.StackTraceProcessor;
import settings.Setting;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SdkContext sdk = new SdkContext(app, "key");

    @Test
    public void diagnosticInfoKeepsIdsAndRandomBucket() {
        // commit() writes the legacy id synchronously, so DiagnosticInfo reads it as className
        // right after.
        app.getSharedPreferences("com.applovin.sdk.shared", 0).edit().putString(Setting.LEGACY_ID.key, "legacy-1").commit();
        DiagnosticInfo first = new DiagnosticInfo(sdk);
        assertEquals("legacy-1", first.className);
        // cause is a 36-character id that a second DiagnosticInfo sees unchanged, so it is stored
        // and reused.
        assertEquals(36, ((String) first.cause).length());
        assertEquals(first.cause, new DiagnosticInfo(sdk).cause);
        // The bucket lies in 1 to 100 and is returned again on the next call, so it is created
        // once and kept.
        int bucket = Integer.parseInt(DiagnosticInfo.getOrCreateRandomNumber(sdk));
        assertTrue(bucket >= 1 && bucket <= 100);
        assertEquals(String.valueOf(bucket), DiagnosticInfo.getOrCreateRandomNumber(sdk));
    }

    @Test
    public void diagnosticInfoWrapsTheCauseChain() {
        // StackTraceProcessor(4) is expected to leave four trace elements. The nested IOException
        // becomes a DiagnosticInfo cause whose own cause is null.
        DiagnosticInfo info = new DiagnosticInfo(new RuntimeException("a", new IOException("b")), new StackTraceProcessor(4));
        assertEquals("a", info.message);
        assertEquals(4, ((StackTraceElement[]) info.stackTrace).length);
        DiagnosticInfo cause = (DiagnosticInfo) info.cause;
        assertEquals("java.io.IOException", cause.className);
        assertNull(cause.cause);
    }

    @Test
    public void timedTaskRunnerSwallowsErrorsAndClearsPending() {
        // The task always throws. run() must not let the exception escape and must still clear the
        // pending Timer.
        TimerHolder holder = new TimerHolder(() -> { throw new IllegalStateException(); }, sdk);
        holder.pending = new Timer(true);
        new TimedTaskRunner(holder).run();
        assertNull(holder.pending);
    }

    @Test
    public void retainOnlyViewKeepsTheOneChild() {
        FrameLayout parent = new FrameLayout(app);
        View kept = new View(app);
        parent.addView(new View(app));
        parent.addView(kept);
        parent.addView(new View(app));
        // Only the kept view stays of the three children, and passing a view that is not a child
        // removes every child.
        ViewUtils.retainOnlyView(parent, kept);
        assertEquals(1, parent.getChildCount());
        assertEquals(kept, parent.getChildAt(0));
        ViewUtils.retainOnlyView(parent, new View(app));
        assertEquals(0, parent.getChildCount());
    }
}
