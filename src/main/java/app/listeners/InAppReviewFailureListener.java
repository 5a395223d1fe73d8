/*
 * Logs, under the InAppReview tag and with its stack trace, each exception raised while launching
 * the review flow.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class InAppReviewFailureListener implements OnFailureListener {
    public InAppReviewFailureListener() {
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.e("InAppReview", "Failed to launch review flow", exception);
    }
}
