/*
 * Shows a full-screen prompt that asks the user to rate the app. onCreate applies the language
 * chosen in the app, or the system language, before it inflates the layout, counts the visit in
 * the shared AppUtils.launchCount, and wires the rating bar, submit and close controls. The rating
 * bar listener writes each new value into the static rating field. The submit listener reads that
 * same field to choose between a toast and opening the store page. Close and back reset rating to
 * 0 and set AppOpenManager.showOnNextStart to true. The "isRated" flag in "myPrefs" is written on
 * the second counted visit and after a store link opens.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;


import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;

import java.util.Locale;

public class RateMe extends AppCompatActivity {
    /**
     * Filled from Build.MANUFACTURER and Build.MODEL in onCreate; being static, the values stay
     * set after this activity finishes.
     */
    public static String deviceManufacturer;
    public static String deviceModel;
    /**
     * Static value shared by the listeners; 0 means no star is chosen, and the submit handler
     * answers that case with a prompt instead of closing.
     */
    public static float rating = 0.0f;
    public RatingBar ratingBar;
    public Button submitButton;
    public ImageView closeButton;
    public LinearLayout lowRatingLayout;
    public LinearLayout highRatingLayout;
    public TextView headingText;
    public SharedPreferences.Editor prefsEditor;
    public String savedLanguage = "";
    public SharedPreferences languagePrefs;
    public String systemLanguage;
    public boolean isLanguageSelected;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                languagePrefs = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        // Retrieve language data from the SharedPreferences instance
        isLanguageSelected = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");
        // Get using  system language
        systemLanguage = Locale.getDefault().getLanguage();
        // A language picked in the app ("selectedlan" true) wins over the device language: saved
        // "fr" on an "en" device gives "fr", and with no pick the device's "en" is used. When
        // saved and system codes match, both branches yield the same string.
        String itemToMark;
        if (isLanguageSelected) { // if user has Selected  language using our Application
            if (savedLanguage.equals(systemLanguage)) {
                itemToMark = systemLanguage; // using system default language
            } else {
                itemToMark = savedLanguage;  // using using selected language
            }
        } else {
            itemToMark = systemLanguage; // using system default language
        }
        // Runs before setContentView so that the layout's strings resolve in the chosen locale.
        setAppLocale(itemToMark); // setting Local according to choice
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.rateme);
        // Static counter shared through AppUtils and raised once per creation of this screen, so
        // the check below fires only on the second creation in the process.
        AppUtils.launchCount++;
            ratingBar = findViewById(R.id.ratingBar2);
            closeButton = findViewById(R.id.closeUninstall_uninstalled);
            submitButton = findViewById(R.id.clean_now_uninstalled);
            lowRatingLayout = findViewById(R.id.rate3);
            highRatingLayout = findViewById(R.id.rate4);
            headingText = findViewById(R.id.text_heading);
        SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
        prefsEditor = myPrefs.edit();

            // On exactly the second creation the prompt is recorded as done, whether or not the
            // user rated.
            if (AppUtils.launchCount == 2) {
                prefsEditor.putBoolean("isRated", true);
                prefsEditor.commit();
            }
            deviceManufacturer = Build.MANUFACTURER;
            deviceModel = Build.MODEL;
            // For model "AB 1" from maker "AB" the model string is passed, because it already
            // contains the maker; otherwise the maker string is passed.
            if (deviceModel.startsWith(deviceManufacturer)) {
                toTitleCase(deviceModel);
            } else {
                toTitleCase(deviceManufacturer);
            }
            String appVERSION_NAME;
            try {
                appVERSION_NAME = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        // Closing clears the shared rating so the next prompt starts from zero.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateMe.rating = 0;
                AppOpenManager.showOnNextStart=true;
                finish();
            }
        });
            PackageManager packageManager = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = null;

            try {
                applicationInfo = packageManager.getApplicationInfo(this.getPackageName(), 0);
            } catch (final PackageManager.NameNotFoundException e) {
                // Do nothing
            }
            // Falls back to "(unknown)" when the package lookup threw and applicationInfo stayed
            // null.
            final String applicationName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three outcomes for the shared rating. 0 shows a toast and keeps the
                // screen open. Any value from above 0 up to 4 thanks the user and closes; for
                // example 3.5 takes this path. Anything above 4, such as 4.5, opens the store
                // page.
                if (rating == 0) {
                    Toast.makeText(getApplicationContext(), "Please give us your valuble feedback", Toast.LENGTH_LONG).show();
                } else if (rating <= 4) {
                    Toast.makeText(getApplicationContext(), "Thanks for your valuable feedback." +
                            "We will look into this.", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // The https store link is tried first, and the market: scheme is tried only if
                    // no activity handles it. "isRated" is committed only after startActivity
                    // returns without throwing.
                    try {
                        AppOpenManager.showOnNextStart=false;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        prefsEditor.putBoolean("isRated", true);
                        prefsEditor.commit();
                 } catch (ActivityNotFoundException e) {
                    AppOpenManager.showOnNextStart=false;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    prefsEditor.putBoolean("isRated", true);
                    prefsEditor.commit();
                }
                }
            }
        });

            // Each change stores the value in rating. If the heading is still visible it is
            // hidden; otherwise the opposite panel is hidden. The panel that matches the value is
            // then made visible.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public final void onRatingChanged(RatingBar ratingBar, float newRating, boolean fromUser) {
                    rating = newRating;
                    String ratingStr = String.valueOf(ratingBar.getRating());
                    // Uses the same threshold of 4 as the submit handler, so the panel shown
                    // matches what submit will do.
                    if (newRating <= 4) {
                        if (headingText.getVisibility() == View.VISIBLE) {
                            headingText.setVisibility(View.GONE);
                        } else if (highRatingLayout.getVisibility() == View.VISIBLE) {
                            highRatingLayout.setVisibility(View.GONE);
                        }
                        lowRatingLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (headingText.getVisibility() == View.VISIBLE) {
                            headingText.setVisibility(View.GONE);
                        } else if (lowRatingLayout.getVisibility() == View.VISIBLE) {
                            lowRatingLayout.setVisibility(View.GONE);
                        }
                        highRatingLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

    }
    /**
     * Upper-cases the first letter at the start and the first letter after each whitespace
     * character, and copies every other character unchanged. For example, "galaxy s9 plus" gives
     * "Galaxy S9 Plus", and " 9x" gives " 9X" because the flag waits for a letter. Null or empty
     * input is returned as it is.
     */
    public static String toTitleCase(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Same reset as the close button, so a back press also counts as no rating.
        rating = 0;
        AppOpenManager.showOnNextStart=true;
    }
    @Override
    public final void onPause() {
        super.onPause();
        finish();
    }

    /**
     * Builds a Locale from the lowercased code and writes it into the configuration of this
     * activity's Resources. Later resource lookups through that Resources object then use the new
     * locale.
     */
    public final void setAppLocale(String languageCode) {
        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        Locale selectedLocale = new Locale(languageCode.toLowerCase());
        conf.setLocale(selectedLocale);
        res.updateConfiguration(conf, dm);
    }
}
