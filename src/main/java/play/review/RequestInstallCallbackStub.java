/*
 * Holds what an install-request callback needs: the review service, the task source to complete,
 * and a logger tagged "OnRequestInstallCallback". The shown code only stores them.
 */
package play.review;

import com.google.android.gms.tasks.TaskCompletionSource;

import play.internal.PlayLogger;
import play.internal.RequestInstallCallback;

public final class RequestInstallCallbackStub extends RequestInstallCallback {
    public final TaskCompletionSource taskSource;
    public final ReviewService reviewService;
    public final PlayLogger logger = new PlayLogger("OnRequestInstallCallback");

    public RequestInstallCallbackStub(ReviewService reviewService, TaskCompletionSource taskCompletionSource) {
        this.reviewService = reviewService;
        this.taskSource = taskCompletionSource;
    }
}
