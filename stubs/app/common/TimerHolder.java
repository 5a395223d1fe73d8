// Stand-in for the AppLovin SDK's timer handle (not served), also the type once called TimeoutHandle:
// schedule() runs a task once after a delay on a java.util.Timer through TimedTaskRunner; cancel() stops it.
package app.common;

import java.util.Timer;

import ad.loader.SdkContext;

public final class TimerHolder {
    public final Runnable task;
    public final SdkContext sdkContext;
    public final Object lock = new Object();
    public Timer pending;

    public TimerHolder(Runnable task, SdkContext sdkContext) {
        this.task = task;
        this.sdkContext = sdkContext;
    }

    public static TimerHolder schedule(long delayMillis, SdkContext sdkContext, Runnable task) {
        TimerHolder holder = new TimerHolder(task, sdkContext);
        synchronized (holder.lock) {
            holder.pending = new Timer(true);
            holder.pending.schedule(new TimedTaskRunner(holder), delayMillis);
        }
        return holder;
    }

    public void cancel() {
        synchronized (lock) {
            if (pending != null) pending.cancel();
            pending = null;
        }
    }
}
