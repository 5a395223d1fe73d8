package app.inappmessage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Saves, lists and clears in-app messages; every call takes a continuation argument.
 */
public interface InAppMessageRepository {

    Object saveInAppMessage(r8.a_2 message, Continuation<? super Unit> continuation);

    Object listInAppMessages(Continuation<? super List<r8.a_2>> continuation);

    Object cleanCachedInAppMessages(Continuation<? super Unit> continuation);
}
