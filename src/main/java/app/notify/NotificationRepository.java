/*
 * Suspending backend calls that mark one notification as opened or as received for a given app,
 * subscription and device type. Both methods take the same arguments in the same order, so the
 * caller chooses only which event to report.
 */
package app.notify;

import com.onesignal.common.exceptions.BackendException;
import com.onesignal.core.internal.device.IDeviceService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface NotificationRepository {
    /**
     * Both calls suspend, complete with Unit, and may throw BackendException or JSONException.
     */
    Object updateNotificationAsOpened(String appId, String notificationId, String subscriptionId, IDeviceService.DeviceType deviceType, Continuation<? super Unit> continuation) throws BackendException, JSONException;

    Object updateNotificationAsReceived(String appId, String notificationId, String subscriptionId, IDeviceService.DeviceType deviceType, Continuation<? super Unit> continuation) throws BackendException, JSONException;
}
