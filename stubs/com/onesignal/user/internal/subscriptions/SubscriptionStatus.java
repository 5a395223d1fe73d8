// Stand-in for OneSignal's push subscription status (com.onesignal.user.internal.subscriptions,
// not served); only its type is used.
package com.onesignal.user.internal.subscriptions;

public final class SubscriptionStatus {
}
