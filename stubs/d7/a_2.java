// Stand-in for OneSignal's IOneSignal (d7.a_2, as the app names it): no push service runs here, so
// initWithContext only logs the app id it is given.
package d7;

import android.content.Context;
import android.util.Log;

public final class a_2 {
    public void initWithContext(Context context, String appId) {
        Log.i("OneSignal", "initWithContext: appId=" + appId);
    }
}
