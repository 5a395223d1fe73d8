/*
 * Robolectric tests for the ad web view and the pieces around it. They cover settings applied from
 * an ad's JSON, HTML templating and forwarding a script URL. They also cover launching the
 * full-screen activity with a wrapper id, firing a postback from a worker thread, and the ad's
 * browser activity reporting open and close. The fields build one activity, SdkContext and
 * AdWebView per test instance, and each test method uses them.
 */
package ad.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.network.c_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinWebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ad.loader.SdkContext;
import ads.reporting.Ad;
import adview.AdViewController;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdWebViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SdkContext sdk = new SdkContext(activity, "key");
    private final AdWebView webView = new AdWebView(new AdWebViewClient(new AdViewController(null, null), sdk), sdk, activity, false);

    @Test
    public void appliesTheAdsWebViewSettings() throws Exception {
        // Each key of web_view_settings maps to one WebSettings value: allow_file_access false,
        // use_wide_view_port true, and the string never_allow to MIXED_CONTENT_NEVER_ALLOW.
        webView.applyAdSettings(new Ad(new JSONObject("{web_view_settings:{allow_file_access:false,use_wide_view_port:true,mixed_content_mode:'never_allow'}}"), null, sdk));
        WebSettings settings = webView.getSettings();
        assertFalse(settings.getAllowFileAccess());
        assertTrue(settings.getUseWideViewPort());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
    }

    @Test
    public void buildsHtmlAndForwardsToTemplate() {
        // buildHtml puts the source in place of the {SOURCE} placeholder, so "<p>{SOURCE}</p>"
        // with src.js gives "<p>src.js</p>".
        assertEquals("<p>src.js</p>", webView.buildHtml("<p>{SOURCE}</p>", "src.js"));
        boolean[] fallback = {false};
        // The fallback only records whether it ran. Since the URL is loaded into the web view, it
        // is expected not to run.
        webView.forwardToTemplate("javascript:al_show();", () -> fallback[0] = true);
        assertEquals("javascript:al_show();", shadowOf(webView).getLastLoadedUrl());
        assertFalse(fallback[0]);
    }

    @Test
    public void launchStartsTheFullscreenActivityWithItsWrapper() throws Exception {
        // The wrapper's id is expected back in the started intent's wrapper id extra, and the
        // intent is expected to target the full-screen activity class.
        InterstitialWrapper wrapper = new InterstitialWrapper(new Ad(new JSONObject("{fs_2:true}"), null, sdk), sdk);
        new FullscreenLaunchRunnable(wrapper, activity, 0).run();
        // Draining the looper covers a launch posted to the main thread.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppLovinFullscreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(wrapper.wrapperId, intent.getStringExtra("com.applovin.interstitial.wrapper_id"));
    }

    /** A postback run on a worker thread fires in the shared web view on the UI thread. */
    @Test
    public void postbackFiresInTheSharedWebView() throws Exception {
        // The runnable runs on its own thread and is joined. The map entry n=1 becomes the URL's
        // query string.
        Thread worker = new Thread(new PostbackRunnable(new c_2("http://127.0.0.1/pb", Collections.singletonMap("n", "1"))));
        worker.start();
        worker.join();
        // Right after the join no script has been evaluated. The work waits on the main looper and
        // only runs at idleMainLooper, on the web view built by the field.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        ShadowLooper.idleMainLooper();
        // The expected script passes the full URL with its query to al_firePostback.
        assertEquals("al_firePostback('http://127.0.0.1/pb?n=1');", shadowOf(webView).getLastEvaluatedJavascript());
    }

    /** The ad's browser activity loads the url and its opening and closing reach the ad view's listener. */
    @Test
    public void theBrowserActivityLoadsTheUrlAndReportsOpenAndClose() throws Exception {
        List<String> events = new ArrayList<>();
        // The listener records only full-screen open and close, in the order they arrive.
        AdViewController controller = new AdViewController(null, new AppLovinAdViewEventListener() {
            @Override
            public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
                events.add("opened");
            }

            @Override
            public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
                events.add("closed");
            }
        });
        // A current ad must be set on the controller, and an empty JSON object is enough for it.
        controller.currentAd = new Ad(new JSONObject("{}"), null, sdk);
        // The callbacks are registered before the browser activity exists, so they see its
        // creation and its destruction.
        sdk.activityTracker.addListener(new WebViewActivityCallbacks(new AdWebViewClient(controller, sdk), "https://127.0.0.1/page"));
        ActivityController<AppLovinWebViewActivity> browser = Robolectric.buildActivity(AppLovinWebViewActivity.class).setup();
        // setup() runs the activity through resume. By then the callbacks have loaded the URL into
        // the activity's content web view and reported opened once.
        assertEquals("https://127.0.0.1/page", shadowOf((WebView) shadowOf(browser.get()).getContentView()).getLastLoadedUrl());
        assertEquals(List.of("opened"), events);
        // Stopping and destroying the browser reports closed and removes the callbacks, leaving
        // the tracker's listener list empty.
        browser.pause().stop().destroy();
        assertEquals(List.of("opened", "closed"), events);
        assertTrue(sdk.activityTracker.listeners.isEmpty());
    }
}
