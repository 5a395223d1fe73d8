/*
 * Keeps link navigation inside the WebView: each clicked URL loads into the same view, and
 * returning true stops the platform from opening it elsewhere.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SettingWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {

        view.loadUrl(url);

        return true;

    }
}
