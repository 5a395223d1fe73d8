/*
 * Pairs the review service with a Handler on the main looper, so anything posted through
 * mainHandler runs on the main thread.
 */
package play.review;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

@SuppressLint({"RestrictedApi"})
public final class ReviewServiceHolder {
    public final ReviewService reviewService;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReviewServiceHolder(ReviewService reviewService) {
        this.reviewService = reviewService;
    }
}
