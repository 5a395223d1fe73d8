/*
 * Runs the JSON network tasks under Robolectric against handlers registered in the static
 * ConnectionManager.handlers, which is cleared before each test. A handler records the full URL
 * and the request in the shared seen list and answers with parsed JSON. A request with no handler
 * for its URL is expected to fail with ConnectionManager.NO_NETWORK. Each task is run, then the
 * main looper is idled so callbacks posted there are delivered, and then the recorded entries are
 * checked by position.
 */
package app.network.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.network.a_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ad.loader.SdkContext;
import app.common.JsonUtils;
import app.network.http.ConnectionManager;
import settings.Keys;
import settings.Setting;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkTasksTest {
    private final SdkContext sdk = new SdkContext(RuntimeEnvironment.getApplication(), "key");
    /**
     * For each call they answer, handlers add the full URL and then the request; the first test's
     * callback adds its messages too, so entries are read by index in call order.
     */
    private final List<Object> seen = new ArrayList<>();

    @Before
    public void clearHandlers() {
        // Without this, a handler registered by an earlier test would answer this test's requests.
        ConnectionManager.handlers.clear();
    }

    /**
     * org.json accepts unquoted keys and single quotes, so replies can be written as {ok:1}.
     */
    private void answer(String url, String reply) {
        ConnectionManager.register(url, (full, request) -> {
            seen.add(full);
            seen.add(request);
            return new JSONObject(reply);
        });
    }

    @Test
    public void jsonRequestPostsPayloadAndPassesReplyOrFailure() throws Exception {
        sdk.identifiers.cuid = "u1";
        JsonRequest task = new JsonRequest("T", sdk) {
            public void fillPayload(JSONObject payload) { JsonUtils.putString(payload, "k", "v", sdk); }
            public String getEndpoint() { return "1.0/t"; }
            public int getTimeoutMs() { return 5; }
            public void onFailure(int code) { }
            public void run() { }
        };
        ConnectionManager.Callback<JSONObject> callback = new ConnectionManager.Callback<JSONObject>() {
            public void onSuccess(int code, JSONObject reply) { seen.add(code + " " + reply); }
            public void onFailure(int code) { seen.add("failed " + code); }
        };
        // No handler is registered yet, so this first send is expected to fail; idling delivers
        // that failure to the callback.
        task.sendRequest(task.createPayload(), callback);
        ShadowLooper.idleMainLooper();
        // The URL is Keys.API_ENDPOINT's default value followed by getEndpoint().
        answer(Keys.API_ENDPOINT.defaultValue + "1.0/t", "{ok:1}");
        task.sendRequest(task.createPayload(), callback);
        ShadowLooper.idleMainLooper();
        assertEquals("failed " + ConnectionManager.NO_NETWORK, seen.get(0));
        // Index 0 is the failure message, 1 and 2 are the second send's URL and request, and 3 is
        // its success message.
        a_2<?> request = (a_2<?>) seen.get(2);
        assertEquals("POST", request.method);
        assertEquals(5, request.timeoutMillis);
        // Besides k from fillPayload, the body is expected to carry cuid from the identifiers set
        // above and the SDK's random token.
        assertEquals("u1", request.body.getString("cuid"));
        assertEquals(sdk.getRandomToken(), request.body.getString("applovin_random_token"));
        assertEquals("v", request.body.getString("k"));
        // The reply is written back with quoted keys, after status code 200.
        assertEquals("200 {\"ok\":1}", seen.get(3));
    }

    @Test
    public void flushZonesSendsQueryAndBodyAndKeepsPersistedData() throws Exception {
        answer("http://127.0.0.1/zones/1.0/flush_zones", "{persisted_data:'pd1'}");
        // The first two arguments are expected in the body as trigger_code and
        // previous_trigger_code.
        new FlushZonesTask(2, 1, new JSONArray("[{id:'z1'}]"), MaxAdFormat.BANNER, sdk).run();
        ShadowLooper.idleMainLooper();
        String url = (String) seen.get(0);
        // The URL doubles as the assertion message, so a failure shows what the query held.
        assertTrue(url, url.contains("sdk_key=key") && url.contains("platform=android") && url.contains("dnt=true"));
        JSONObject body = ((a_2<?>) seen.get(1)).body;
        assertEquals("BANNER", body.getString("format"));
        assertEquals(2, body.getInt("trigger_code"));
        assertEquals(1, body.getInt("previous_trigger_code"));
        assertEquals("z1", body.getJSONArray("zones").getJSONObject(0).getString("id"));
        // The reply's persisted_data is expected to be saved in the persistent store.
        assertEquals("pd1", sdk.persistentStore.get(Setting.PERSISTED_DATA, null));
    }

    @Test
    public void fetchNextNativeAdLoadsAdsOrFails() {
        List<String> events = new ArrayList<>();
        AppLovinNativeAdLoadListener listener = new AppLovinNativeAdLoadListener() {
            public void onNativeAdsLoaded(List<AppLovinNativeAd> ads) { events.add("loaded " + ads.size()); }
            public void onNativeAdsFailedToLoad(int code) { events.add("failed " + code); }
        };
        // With no handler for the ad URL yet, this run is expected to report NO_NETWORK.
        new FetchNextNativeAdTask(sdk, listener).run();
        ShadowLooper.idleMainLooper();
        answer(Keys.AD_BACKUP_URL.defaultValue + "4.0/nad", "{native_ads:[{title:'a'},{title:'b'}]}");
        new FetchNextNativeAdTask(sdk, listener).run();
        ShadowLooper.idleMainLooper();
        assertEquals("[failed " + ConnectionManager.NO_NETWORK + ", loaded 2]", events.toString());
        // The first run reached no handler, so seen starts with the second run's URL.
        assertTrue((String) seen.get(0), ((String) seen.get(0)).contains("zone_id=native"));
    }
}
