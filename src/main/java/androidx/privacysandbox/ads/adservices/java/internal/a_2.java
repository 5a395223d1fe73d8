package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;

import app.listeners.ListenerAdapter;
import consent.ConsentInformation;
import consent.UserMessagingPlatform;

/**
 * The app's consent-update success callback (kind 10): the consent form is loaded and shown if
 * one is required, and its dismissal ends the gathering through the given callback.
 */
public final class a_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Activity activity;
    public final androidx.core.view.inputmethod.a_2 callback;

    public a_2(int kind, Activity activity, androidx.core.view.inputmethod.a_2 callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ListenerAdapter(callback));
    }
}
