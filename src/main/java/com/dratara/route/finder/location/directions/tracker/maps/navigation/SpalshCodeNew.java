/*
 * Launch screen. onCreate logs an analytics event, fills Firebase Remote Config defaults from
 * R.xml.default_strings, and starts a fetch-and-activate. It then begins loading an interstitial
 * ad, shows a non-cancelable loading dialog, and schedules SplashRetryTask after 14.8 seconds.
 * navigateToFirstPage logs a second event, opens FirstPage, sets the static splashFinished flag,
 * removes every pending handler message, and finishes. The static remoteConfig and interstitialAd
 * fields give other classes the config instance and the loaded ad. dismissProgress closes the
 * dialog unless the activity is already destroyed.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.listeners.HiltBaseActivity;
import app.listeners.InterstitialLoadCallback;
import common.LoadingDialog;
import app.listeners.SplashRetryTask;
import app.listeners.SplashUpdateListener;
import app.listeners.TaskCompleteListener;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SpalshCodeNew extends HiltBaseActivity {
    public static InterstitialAd interstitialAd;
    /**
     * Becomes true when navigation happens or when the screen is paused.
     */
    public static boolean splashFinished = false;
    public Handler handler;
    public LoadingDialog progressDialog;
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle;
    public static FirebaseRemoteConfig remoteConfig;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashcodelay);
        handler = new Handler();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle=new Bundle();
        bundle.putString("Splash_new","Splash_new");
        firebaseAnalytics.logEvent("Splash_new", bundle);
        progressDialog = new LoadingDialog(this);
        Window window = progressDialog.getWindow();
        progressDialog.setCancelable(false);
        // With the dim flag cleared, the splash layout stays fully visible behind the loading
        // dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Instantiate Remote Config.
        SpalshCodeNew.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

        // Read the defaults XML: each <entry> holds a <key> and a <value>
        Context configContext = getApplicationContext();
        // Collected key/value pairs; every value is stored as the String text found in the XML.
        HashMap<String, Object> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = resources.getXml(R.xml.default_strings);
                String currentTag = null;
                String key = null;
                String value = null;
                // START_TAG records the current tag name. TEXT under "key" or "value" stores that
                // text. END_TAG of "entry" commits the pair when both parts are set, then clears
                // both so nothing carries into the next entry. For example,
                // <entry><key>a</key><value>b</value></entry> adds "a" mapped to "b".
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // If one entry holds two key tags, the later text overwrites the earlier
                        // one before this commit.
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on every END_TAG makes text between sibling tags fall
                        // outside the switch.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = parser.getText();
                                break;
                            case "value":
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error ends the loop, but the pairs collected before it stay in defaults and
            // are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // Set from the defaults map even when it is empty or only partly filled.
        SpalshCodeNew.remoteConfig.setDefaultsAsync(defaults);

        // The settings builder is given no options, so the library's default fetch interval and
        // timeout apply.
        SpalshCodeNew.remoteConfig.setConfigSettingsAsync(configSettings);
        // Passing this activity scopes the completion listener to its lifecycle;
        // TaskCompleteListener handles the result.
        SpalshCodeNew.remoteConfig.fetchAndActivate().addOnCompleteListener(this, new TaskCompleteListener());

        // Register for config updates and start listening if any listener is present
        SplashUpdateListener updateListener = new SplashUpdateListener();
        SpalshCodeNew.remoteConfig.addOnConfigUpdateListener(updateListener);

        // Load an interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The app's interstitial ad unit (the app id is no ad unit: a load with it fails).
        InterstitialAd.load(this, getResources().getString(R.string.Full_High), adRequest, new InterstitialLoadCallback(this));
        // Shows the dialog only while the activity is not finishing, since a dialog cannot be
        // attached to a window that is going away.
        if (!isFinishing()) {
            progressDialog.show();
        }
        // After 14800 ms the retry task runs unless navigateToFirstPage has already removed all
        // handler messages.
        handler.postDelayed(new SplashRetryTask(this), 14800);
    }

    // Opens FirstPage and closes the splash screen
    public final void navigateToFirstPage() {
        bundle.putString("Splash_new_intent","Splash_new_intent");
        firebaseAnalytics.logEvent("Splash_new_intent", bundle);
        Intent intent = new Intent(this, FirstPage.class);

        startActivity(intent);
        splashFinished = true;

        if (handler != null) {
            // A null token removes every callback and message queued on this handler, including
            // the delayed retry task.
            handler.removeCallbacksAndMessages(null); // stop the handler
        }

        finish();
    }

    @Override
    public final void onBackPressed() {
        // Do not perform any action when the back button is pressed
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static ad reference when this screen is destroyed, so later readers of the
        // field see null.
        if (SpalshCodeNew.interstitialAd != null) {
            SpalshCodeNew.interstitialAd = null;
        }
    }



    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen marks the splash finished and sets showOnNextStart to false without
        // navigating; onRestart then moves on.
        AppOpenManager.showOnNextStart = false;
        splashFinished = true;

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Returning to the stopped splash goes straight to FirstPage instead of waiting for the
        // timer.
        navigateToFirstPage();
    }

    public final void dismissProgress() {
        // Returns early once destroyed, so the dialog is never dismissed on a dead window.
        if (isDestroyed()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
