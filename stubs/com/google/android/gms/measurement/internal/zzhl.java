// Stand-in for Firebase measurement's internal event listener (obfuscated zzhl, not served).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzhl {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
