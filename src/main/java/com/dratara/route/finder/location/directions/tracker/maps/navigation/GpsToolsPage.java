/*
 * An activity screen with three tool buttons, built in onCreate. It first applies a language taken
 * from the "LanguagePref" preferences, then inflates the layout and colours the status bar. It
 * adds an adaptive banner ad only when the shared remote config is present and its
 * "banner_toolspage" value is "yes". A button click stores a tool index in selectedTool and logs
 * an analytics event when the network is up, or shows a toast when it is not. openToolPage then
 * maps that index to an activity class and launchActivity starts it.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.speedometer.SpeedometerActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock.WorldClockActivity;

import display.StatusBarHelper;
import app.listeners.AppUtils;
import app.listeners.GpsToolsAdListener;

import java.util.ArrayList;
import java.util.Locale;

public class GpsToolsPage extends AppCompatActivity implements View.OnClickListener {
    public FrameLayout adContainer;
    /**
     * Index of the last tapped tool, set by onClick before openToolPage reads it: 0 for
     * compass_new, 1 for time_zone, 2 for speedo_meter.
     */
    public int selectedTool = 0;
    public RelativeLayout timeZoneButton, speedometerButton;
    public ImageView compassButton;
    public AdView adView;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * One bundle reused for every analytics event, so keys put by earlier clicks stay in it and
     * are sent again with later events.
     */
    public Bundle eventBundle;
    public SharedPreferences languagePrefs;
    public String deviceLanguage, savedLanguage = "";
    public boolean languageSelected;

    @Override
    @SuppressLint("MissingPermission")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languagePrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        languageSelected = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");
        deviceLanguage = Locale.getDefault().getLanguage();
        // When a language was chosen, both inner branches give the saved code, e.g. saved "fr"
        // with device "en" gives "fr". With no choice the device language is used. This runs
        // before setContentView so the layout inflates with the chosen locale's resources.
        setAppLocale(languageSelected ? (savedLanguage.equals(deviceLanguage) ? deviceLanguage : savedLanguage) : deviceLanguage);
        setContentView(R.layout.gps_tools);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        eventBundle = new Bundle();
        new ArrayList();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar));
        StatusBarHelper.setUp(this);
        getSharedPreferences("moreapps", MODE_PRIVATE).getBoolean("isAdsremoved", false);
        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        // remoteConfig is a static read from another class and may still be null here, in which
        // case no banner is created.
        if (remoteConfig != null && remoteConfig.getString("banner_toolspage").equalsIgnoreCase("yes")) {
            this.adContainer = findViewById(R.id.ad_view_container);
            this.adView = new AdView(this);
            this.adView.setAdUnitId(getString(R.string.admob_banner_id));
            // Clearing the container first leaves the new AdView as its only child.
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // The adaptive size takes the screen width in dp, not pixels, e.g. 1080 px at density
            // 2.75 gives 392.7, truncated to 392.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
            this.adView.setAdSize(adSize);
            this.adView.loadAd(adRequest);
            this.adView.setAdListener(new GpsToolsAdListener(this));
        }
        // Looked up again here so the field is set even when the banner branch was skipped.
        this.adContainer = findViewById(R.id.ad_view_container);
        RelativeLayout relativeLayout = findViewById(R.id.animlay);
        ImageView imageView = findViewById(R.id.topscreen);
        RelativeLayout relativeLayout2 = findViewById(R.id.rel_lay);
        findViewById(R.id.serviceon);
        this.compassButton = findViewById(R.id.compass_new);
        this.timeZoneButton = findViewById(R.id.time_zone);
        this.speedometerButton = findViewById(R.id.speedo_meter);
        this.compassButton.setOnClickListener(this);
        this.timeZoneButton.setOnClickListener(this);
        this.speedometerButton.setOnClickListener(this);
        ((LottieAnimationView) findViewById(R.id.go_premium1)).setVisibility(View.GONE);
    }

    /**
     * Maps 0 to Home_page, 1 to WorldClockActivity and 2 to SpeedometerActivity. Any other value
     * returns without starting anything.
     */
    public final void openToolPage(int tool) {
        Class cls;
        if(tool != 0){
            if (tool != 1) {
                if (tool == 2) {
                    cls = SpeedometerActivity.class;
                } else {
                    return; }
            } else {
                cls = WorldClockActivity.class;
            }
        } else {
            cls = Home_page.class;
        }
        launchActivity(cls);
    }

    public final void launchActivity(Class cls) {
        // Builds an explicit intent for the given class and starts it from the application
        // context.
        startActivity(new Intent(getApplicationContext(), cls));
    }

    @Override 
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
        public void onClick(View view) {
        // Any exception thrown while handling the click is swallowed, and the screen then opens no
        // activity.
        try {
            if (view.getId() == R.id.compass_new) {
                // Only the analytics log depends on the network check. Both branches set the same
                // index, so the tool page opens either way.
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    this.selectedTool = 0;
                    this.eventBundle.putString("Compass", "Compass");
                    this.firebaseAnalytics.logEvent("Compass", this.eventBundle);
                } else {
                    this.selectedTool = 0;
                    Toast.makeText(getApplicationContext(), "no internet connection", 1).show();
                }
            } else if (view.getId() == R.id.time_zone) {
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    this.selectedTool = 1;
                    this.eventBundle.putString("Time_Zone", "Time_Zone");
                    this.firebaseAnalytics.logEvent("Time_Zone", this.eventBundle);
                } else {
                    this.selectedTool = 1;
                    Toast.makeText(getApplicationContext(), "no internet connection", 1).show();
                }
            } else if (view.getId() == R.id.speedo_meter) {
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    this.selectedTool = 2;
                    this.eventBundle.putString("Speedometer", "Speedometer");
                    this.firebaseAnalytics.logEvent("Speedometer", this.eventBundle);
                } else {
                    this.selectedTool = 2;
                    Toast.makeText(getApplicationContext(), "no internet connection", 1).show();
                }
            } else {
                // Clicks from any other view end here without calling openToolPage.
                return;
            }
            // Reached after every branch for the three known buttons, using the index just stored.
            openToolPage(this.selectedTool);
        } catch (Exception unused) {
        }
    }

    public final void setAppLocale(String languageCode) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The code is lowercased before it becomes a Locale, so a stored "FR" and "fr" select the
        // same locale.
        configuration.setLocale(new Locale(languageCode.toLowerCase()));
        // Writes the changed configuration back to this activity's Resources, so later string and
        // layout lookups use the new locale.
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
