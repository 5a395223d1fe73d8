// Stand-in for the AppLovin SDK's WebView base (not served).
package ad.webview;

import android.content.Context;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }
}
