package app.listeners;

/**
 * The loading screen that stands while the app-open ad is shown (AppOpenManager.loadingScreen).
 */
public interface LoadingScreen {
}
