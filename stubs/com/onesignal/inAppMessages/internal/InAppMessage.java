// Stand-in for OneSignal's in-app message model (com.onesignal.inAppMessages.internal.InAppMessage,
// not served); only its type is used.
package com.onesignal.inAppMessages.internal;

public final class InAppMessage {
}
