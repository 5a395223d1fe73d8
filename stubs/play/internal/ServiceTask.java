// Stand-in for Play Core's service task: kind 0 binds the connection and then runs the next task;
// kind 2 is the review request, which needs the Play Store's review API that this machine lacks.
package play.internal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.model.ReviewErrorCode;

public final class ServiceTask implements Runnable {
    private final Object target;
    private final TaskCompletionSource source;
    private final Object next;
    private final int kind;

    public ServiceTask(Object target, TaskCompletionSource source, Object next, int kind) {
        this.target = target;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((PlayServiceConnection) target).bind(source, (Runnable) next);
        } else {
            source.trySetException(new ReviewException(ReviewErrorCode.INTERNAL_ERROR));
        }
    }
}
