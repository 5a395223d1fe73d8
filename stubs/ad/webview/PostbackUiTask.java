// Stand-in for an AppLovin SDK UI-thread step run before a JavaScript postback (not served); its work
// is not known, so it logs.
package ad.webview;

import android.util.Log;

public final class PostbackUiTask implements Runnable {
    @Override
    public void run() {
        Log.d("AdWebView", "Firing postback");
    }
}
