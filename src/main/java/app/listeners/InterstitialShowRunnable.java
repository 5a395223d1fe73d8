package app.listeners;

/**
 * Hides the loading views and moves on only if the splash interstitial has not been shown.
 */
public final class InterstitialShowRunnable implements Runnable {
    public final HomeActivity owner;

    public InterstitialShowRunnable(HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        this.owner.hideLoadingViews();
        if (!HomeActivity.splashShown) {

            this.owner.navigateToNextScreen();
        }

    }
}
