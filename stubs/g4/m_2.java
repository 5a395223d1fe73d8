// Stand-in for Play Core's connection to a Play Store service: it binds the review service of the
// Play Store app, and fails the pending requests when that service can't be bound.
package g4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class m_2 {
    public final Context a;
    public final g_2 b;
    public final List<TaskCompletionSource> e = new ArrayList<>();
    public final Object f = new Object();
    public final AtomicInteger k = new AtomicInteger();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public m_2(Context context, g_2 logger) {
        this.a = context;
        this.b = logger;
    }

    public Handler a() {
        return handler;
    }

    /** Binds the review service, then runs the request; without the service the request fails. */
    void bind(TaskCompletionSource source, Runnable request) {
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
        boolean bound = a.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                handler.post(request);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        if (!bound) {
            source.trySetException(new d4.a_2(-1, 1));
        }
    }
}
