// Stand-in for Play Core's service task: kind 0 binds the connection and then runs the next task;
// kind 2 is the review request, which needs the Play Store's review API that this machine lacks.
package g4;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class j_2 implements Runnable {
    private final Object target;
    private final TaskCompletionSource source;
    private final Object next;
    private final int kind;

    public j_2(Object target, TaskCompletionSource source, Object next, int kind) {
        this.target = target;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((m_2) target).bind(source, (Runnable) next);
        } else {
            source.trySetException(new d4.a_2(-100, 1));
        }
    }
}
