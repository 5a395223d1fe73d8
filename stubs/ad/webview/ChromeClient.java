// Stand-in for the AppLovin SDK's ad WebChromeClient (not served): writes the page's console to the SDK log.
package ad.webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import ad.loader.SdkContext;

public class ChromeClient extends WebChromeClient {
    private final SdkContext sdk;

    public ChromeClient(SdkContext sdk) {
        this.sdk = sdk;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        sdk.logger.d("AdWebView", message.message());
        return true;
    }
}
