// Stand-in for the UMP consent SDK's UserMessagingPlatform: no consent form is required here, so
// the form's dismissed listener is called at once (on the main thread) with no error.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentRequest.Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(null));
    }
}
