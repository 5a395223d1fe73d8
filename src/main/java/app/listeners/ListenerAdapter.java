/*
 * Bridges the UMP consent form's dismissed event to the stored AdConsentManager.ConsentCallback,
 * passing the FormError unchanged to onConsentGatheringComplete.
 */
package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.AdConsentManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ListenerAdapter implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Set once in the constructor; its only use is when the form is dismissed.
     */
    public final AdConsentManager.ConsentCallback callback;

    public ListenerAdapter(AdConsentManager.ConsentCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback must be an AppCallbacks instance; any other implementation throws ClassCastException
     * here.
     */
    @Override
    public final void onConsentFormDismissed(FormError result) {
        ((AppCallbacks) this.callback).onConsentGatheringComplete(result);
    }
}
