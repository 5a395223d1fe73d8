// Stand-in for the AppLovin SDK's task manager (not served); one class for the schedulers once called
// sdk.tasks.TaskScheduler and app.network.json.TaskManager. Tasks run in order on the main looper;
// flush() runs those still waiting at once.
package sdk.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

public final class TaskScheduler {
    public enum CacheTaskType { BACKGROUND, CACHING_OTHER, MEDIATION_TIMEOUT }

    public boolean isShutdown;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Runnable> waiting = new ArrayDeque<>();

    public void submit(Runnable task) {
        synchronized (waiting) {
            waiting.add(task);
        }
        handler.post(this::runNext);
    }

    public void submit(Runnable task, CacheTaskType type) {
        submit(task);
    }

    public void schedule(Runnable task, CacheTaskType type) {
        submit(task);
    }

    public void schedule(Runnable task, CacheTaskType type, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void flush() {
        while (runNext()) { }
    }

    private boolean runNext() {
        Runnable task;
        synchronized (waiting) {
            task = waiting.poll();
        }
        if (task != null) task.run();
        return task != null;
    }
}
