// Stand-in for OneSignal's IDeviceService (com.onesignal.core.internal.device, not served); only the
// type of its DeviceType is used.
package com.onesignal.core.internal.device;

public interface IDeviceService {
    final class DeviceType {
    }
}
