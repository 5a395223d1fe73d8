package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

public final class AdConsentManager {
  public static AdConsentManager instance;
  public final zzj consentInformation;

  public interface ConsentCallback {
  }

  public AdConsentManager(Context context) {
    // Fetched once, at construction; the field is final, so it is never replaced.
    this.consentInformation = zza.zza(context).zzb();
  }
}
