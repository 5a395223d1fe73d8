/*
 * Adapts a zzee instance to the zziq interface by forwarding every call to the wrapped delegate,
 * and keeps no state beyond that reference. The only logic is the mapping from each interface
 * method to a delegate method, and most of them map to a differently named method: zzg passes its
 * int to zzh, zzh reads zzl, and zzm through zzt pass their origin, name, params and timestamp
 * arguments through unchanged.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzhl;
import com.google.android.gms.measurement.internal.zziq;

import java.util.List;
import java.util.Map;

public final class MeasurementClientAdapter implements zziq {
    /**
     * Every method reads this reference; it is set once in the constructor and never replaced.
     */
    public final zzee delegate;

    public MeasurementClientAdapter(zzee delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String origin) {
        return this.delegate.zza(origin);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    /**
     * Return values, including null, come straight from the delegate with no caching or
     * conversion.
     */
    @Override
    @Nullable
    public final Object zzg(int flag) {
        return this.delegate.zzh(flag);
    }

    @Override
    @Nullable
    public final String zzh() {
        return this.delegate.zzl();
    }

    @Override
    @Nullable
    public final String zzi() {
        return this.delegate.zzm();
    }

    @Override
    @Nullable
    public final String zzj() {
        return this.delegate.zzn();
    }

    @Override
    @Nullable
    public final String zzk() {
        return this.delegate.zzo();
    }

    @Override
    public final List zzm(@Nullable String origin, @Nullable String name) {
        return this.delegate.zzp(origin, name);
    }

    @Override
    public final Map zzo(@Nullable String origin, @Nullable String name, boolean includeInternal) {
        return this.delegate.zzq(origin, name, includeInternal);
    }

    @Override
    public final void zzp(String adUnitId) {
        this.delegate.zzu(adUnitId);
    }

    @Override
    public final void zzq(String name, @Nullable String origin, @Nullable Bundle params) {
        this.delegate.zzv(name, origin, params);
    }

    @Override
    public final void zzr(String adUnitId) {
        this.delegate.zzw(adUnitId);
    }

    @Override
    public final void zzs(String origin, String name, Bundle params) {
        this.delegate.zzy(origin, name, params);
    }

    @Override
    public final void zzt(String origin, String name, Bundle params, long timestampMillis) {
        this.delegate.zzz(origin, name, params, timestampMillis);
    }

    /**
     * zzu and zzx take the same zzhl listener type but forward it to different delegate methods,
     * zzB and zzO, so swapping them changes which delegate path receives the listener.
     */
    @Override
    public final void zzu(zzhl listener) {
        this.delegate.zzB(listener);
    }

    @Override
    public final void zzv(Bundle conditionalProperty) {
        this.delegate.zzD(conditionalProperty);
    }

    @Override
    public final void zzw(zzhk interceptor) {
        this.delegate.zzJ(interceptor);
    }

    @Override
    public final void zzx(zzhl listener) {
        this.delegate.zzO(listener);
    }
}
