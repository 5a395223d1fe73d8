/*
 * Loads a full-screen app-open ad and shows it when the whole process returns to the foreground.
 * The constructor registers the object twice: for per-activity callbacks, which keep
 * currentActivity up to date, and for process lifecycle events, whose ON_START reaches onStart
 * through the generated adapter. onStart either hands a fresh cached ad over to LoadingActActivity
 * or, if no ad is ready, starts a new load. Static fields let other classes reach the most
 * recently created manager and coordinate whether an ad is on screen.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.listeners.AppOpenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, android.app.Application.ActivityLifecycleCallbacks {
    /**
     * While this is true, onStart skips showing and calls loadAd instead.
     */
    public static boolean isAdShowing;
    /**
     * Starts true, and onStart only ever resets it to true. A false value set elsewhere therefore
     * skips exactly one foreground start that finds an ad ready.
     */
    public static boolean showOnNextStart = true;
    public static LoadingActActivity loadingScreen;
    /**
     * The manager the Application made, whose ad LoadingActActivity shows.
     */
    public static AppOpenManager instance;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Milliseconds since the epoch at which the current ad loaded; it stays 0 until the first load
     * succeeds.
     */
    public long loadTime = 0L;
    public final android.app.Application application;
    public Activity currentActivity;

    /**
     * Overwrites the static instance, so the manager created last is the one other classes see.
     */
    public AppOpenManager(android.app.Application myApplication) {
        application = myApplication;
        instance = this;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Skips the request while a fresh ad is cached, so repeated foreground starts do not
        // replace a usable ad.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                // Storing the ad together with its load time is what makes isAdAvailable true for
                // the following four hours.
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves appOpenAd as it was, so the next foreground start finds no
                // fresh ad and calls loadAd again.
                super.onAdFailedToLoad(loadAdError);
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id is read from a string resource, and the ad is requested in portrait
        // orientation.
        AppOpenAd.load(
                application,application.getString(R.string.admob_AppopenAd), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    // A loaded ad counts as available for four hours.
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000. An ad loaded at time t is available until just before
        // t + 14400000.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // An ad that is showing and an ad that is not ready both lead to the else branch's loadAd,
        // which returns at once if a fresh ad is still cached.
        if (!isAdShowing && isAdAvailable()) {
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            // The splash screen is matched by its full class name as a string, so renaming that
            // activity lets this branch run over it.
            if (showOnNextStart && currentActivity != null && !(currentActivity.getComponentName().getClassName().equals("com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew"))) {
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                final Activity activity = currentActivity;
                Intent intent = new Intent(activity, LoadingActActivity.class);
                // The loading screen receives the current screen's extras and, under nextActivity,
                // its class name.
                intent.putExtras(activity.getIntent());

                intent.putExtra("nextActivity", activity.getClass().getName());
                activity.startActivity(intent);
                // finish is posted 2000 ms later on this thread's looper, after startActivity has
                // been issued. The captured final local keeps the same activity even if
                // currentActivity changes in the meantime.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                }, 2000);
            }
            else {
                // Reached when the flag was false, when the splash screen is current and when no
                // screen is current. In each case the next start is allowed to show.
                showOnNextStart = true;
            }
        } else {
            loadAd();
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed record the activity, so currentActivity names the latest
        // activity to come forward.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, even one that is not current, so onStart
        // may then find it null and take the reset branch.
        currentActivity = null;
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }
}
