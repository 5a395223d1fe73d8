// Stand-in for the AppLovin SDK's WebView render-process watcher (not served): logs an unresponsive renderer.
package ad.webview;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import ad.loader.SdkContext;

public final class RenderProcessClient {
    public final WebViewRenderProcessClient client;

    public RenderProcessClient(final SdkContext sdk) {
        client = new WebViewRenderProcessClient() {
            @Override
            public void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess process) {
                sdk.logger.d("AdWebView", "Render process unresponsive");
            }

            @Override
            public void onRenderProcessResponsive(WebView view, WebViewRenderProcess process) {
                sdk.logger.d("AdWebView", "Render process responsive");
            }
        };
    }
}
