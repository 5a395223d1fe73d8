// Stand-in for Firebase measurement's internal event interceptor (obfuscated zzhk, not served).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzhk {
    void interceptEvent(String origin, String name, Bundle params, long timestampMillis);
}
