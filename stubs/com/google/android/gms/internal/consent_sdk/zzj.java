// Stand-in for the UMP consent SDK's ConsentInformation (internal class zzj, as the app names it):
// no consent form is needed here, so an update succeeds at once (on the main thread) and ads may
// always be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentInformation;
import consent.RequestParameters;

public final class zzj implements ConsentInformation {
    @Override
    public void requestConsentInfoUpdate(Activity activity, RequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }
}
