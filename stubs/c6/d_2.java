// Stand-in for a Firebase Remote Config lambda (c6.d_2, as the app names it). Kind 0, the only one
// the app uses, ends setDefaultsAsync: once the defaults are stored, the task is done.
package c6;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 implements SuccessContinuation<d6.d_2, Void> {
    public d_2(int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }

    @Override
    public Task<Void> then(d6.d_2 storedDefaults) {
        return Tasks.forResult(null);
    }
}
