/*
 * Video lifecycle callback whose only override forwards onVideoEnd to the base class, so the end
 * of a video triggers nothing extra.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
	public VideoEndCallback() {}

	@Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
	public final void onVideoEnd() {
		super.onVideoEnd();
	}
}
