/*
 * Process-wide setup for third-party services. attachBaseContext installs MultiDex before onCreate
 * runs. onCreate then initializes the mobile ads SDK, creates the shared map engine, sets up Joda
 * time zone data and push messaging, and finally creates the AppOpenManager, which registers
 * itself for activity and process lifecycle events.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import app.listeners.AdInitializationListener;
import app.listeners.AppComponent;
import app.listeners.ViewModel2;

import com.google.android.gms.ads.MobileAds;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.engine.SDKOptions;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.onesignal.OneSignal;

import net.danlew.android.joda.JodaTimeAndroid;

public class Application extends ViewModel2 {
    public AppComponent component;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Throws if the component has not been set.
        component.getClass();
        MobileAds.initialize(this,new AdInitializationListener());


         String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
        String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
        SDKOptions sdkOptions = new SDKOptions(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        try {
            Context context = this;
            // A failed engine creation is caught and ignored, so startup continues without a
            // shared engine.
            SDKNativeEngine.makeSharedInstance(context, sdkOptions);
        } catch (InstantiationErrorException e) {
        }

        JodaTimeAndroid.init(this);

        OneSignal.initWithContext(this, "YOUR_APP_ID");

        // Loads the AsyncTask class early.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }
        SharedPreferences prefs = getSharedPreferences("moreapps", MODE_PRIVATE);

        // The manager stays reachable through its static instance field and its lifecycle
        // registrations, so no reference to it is kept here.
        AppOpenManager appOpenManager =new AppOpenManager(this);

    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes from secondary dex
        // files can load during onCreate.
        MultiDex.install(this);
    }
}
