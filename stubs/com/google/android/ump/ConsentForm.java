// Stand-in for the UMP consent SDK's ConsentForm: only its dismissed listener, which reports the
// form's error (null when there is none).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
