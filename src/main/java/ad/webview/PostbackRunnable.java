/*
 * Fires a postback through the shared ad WebView. After posting a separate UI task, it builds the
 * URL, appending the parameter map as query parameters when one is present. It then evaluates
 * al_firePostback with that URL on the UI thread.
 */
package ad.webview;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Map;

import app.common.StringUtils;

public final class PostbackRunnable
    implements Runnable
{

    public final com.applovin.impl.sdk.network.c_2 postback;

    public PostbackRunnable(com.applovin.impl.sdk.network.c_2 postback)
    {
        this.postback = postback;
    }

    @Override
    public final void run()
    {
        AppLovinSdkUtils.runOnUiThread(new PostbackUiTask());
        String url = postback.a;
        Map map = postback.c;
        String fullUrl;
        if (map != null)
        {
            fullUrl = StringUtils.appendQueryParameters(url, map);
        } else
        {
            fullUrl = url;
        }
        final String script = "al_firePostback('" + fullUrl + "');";
        AppLovinSdkUtils.runOnUiThread(() -> AdWebView.sharedWebView.evaluateJavascript(script, null));
    }
}
