/*
 * Keeps every link loaded inside the same WebView, and returning true marks the load as handled
 * here.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LinkWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView wv, String url) {
        wv.loadUrl(url);
        return true;
    }
}
