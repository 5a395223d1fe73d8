// Stand-in for Play Core's listener that drops a finished request from its connection's queue.
package play.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes its source from the connection's pending list under its lock.
 */
public final class PendingTaskRemover implements OnCompleteListener {
    private final PlayServiceConnection connection;
    private final TaskCompletionSource source;

    public PendingTaskRemover(PlayServiceConnection connection, TaskCompletionSource source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (connection.lock) {
            connection.pendingTasks.remove(source);
        }
    }
}
