/*
 * Video lifecycle callback whose end handler only defers to its superclass.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback2 extends VideoController.VideoLifecycleCallbacks {

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }

}
