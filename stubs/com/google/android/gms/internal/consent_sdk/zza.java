// Stand-in for the UMP consent SDK's internal entry point (com.google.android.gms.internal.consent_sdk
// zza, as the app calls it): zza(context).zzb() gives the one ConsentInformation.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;
    private final zzj consentInformation = new zzj();

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }
}
