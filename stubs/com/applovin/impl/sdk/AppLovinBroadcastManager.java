// Stand-in for the AppLovin SDK's in-process broadcast manager (not served): only its receiver type is used.
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public final class AppLovinBroadcastManager {
    public interface Receiver {
        void onReceive(Context context, Intent intent, Map<String, Object> extras);
    }
}
