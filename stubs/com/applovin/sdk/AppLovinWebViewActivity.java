// Stand-in for the AppLovin SDK's in-app browser activity (not served): a WebView that loads the url.
package com.applovin.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AppLovinWebViewActivity extends Activity {
    public interface EventListener {
    }

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
    }

    public void loadUrl(String url, EventListener listener) {
        webView.loadUrl(url);
    }
}
