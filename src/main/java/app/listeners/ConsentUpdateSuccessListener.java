package app.listeners;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's consent-update success callback (kind 10): the consent form is loaded and shown if
 * one is required, and its dismissal ends the gathering through the given callback.
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Activity activity;
    public final AppCallbacks callback;

    public ConsentUpdateSuccessListener(int kind, Activity activity, AppCallbacks callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ListenerAdapter(callback));
    }
}
