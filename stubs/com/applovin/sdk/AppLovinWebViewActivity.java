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
        // Made first: super.onCreate tells the activity callbacks, which may load a url in it.
        webView = new WebView(this);
        super.onCreate(savedInstanceState);
        setContentView(webView);
    }

    public void loadUrl(String url, EventListener listener) {
        webView.loadUrl(url);
    }
}
