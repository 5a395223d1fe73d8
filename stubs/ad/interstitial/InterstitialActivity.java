// Stand-in for the AppLovin SDK's video interstitial presenter (not served): its video view, player,
// playback times and the views and trackers its tasks drive.
package ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import java.util.concurrent.atomic.AtomicBoolean;

import ad.loader.Logger;
import ad.loader.SdkContext;

public class InterstitialActivity {
    public final Logger logger;
    public final VideoView videoView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AdState adState = new AdState();
    public final ProgressTracker progressTracker = new ProgressTracker();
    public final DelayedView delayedView;
    public MediaPlayer mediaPlayer;
    public long playbackPositionMs = -1;
    public long playbackStartedMs;
    public int lastVideoPosition = -1;
    public boolean postitialShown;

    public InterstitialActivity(Activity activity, SdkContext sdk) {
        logger = sdk.logger;
        videoView = new VideoView(activity);
        delayedView = new DelayedView(activity);
    }

    public static final class AdState {
        public final VideoState videoState = new VideoState();
    }

    public static final class VideoState {
        public final AtomicBoolean paused = new AtomicBoolean();
    }

    public static final class ProgressTracker {
        public boolean tracking;

        public void resumeTracking() {
            tracking = true;
        }
    }

    /** A view (such as a skip button) shown hidden and disabled, enabled by activate(). */
    public static final class DelayedView extends View {
        public DelayedView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
            setEnabled(false);
        }

        public void activate() {
            setEnabled(true);
        }
    }
}
