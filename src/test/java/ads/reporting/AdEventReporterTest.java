/*
 * Robolectric tests for AdEventReporter, which keeps zone events per ad format and sends them to
 * the flush_zones endpoint. enable() registers a handler on ConnectionManager that keeps each
 * request body for the assertions. It also turns reporting on in the settings and marks the
 * reporter ready. Reports made before that call are not recorded.
 */
package ads.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.network.a_2;
import com.applovin.mediation.MaxAdFormat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ad.loader.SdkContext;
import app.network.http.ConnectionManager;
import settings.Keys;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdEventReporterTest {
    private final SdkContext sdk = new SdkContext(RuntimeEnvironment.getApplication(), "key");
    private final AdEventReporter reporter = new AdEventReporter(sdk);
    private final List<JSONObject> flushed = new ArrayList<>();

    private void enable() {
        // The handler returns null and only stores the body of each request sent to this URL.
        ConnectionManager.register("http://127.0.0.1/zones/1.0/flush_zones", (url, request) -> {
            flushed.add(((a_2<?>) request).body);
            return null;
        });
        sdk.set(Keys.AD_EVENT_REPORTING_ENABLED, true);
        // Both the setting and the ready flag are set, since the reporter is expected to record
        // only once enable() has run.
        reporter.ready.set(true);
    }

    @Test
    public void recordsZoneEventsAndFlushesThemOnReset() throws Exception {
        TaskFactory zone = new TaskFactory("z1", MaxAdFormat.BANNER);
        // Before enable() the banner holder stays empty after a report.
        reporter.reportWaterfallError(zone, true, 204);
        assertTrue(((AdHolder) reporter.handlersByFormat.get(MaxAdFormat.BANNER)).items.isEmpty());
        enable();
        reporter.reportWaterfallError(zone, true, 204);
        // An ad event for the same zone follows the waterfall error as the second event.
        reporter.reportAdEvent(new AppLovinAdBase(new JSONObject("{ad_id:7}"), zone, sdk), true, false);
        AdHolder holder = (AdHolder) reporter.handlersByFormat.get(MaxAdFormat.BANNER);
        // Resetting the banner holder flushes it. The body carries trigger code 3 and the zone's
        // events in report order, error 204 then ad 7, and the holder is emptied.
        new ResetReceiver(holder).onReceive(RuntimeEnvironment.getApplication(), new Intent(), null);
        ShadowLooper.idleMainLooper();
        JSONObject body = flushed.get(0);
        assertEquals(3, body.getInt("trigger_code"));
        JSONObject sent = body.getJSONArray("zones").getJSONObject(0);
        assertEquals(204, sent.getJSONArray("events").getJSONObject(0).getInt("error_code"));
        assertEquals(7, sent.getJSONArray("events").getJSONObject(1).getLong("ad_id"));
        assertTrue(holder.items.isEmpty());
    }

    /** A zone whose format has no holder, such as native, reports nothing and does not throw. */
    @Test
    public void zoneOfAFormatWithoutAHolderIsNotReported() throws Exception {
        enable();
        // Native has no holder, so its reports must neither throw nor reach the endpoint.
        TaskFactory zone = new TaskFactory("zn", MaxAdFormat.NATIVE);
        reporter.reportWaterfallError(zone, false, 204);
        reporter.reportAdEvent(new AppLovinAdBase(new JSONObject("{ad_id:8}"), zone, sdk), false, false);
        ShadowLooper.idleMainLooper();
        assertTrue(flushed.isEmpty());
    }

    @Test
    public void unknownZoneIsSentAtOnce() throws Exception {
        enable();
        // A zone with no format is sent without waiting for a reset, with trigger code 6 and no
        // format field.
        reporter.reportWaterfallError(new TaskFactory("zx", null), false, 5);
        ShadowLooper.idleMainLooper();
        JSONObject body = flushed.get(0);
        assertEquals(6, body.getInt("trigger_code"));
        assertFalse(body.has("format"));
        assertEquals("zx", body.getJSONArray("zones").getJSONObject(0).getString("id"));
    }
}
