/*
 * Coroutine-style store for in-app messages: save one, list all, clear the cache; each call takes
 * a Continuation.
 */
package app.inappmessage;

import com.onesignal.inAppMessages.internal.InAppMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InAppMessageRepository {

    Object saveInAppMessage(InAppMessage message, Continuation<? super Unit> continuation);

    Object listInAppMessages(Continuation<? super List<InAppMessage>> continuation);

    Object cleanCachedInAppMessages(Continuation<? super Unit> continuation);
}
