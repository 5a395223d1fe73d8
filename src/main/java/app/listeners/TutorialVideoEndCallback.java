/*
 * Video lifecycle callback attached to native ads on Tutorial_Activity; its only override forwards
 * onVideoEnd to the base class and adds nothing.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

public final class TutorialVideoEndCallback extends VideoController.VideoLifecycleCallbacks {
	public TutorialVideoEndCallback() {}

	@Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
	public final void onVideoEnd() {
		super.onVideoEnd();
	}
}
