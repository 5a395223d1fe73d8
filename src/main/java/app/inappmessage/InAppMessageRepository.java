package app.inappmessage;

import dd.d_2;

import java.util.List;

import yc.j_2;

/**
 * Saves, lists and clears in-app messages; every call takes a continuation argument.
 */
public interface InAppMessageRepository {

    Object saveInAppMessage(r8.a_2 message, d_2<? super j_2> continuation);

    Object listInAppMessages(d_2<? super List<r8.a_2>> continuation);

    Object cleanCachedInAppMessages(d_2<? super j_2> continuation);
}
