/*
 * Runnable for SplashActivity that hides the loading view and, unless splashFinished is already
 * set, advances through sameScteenAfterload.
 */
package app.listeners;

public final class InterstitialShowRunnable implements Runnable {
    public final SplashActivity owner;

    public InterstitialShowRunnable(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        this.owner.hideLoading();
        if (!SplashActivity.splashFinished) {

            this.owner.sameScteenAfterload();
        }

    }
}
