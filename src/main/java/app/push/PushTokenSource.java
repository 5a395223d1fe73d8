/*
 * Suspending source that produces a push token together with its subscription status.
 */
package app.push;

import kotlin.coroutines.Continuation;

public interface PushTokenSource {
    Object retrievePushToken(Continuation<? super PushTokenResult> continuation);
}
