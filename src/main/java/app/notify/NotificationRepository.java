package app.notify;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface NotificationRepository {
    /**
     * Both calls suspend, complete with Unit, and may throw g7.a_2 or JSONException.
     */
    Object updateNotificationAsOpened(String str, String str2, String str3, w7.a_2.a_3 eventInfo, Continuation<? super Unit> continuation) throws g7.a_2, JSONException;

    Object updateNotificationAsReceived(String str, String str2, String str3, w7.a_2.a_3 eventInfo, Continuation<? super Unit> continuation) throws g7.a_2, JSONException;
}
