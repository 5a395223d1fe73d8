/*
 * Follows the lifecycle of AppLovinWebViewActivity and ignores every other activity. On creation
 * it loads the stored URL. When the controller has both a current ad and an event listener, it
 * posts an opened notification to the UI thread. On destruction it posts the matching closed
 * notification under the same condition and then unregisters itself from the activity tracker.
 */
package ad.webview;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.AppLovinWebViewActivity;

import ads.reporting.Ad;
import app.common.ActivityLifecycleAdapter;
import app.common.WebViewClosedNotifier;
import app.common.WebViewOpenedNotifier;

public final class WebViewActivityCallbacks extends ActivityLifecycleAdapter
{

    public final AdWebViewClient adViewController;
    public final String url;

    public WebViewActivityCallbacks(AdWebViewClient adViewController, String url)
    {
        this.adViewController = adViewController;
        this.url = url;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
        if (activity instanceof AppLovinWebViewActivity)
        {
            ((AppLovinWebViewActivity)activity).loadUrl(url, null);
            AppLovinAdViewEventListener listener = adViewController.controller.getAdViewEventListener();
            Ad ad = adViewController.controller.getCurrentAd();
            AppLovinAdView parentView = adViewController.controller.getParentView();
            // Only the ad and the listener are checked; the parent view is passed on as it is.
            if (ad != null && listener != null)
            {
                AppLovinSdkUtils.runOnUiThread(new WebViewOpenedNotifier(listener, ad, parentView));
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity)
    {
        if (activity instanceof AppLovinWebViewActivity)
        {
            AppLovinAdViewEventListener listener = adViewController.controller.getAdViewEventListener();
            Ad ad = adViewController.controller.getCurrentAd();
            AppLovinAdView parentView = adViewController.controller.getParentView();
            if (ad != null && listener != null)
            {
                AppLovinSdkUtils.runOnUiThread(new WebViewClosedNotifier(listener, ad, parentView));
            }
            // Unregistering happens whether or not a notification was sent, so one instance covers
            // a single open-and-close cycle of the web view activity.
            adViewController.sdk.activityTracker.removeListener(this);
        }
    }
}
