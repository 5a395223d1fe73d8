// Stand-in for the AppLovin SDK's ad view (not served): a WebView that shows the ad's "html".
package com.applovin.adview;

import android.content.Context;
import android.webkit.WebView;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.sdk.AppLovinAd;

public class AppLovinAdView extends WebView {
    public AppLovinAdView(Context context) {
        super(context);
    }

    public void renderAd(AppLovinAd ad) {
        String html = ad instanceof AppLovinAdBase ? ((AppLovinAdBase) ad).adObject.optString("html") : "";
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
