/*
 * Resets its AdHolder on each broadcast it receives, then empties the holder's items.
 */
package ads.reporting;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.Map;

public final class ResetReceiver implements AppLovinBroadcastManager.Receiver {

    public final AdHolder owner;

    public ResetReceiver(final AdHolder owner) {
        this.owner = owner;
    }
    @Override
    public final void onReceive(final Context context, final Intent intent, @Nullable final Map<String, Object> map) {
        this.owner.reset(3, null);
        // The clear happens under the holder's own lock, and only after reset returns.
        synchronized (this.owner.lock) {
            this.owner.items.clear();
        }
    }
}
