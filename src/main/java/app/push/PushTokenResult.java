/*
 * Immutable pair of a push token and its subscription status. The status must be non-null, while
 * the token may be null.
 */
package app.push;

import com.onesignal.user.internal.subscriptions.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenResult {
    private final String token;
    private final SubscriptionStatus status;

    public PushTokenResult(String token, SubscriptionStatus status) {
        // A null status throws here, before either field is assigned.
        Intrinsics.checkNotNullParameter(status, "status");
        this.token = token;
        this.status = status;
    }

    public final SubscriptionStatus getStatus() {
        return this.status;
    }

    public final String getToken() {
        return this.token;
    }
}
