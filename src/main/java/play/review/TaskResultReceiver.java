/*
 * Completes a task when any result arrives. The result code and bundle are ignored and the task
 * gets a null result.
 */
package play.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultReceiver extends ResultReceiver {
    public final TaskCompletionSource taskSource;

    public TaskResultReceiver(Handler handler, TaskCompletionSource taskCompletionSource) {
        super(handler);
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        // trySetResult does not throw if the task is already complete, so a second result is
        // ignored.
        this.taskSource.trySetResult(null);
    }
}
