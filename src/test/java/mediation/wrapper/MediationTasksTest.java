/*
 * Tests the mediation wrapper's tasks on Robolectric with a FakeAdapter that, like the test
 * listener, records into the shared events list. The tests cover one-time adapter initialization,
 * load failure and load timeout, showing an interstitial, and the timeout for the ad-hidden
 * callback.
 */
package mediation.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ad.loader.SdkContext;
import mediation.ad.AdInfo;
import mediation.ad.AdapterSpec;
import settings.Keys;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediationTasksTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SdkContext sdk = new SdkContext(activity, "key");
    /**
     * Static, because the adapter can be created by class name, outside any test instance. Each
     * test clears it first.
     */
    static final List<String> events = new ArrayList<>();

    public static final class FakeAdapter implements MaxInterstitialAdapter {
        public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener) {
            events.add("init");
            // Reports success at once, with no delay.
            listener.onCompletion(InitializationStatus.INITIALIZED_SUCCESS, null);
        }

        public void showInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
            events.add("show " + activity.getClass().getSimpleName());
            listener.onInterstitialAdDisplayed();
        }
    }

    private final MaxInterstitialAdapterListener listener = new MaxInterstitialAdapterListener() {
        public void onInterstitialAdLoaded() { events.add("loaded"); }
        public void onInterstitialAdLoadFailed(AdapterError error) { events.add("load failed " + error.getErrorCode()); }
        public void onInterstitialAdDisplayed() { events.add("displayed"); }
        public void onInterstitialAdDisplayFailed(AdapterError error) { events.add("display failed"); }
    };

    private AdapterWrapper wrapper(long timeoutMs) throws Exception {
        // The timeout_ms value in the spec sets how long a load may run before the wrapper reports
        // a timeout.
        return new AdapterWrapper(new AdapterSpec(new JSONObject().put("class", "Fake").put("timeout_ms", timeoutMs)),
                new FakeAdapter(), new MaxAdapterParametersImpl(new Bundle()), listener, sdk);
    }

    @Test
    public void initializesEachRequiredAdapterOnceThenReportsReady() throws Exception {
        events.clear();
        sdk.set(Keys.REQUIRED_ADAPTERS, FakeAdapter.class.getName());
        sdk.adapterInitializer.startInitialization(activity);
        // Calling it twice still initializes the adapter only once.
        sdk.adapterInitializer.startInitialization(activity);
        // Lets work posted to the main looper by initialization run.
        ShadowLooper.idleMainLooper();
        assertEquals("[init]", events.toString());
        JSONObject result = sdk.adapterInitializer.initResults.getJSONObject(0);
        assertEquals(FakeAdapter.class.getName(), result.getString("class"));
        // Status "1" is the recorded init status after INITIALIZED_SUCCESS.
        assertEquals("1", result.getString("init_status"));
        assertTrue(sdk.adaptersReady);
    }

    @Test
    public void loadFailureIsReportedAndTimeoutFiresWithoutALoad() throws Exception {
        events.clear();
        // A throwing load is reported at once as failure -1.
        new AdapterLoadTask(wrapper(1000), () -> { throw new IllegalStateException(); }, null).run();
        // A load that never answers is reported when its timeout passes.
        new AdapterLoadTask(wrapper(1000), () -> { }, null).run();
        // Advancing 1 s reaches the 1000 ms timeout. Only two events arrive, so the failed load is
        // not reported again as a timeout.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("[load failed -1, load failed " + AdapterWrapper.TIMEOUT_CODE + "]", events.toString());
    }

    @Test
    public void showTaskShowsTheInterstitial() throws Exception {
        events.clear();
        // With timeout 0, showing runs synchronously and the display callback follows at once.
        new InterstitialShowTask(wrapper(0), activity).run();
        assertEquals("[show Activity, displayed]", events.toString());
    }

    @Test
    public void hiddenCallbackTimesOutUnlessTheAdapterReportsIt() throws Exception {
        // Synchronized, because the hidden callback may be delivered on another thread while the
        // test thread reads the list.
        List<Object> hidden = java.util.Collections.synchronizedList(new ArrayList<>());
        CountDownLatch latch = new CountDownLatch(1);
        FullscreenAdCallbacks callbacks = new FullscreenAdCallbacks(sdk, new MaxFullscreenAdImpl.e_2(ad -> { hidden.add(ad); latch.countDown(); }));
        AdInfo ad = new AdInfo(new JSONObject(), new JSONObject(), MaxAdFormat.INTERSTITIAL, "unit");
        // A 20 ms timeout with no adapter report fires the hidden callback on its own.
        callbacks.timeoutManager.scheduleTimeout(ad, 20);
        assertTrue(latch.await(2, TimeUnit.SECONDS));
        callbacks.timeoutManager.scheduleTimeout(ad, 200);
        // The adapter reports hidden before the 200 ms timeout passes.
        new AdHiddenNotifier(callbacks, ad).run();
        Thread.sleep(400);
        // After waiting past 200 ms there are still two entries, so the reported hide does not
        // leave the timeout to add a third.
        assertEquals(2, hidden.size());
        assertSame(ad, hidden.get(1));
    }
}
