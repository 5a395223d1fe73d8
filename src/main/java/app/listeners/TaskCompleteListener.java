/*
 * A Boolean task completion listener that reads isSuccessful() and discards the value.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener<Boolean> {

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        task.isSuccessful();
    }
}
