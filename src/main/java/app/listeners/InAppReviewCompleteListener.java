/*
 * Handles the result of a Play in-app review request for OfflineADS_BP_Act2. When the request
 * succeeds it starts the review flow through PlayCoreDialogWrapperActivity and builds a task that
 * a TaskResultReceiver completes; when the request fails, the error is only logged. If that launch
 * task succeeds, isInappShown is set to true in the activity's preferences, and launch failures go
 * to InAppReviewFailureListener.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.OfflineADS_BP_Act2;
import play.review.ReviewInfo;
import play.review.ReviewServiceHolder;
import play.review.TaskResultReceiver;

public final class InAppReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewServiceHolder reviewManager;
    public final OfflineADS_BP_Act2 activity;

    public InAppReviewCompleteListener(OfflineADS_BP_Act2 activity, ReviewServiceHolder reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo result = task.getResult();
            Activity reviewActivity = this.activity;
            // Launch the review flow through the Play Core dialog activity
            Task launchTask;
            // When result.isNoOp() is true, no activity is started and the flow is treated as having
            // succeeded at once.
            if (result.isNoOp()) {
                launchTask = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(reviewActivity, PlayCoreDialogWrapperActivity.class);
                // The dialog activity receives three extras: the review's pending intent, the
                // caller's current system UI visibility flags, and a receiver that completes
                // source.
                intent.putExtra("confirmation_intent", result.getPendingIntent());
                intent.putExtra("window_flags", reviewActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource source = new TaskCompletionSource<>();
                // launchTask is source's task, so it completes only through this receiver, not
                // when startActivity returns.
                intent.putExtra("result_receiver", new TaskResultReceiver(this.reviewManager.mainHandler, source));
                reviewActivity.startActivity(intent);
                launchTask = source.getTask();
            }
            launchTask.addOnSuccessListener(new OnSuccessListener() {
                @Override
                public final void onSuccess(Object unused) {
                    Log.e("InAppReview", "success");
                    OfflineADS_BP_Act2 owner = InAppReviewCompleteListener.this.activity;
                    // A new editor is taken from prefs on each success and stored on the activity;
                    // commit writes synchronously, so the flag is on disk before this callback
                    // returns.
                    owner.editor = owner.prefs.edit();
                    InAppReviewCompleteListener.this.activity.editor.putBoolean("isInappShown", true);
                    InAppReviewCompleteListener.this.activity.editor.commit();
                }
            });
            // A Task ends either in success or in failure, so for one launch only one of the two
            // listeners runs.
            launchTask.addOnFailureListener(new InAppReviewFailureListener());
        } else {
            // Only logged; no flow is started and isInappShown stays unchanged.
            Exception e = task.getException();
            Log.e("InAppReview", "Failed to request review flow", e);
        }
    }
}
