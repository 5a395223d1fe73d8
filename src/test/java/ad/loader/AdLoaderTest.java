/*
 * Robolectric tests for the ad loading helpers: a bounded queue, the tracker of the resumed
 * activity, the ad info button with its dialog and share intent, and the forwarder of loaded
 * native ads. Each test builds its own activity or SdkContext. The dialog test turns the button on
 * through a setting. It then reads the dialog's message and expects the share intent to carry that
 * same text.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.applovin.impl.sdk.NativeAdServiceImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import mediation.AdIdentifier;
import settings.Keys;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdLoaderTest {
    @Test
    public void queueKeepsAtMostItsCapacity() {
        AdQueue queue = new AdQueue(2);
        // Three enqueues into a queue of capacity 2 leave its size at 2, and null entries are
        // accepted without error.
        for (int i = 0; i < 3; i++) queue.enqueue(null);
        assertEquals(2, queue.size());
    }

    @Test
    public void trackerReportsTheResumedActivity() {
        // The tracker is created before the activity is set up. It must therefore learn of that
        // activity from lifecycle events that come after its own creation.
        ActivityTracker tracker = new ActivityTracker(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, tracker.getCurrentActivity());
    }

    @Test
    public void adInfoButtonOpensDialogThatShares() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext sdk = new SdkContext(activity, "key");
        // Forcing the setting makes the presenter add the button for this ad.
        sdk.set(Keys.FORCE_AD_INFO_BUTTON, true);
        // network_name ADMOB_NETWORK is expected to show as "Network: ADMOB", and event_id e9 as
        // the serve id.
        AdIdentifier ad = new AdIdentifier(new JSONObject("{network_name:'ADMOB_NETWORK',server_parameters:{third_party_ad_placement_id:'p1'}}"),
                new JSONObject("{event_id:'e9'}"), MaxAdFormat.BANNER, "unit1");
        new AdInfoButtonPresenter(sdk).showAdInfoButton(ad);
        // Looper time is advanced so the button is in place, and it is then taken as the last
        // child of the content view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String text = shadowOf(dialog).getMessage().toString();
        assertTrue(text, text.contains("Network: ADMOB\n") && text.contains("Ad Unit ID: unit1") && text.contains("Serve ID: e9"));
        // The positive button starts a chooser whose wrapped intent carries the dialog's message
        // as its text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void forwarderCachesTheLoadedAds() {
        SdkContext sdk = new SdkContext(RuntimeEnvironment.getApplication(), "key");
        // An empty anonymous ad is enough, since received must equal loaded element by element.
        List<AppLovinNativeAd> loaded = Collections.singletonList(new AppLovinNativeAd() { });
        List<AppLovinNativeAd> received = new ArrayList<>();
        AppLovinNativeAdLoadListener callback = new AppLovinNativeAdLoadListener() {
            public void onNativeAdsLoaded(List<AppLovinNativeAd> ads) { received.addAll(ads); }
            public void onNativeAdsFailedToLoad(int errorCode) { }
        };
        new NativeAdLoadForwarder(new NativeAdServiceImpl(sdk), callback, new ArrayList<>()).onNativeAdsLoaded(loaded);
        // The looper is drained before the check, so delivery posted to the main thread is covered
        // as well.
        ShadowLooper.idleMainLooper();
        assertEquals(loaded, received);
    }
}
