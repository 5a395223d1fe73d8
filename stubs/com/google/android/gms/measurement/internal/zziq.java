// Stand-in for Firebase measurement's internal client interface (obfuscated zziq, not served):
// the calls MeasurementClientAdapter implements.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zziq {
    int zza(String origin);

    long zzb();

    Object zzg(int flag);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    List zzm(String origin, String name);

    Map zzo(String origin, String name, boolean includeInternal);

    void zzp(String adUnitId);

    void zzq(String name, String origin, Bundle params);

    void zzr(String adUnitId);

    void zzs(String origin, String name, Bundle params);

    void zzt(String origin, String name, Bundle params, long timestampMillis);

    void zzu(zzhl listener);

    void zzv(Bundle conditionalProperty);

    void zzw(zzhk interceptor);

    void zzx(zzhl listener);
}
