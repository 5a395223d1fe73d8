package app.measurement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzhl;
import com.google.android.gms.measurement.internal.zziq;

import java.util.List;
import java.util.Map;

/**
 * Adapts the zzee delegate to zziq by forwarding every call unchanged. The two sides use different
 * method names, so the pairing in each body is the only link between them.
 */
public final class MeasurementClientAdapter implements zziq {
    /**
     * Not null-checked here; a null delegate fails on the first forwarded call.
     */
    public final zzee delegate;

    public MeasurementClientAdapter(zzee delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String name) {
        return this.delegate.zza(name);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    /**
     * zzg pairs with zzh, not zzg, and the later methods shift the same way. Keep each pairing
     * when adding or reordering methods.
     */
    @Override
    @Nullable
    public final Object zzg(int message) {
        return this.delegate.zzh(message);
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
    public final List zzm(@Nullable String messages, @Nullable String task) {
        return this.delegate.zzp(messages, task);
    }

    @Override
    public final Map zzo(@Nullable String jsonFeaturesMap, @Nullable String fileJSON, boolean proto) {
        return this.delegate.zzq(jsonFeaturesMap, fileJSON, proto);
    }

    @Override
    public final void zzp(String message) {
        this.delegate.zzu(message);
    }

    @Override
    public final void zzq(String module, @Nullable String event, @Nullable Bundle e) {
        this.delegate.zzv(module, event, e);
    }

    @Override
    public final void zzr(String module) {
        this.delegate.zzw(module);
    }

    @Override
    public final void zzs(String origin, String event, Bundle param) {
        this.delegate.zzy(origin, event, param);
    }

    @Override
    public final void zzt(String name, String str, Bundle body, long paramStr2) {
        this.delegate.zzz(name, str, body, paramStr2);
    }

    @Override
    public final void zzu(zzhl manager) {
        this.delegate.zzB(manager);
    }

    @Override
    public final void zzv(Bundle foreground) {
        this.delegate.zzD(foreground);
    }

    @Override
    public final void zzw(zzhk managers) {
        this.delegate.zzJ(managers);
    }

    @Override
    public final void zzx(zzhl client) {
        this.delegate.zzO(client);
    }
}
