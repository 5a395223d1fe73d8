package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.AdConsentManager;

import consent.ConsentRequest;
import consent.ConsentResult;

public final class ListenerAdapter implements ConsentRequest.Listener {
    public final AdConsentManager.ConsentCallback callback;

    public ListenerAdapter(AdConsentManager.ConsentCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback must be an a_2 instance; any other implementation throws ClassCastException
     * here.
     */
    @Override
    public final void onResult(ConsentResult result) {
        ((androidx.core.view.inputmethod.a_2) this.callback).a(result);
    }
}
