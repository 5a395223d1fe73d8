// Stand-in for the AppLovin SDK's ad WebViewClient (not served): holds the ad view's controller and SDK.
package ad.webview;

import android.webkit.WebViewClient;

import ad.loader.SdkContext;
import adview.AdViewController;

public class AdWebViewClient extends WebViewClient {
    public final AdViewController controller;
    public final SdkContext sdk;

    public AdWebViewClient(AdViewController controller, SdkContext sdk) {
        this.controller = controller;
        this.sdk = sdk;
    }
}
