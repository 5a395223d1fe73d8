package ad.webview;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Map;

import app.common.StringUtils;

public final class PostbackRunnable
    implements Runnable
{

    public final com.applovin.impl.sdk.network.c_2 postback;

    public PostbackRunnable(com.applovin.impl.sdk.network.c_2 c1)
    {
        postback = c1;
    }

    @Override
    public final void run()
    {
        AppLovinSdkUtils.runOnUiThread(new PostbackUiTask());
        String s = postback.a;
        Map map = postback.c;
        String s1;
        if (map != null)
        {
            s1 = StringUtils.appendQueryParameters(s, map);
        } else
        {
            s1 = s;
        }
        final String script = (new StringBuilder()).append("al_firePostback('").append(s1).append("');").toString();
        AppLovinSdkUtils.runOnUiThread(() -> AdWebView.sharedWebView.evaluateJavascript(script, null));
    }
}
