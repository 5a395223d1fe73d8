/*
 * Runs the app's first screen. It applies the saved or device language, requests the ad consent
 * update, starts mobile ads setup, logs a page visit and counts launches in preferences. On a
 * first run it waits for the Next button, which records that the welcome was seen before opening
 * SpalshCodeNew. On later runs it shows a loading animation and opens SpalshCodeNew at once. The
 * terms and privacy links open remote pages in a WebView dialog when a network is available.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import app.listeners.AdsInitListener;
import app.listeners.AppCallbacks;
import app.listeners.AppUtils;
import app.listeners.ConsentUpdateSuccessListener;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class WelcomeActivity extends AppCompatActivity {

    public Bundle analyticsBundle;
    public FirebaseAnalytics analytics;
    /**
     * Static launch count, read before the stored value is increased.
     */
    public static int savedPosition;
    public SharedPreferences prefs, moreAppsPrefs, languagePrefs;
    public SharedPreferences.Editor editor;
    public AdConsentManager consentManager;

    public LottieAnimationView loadingAnimation;

    public Button nextButton;
    public TextView termsText, privacyText;

    public RelativeLayout nextLayout;
    public boolean languageSelected;

    public String savedLanguage = "", deviceLanguage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The locale is applied before setContentView, so the layout inflates with the chosen
        // language.
        languagePrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        languageSelected = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");
        deviceLanguage = Locale.getDefault().getLanguage();

        if (languageSelected) {
            // Both branches apply the value of savedLanguage, since the first one only runs when
            // it equals the device language.
            if (savedLanguage.equals(deviceLanguage)) {
                setAppLocale(deviceLanguage);
            } else {
                setAppLocale(savedLanguage);
            }
        } else {
            setAppLocale(deviceLanguage);
        }

        // Lets the layout extend behind the system bars while keeping insets stable.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_welcome);

        SpalshCodeNew.splashFinished = false;

        Context applicationContext = getApplicationContext();
        // Created lazily once and held statically. It uses the application context so it does not
        // keep this activity alive.
        if (AdConsentManager.instance == null) {
            AdConsentManager.instance = new AdConsentManager(applicationContext);
        }
        AdConsentManager manager = AdConsentManager.instance;
        consentManager = manager;

        AppCallbacks onConsentGatheringCompleteListener = new AppCallbacks(this, 20);

        // Debug settings are built here but not applied to the request below
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(this);
        debugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
        debugSettingsBuilder.addTestDeviceHashedId("18E691FE364DDD8C870BD2750EA426C9");
        debugSettingsBuilder.build();

        ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
        ConsentRequestParameters parameters = parametersBuilder.build();
        // The request runs asynchronously. The success and failure handlers both wrap the same
        // completion callback.
        manager.consentInformation.requestConsentInfoUpdate(this, parameters,
                new ConsentUpdateSuccessListener(10, this, onConsentGatheringCompleteListener),
                new AppCallbacks(onConsentGatheringCompleteListener, 18));

        // This is checked immediately, using whatever consent state is already known, without
        // waiting for the update above. getAndSet(true) returns false only on its first call, so
        // initialize runs at most once per activity instance.
        if (consentManager.consentInformation.canRequestAds()) {
            if (!adsInitialized.getAndSet(true)) {
                MobileAds.initialize(this, new AdsInitListener());
            }
        }

        loadingAnimation = findViewById(R.id.loading);

        RelativeLayout termslayout = findViewById(R.id.terms);
        nextButton = findViewById(R.id.btn_next);
        nextLayout = findViewById(R.id.next_lay);
        privacyText = findViewById(R.id.privacy2);
        termsText = findViewById(R.id.terms_and_conditions);


        analytics = FirebaseAnalytics.getInstance(WelcomeActivity.this);
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Welcomepage", "Welcomepage");
        analytics.logEvent("Welcomepage", analyticsBundle);


        try {
            prefs = PreferenceManager.getDefaultSharedPreferences(WelcomeActivity.this);
            // Example: a stored 3 gives savedPosition 3 and writes back 4. Any preference error is
            // swallowed and the count is left unchanged.
            savedPosition = prefs.getInt("pos", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("pos", savedPosition + 1);
            editor.commit();
        } catch (Exception ignored) {

        }

        moreAppsPrefs = getSharedPreferences("moreapps", MODE_PRIVATE);
        // The flag defaults to true, so a fresh install shows the Next button and waits.
        if (!(moreAppsPrefs.getBoolean("isFirst", true))) {
            nextLayout.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.VISIBLE);

            Intent intent = new Intent(getApplicationContext(), SpalshCodeNew.class);
            startActivity(intent);

        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so the flag is stored before the next screen
                // starts.
                editor = moreAppsPrefs.edit();
                editor.putBoolean("isFirst", false);
                editor.commit();

                analytics.logEvent("Welcomepage_finish", analyticsBundle);

                Intent intent = new Intent(getApplicationContext(), SpalshCodeNew.class);
                startActivity(intent);
            }
        });
        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * This method is used to show the html terms and condition file into dialog format
                 * **/
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    try {

                        // String.format with no arguments returns the text unchanged.
                        String LINK_CONTENT = String.format("http://cdn.example/moreapps/terms-and-conditions.html");

                        showWebDialog(LINK_CONTENT, "Terms and Conditions");
                    } catch (Exception ignored) {

                    }
                } else {
                    // With no network, a toast appears and no dialog is built.
                    Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });


        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * This method is used to show the html privacy policy file into dialog format
                 * **/
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    try {

                        String LINK_CONTENT2 = String.format("http://cdn.example/moreapps/privacy-policy.html");

                        showWebDialog(LINK_CONTENT2, "Privacy Policy");
                    } catch (Exception ignored) {

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * This method is in charge of showing terms and condition file and privacy policy file in dialog format with close button
     */
    public final void showWebDialog(String urlString, String title) {
        // Each call builds a new dialog and WebView. LinkWebViewClient keeps followed links inside
        // the view, and Close only dismisses the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(WelcomeActivity.this);
        alert.setTitle(title);
        WebView wv = new WebView(WelcomeActivity.this);
        wv.loadUrl(urlString);
        wv.setWebViewClient(new LinkWebViewClient());
        alert.setView(wv);
        alert.setNeutralButton("Close", new DismissClickListener());
        alert.show();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    private final static int REQUEST_ID = 1;

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_ID) {
            int length = grantResults.length;
            // Always ends in a NullPointerException for this request code
            throw null;
        }
    }

    /**
     * Lowercases the code, so "EN" becomes "en", and updates this activity's resources in place.
     * Views that were already inflated are not refreshed.
     */
    public final void setAppLocale(final String localeCode) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(localeCode.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }

    /**
     * Initialised with the instance, before onCreate, which is the first place that reads it.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

}
