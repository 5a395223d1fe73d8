// Stand-in for Play Core's connection to a Play Store service: it binds the review service of the
// Play Store app, and fails the pending requests when that service can't be bound.
package play.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.model.ReviewErrorCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayServiceConnection {
    public final Context context;
    public final PlayLogger logger;
    public final List<TaskCompletionSource> pendingTasks = new ArrayList<>();
    public final Object lock = new Object();
    public final AtomicInteger connectCount = new AtomicInteger();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PlayServiceConnection(Context context, PlayLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    public Handler getHandler() {
        return handler;
    }

    /** Binds the review service, then runs the request; without the service the request fails. */
    void bind(TaskCompletionSource source, Runnable request) {
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
        boolean bound = context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                handler.post(request);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        if (!bound) {
            source.trySetException(new ReviewException(ReviewErrorCode.PLAY_STORE_NOT_FOUND));
        }
    }
}
