// Stand-in for the AppLovin SDK's per-ad WebView settings (not served): the ad's "web_view_settings" JSON.
package ad.webview;

import org.json.JSONObject;

import ad.loader.SdkContext;

public final class WebViewSettings {
    public final JSONObject jsonObject;
    public final SdkContext sdk;

    public WebViewSettings(JSONObject jsonObject, SdkContext sdk) {
        this.jsonObject = jsonObject;
        this.sdk = sdk;
    }
}
