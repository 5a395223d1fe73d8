/*
 * Ends the splash wait. It always hides the progress indicator, but moves to the first page only
 * while splashFinished is still false, and does nothing more once the splash has finished.
 */
package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;

public final class SplashRetryTask implements Runnable {
    public final SpalshCodeNew splash;

    public SplashRetryTask(SpalshCodeNew splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        this.splash.dismissProgress();
        if (!SpalshCodeNew.splashFinished) {
            this.splash.navigateToFirstPage();
        }
    }
}
