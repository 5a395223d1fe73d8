// Stand-in for Play Core's listener that drops a finished request from its connection's queue.
package g4;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class i_2 implements OnCompleteListener {
    private final m_2 connection;
    private final TaskCompletionSource source;

    public i_2(m_2 connection, TaskCompletionSource source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (connection.f) {
            connection.e.remove(source);
        }
    }
}
