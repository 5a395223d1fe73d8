/*
 * Settings screen built from R.xml.setting. onCreate applies the same saved-or-system language
 * rule as the rating screen, colors the status bar, then attaches handlers to the "mapType",
 * "rate", "privacy", "terms" and "language" entries. A map type choice is stored as an int under
 * "mapType" in "myPrefs". The privacy and terms entries check connectivity, then show their page
 * in a dialog through showWebPage. Rate opens the store page, and language starts
 * LanguageActivity. Everything after the locale step sits in one try block, so a failure at any
 * step leaves the later entries without handlers.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;


import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.language.LanguageActivity;

import app.listeners.AppUtils;

import java.util.Locale;

public class Setting extends PreferenceActivity {

    public String savedLanguage = "";
    public SharedPreferences languagePrefs;
    public String systemLanguage;
    public boolean isLanguageSelected;
    /**
     * Puts a new WebView that loads url into an alert dialog titled websitename.
     * SettingWebViewClient keeps link clicks inside the view, and SettingDismissListener closes
     * the dialog from the Close button.
     */
    public final void showWebPage(String url, String websitename) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(websitename);
        final WebView wv = new WebView(this);
        String urlname = url;

        wv.loadUrl(urlname);
        wv.setWebViewClient(new SettingWebViewClient());
        alertDialog.setView(wv);
        alertDialog.setNeutralButton("Close", new SettingDismissListener());
        alertDialog.show();
    }
    public SharedPreferences appPrefs;
    public Context context;
    /**
     * Lowercases the code, builds a Locale from it and writes it into this activity's resource
     * configuration, so resources loaded afterwards use that language.
     */
    public final void setAppLocale(String languageCode) {
        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        Locale selectedLocale = new Locale(languageCode.toLowerCase());
        conf.setLocale(selectedLocale);
        res.updateConfiguration(conf, dm);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languagePrefs = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        // Retrieve language data from the SharedPreferences instance
        isLanguageSelected = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");
        // Get using  system language
        systemLanguage = Locale.getDefault().getLanguage();
        // The code picked in the app wins when "selectedlan" is true; otherwise the device
        // language is used, e.g. saved "de" on an "en" device gives "de".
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
        // Runs before addPreferencesFromResource so the entry titles load in the chosen language.
        setAppLocale(itemToMark); // setting Local according to choice
        try {
            context = getApplicationContext();
            appPrefs =  context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            addPreferencesFromResource(R.xml.setting);
            Window window = getWindow();
            // The system bar background flag is set and the translucent flag cleared, both needed
            // for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            ListPreference mapTypePreference = (ListPreference) findPreference("mapType");
            mapTypePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    SharedPreferences.Editor editor = appPrefs.edit();
                    // The entry value is parsed as an int, so "2" is stored as 2; a value that is
                    // not numeric throws NumberFormatException. Returning true also lets the
                    // ListPreference save its own value.
                    editor.putInt("mapType", Integer.parseInt(newValue.toString()));
                    editor.commit();
                    return true;
                }
            });
            findPreference("rate").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    try {
                        // Tries the https store link first and falls back to the market: scheme
                        // when no activity can handle it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    }
                    return true;
                }

            });
            findPreference("privacy").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // The dialog is built only when a network is available; otherwise a toast is
                    // shown. Exceptions from showWebPage are caught and the click still counts as
                    // handled.
                    boolean isOnline = AppUtils.isNetworkAvailable(getApplicationContext());
                    if (isOnline) {
                        String webpage = String.format("http://docs.example/moreapps/Privacy-Policy.html");
                        try {
                            showWebPage(webpage, "Privacy Policy");
                        } catch (Exception e) {

                        }
                    } else {

                        Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();

                    }
                    return true;
                }

            });
            findPreference("terms").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // Same online check and dialog path as the privacy entry, with the terms page
                    // and title.
                    boolean isOnline = AppUtils.isNetworkAvailable(getApplicationContext());
                    if (isOnline) {
                        String webpage = String.format("http://docs.example/moreapps/terms-and-conditions.html");
                        try {
                            showWebPage(webpage, "Terms and Conditions");
                        } catch (Exception e) {

                        }
                    } else {

                        Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();

                    }
                    return true;
                }

            });
            findPreference("language").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Started through the application context kept in onCreate, not through this
                    // activity.
                    Intent i = new Intent(context, LanguageActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// If you are calling startActivity from outside of an Activity  context, then you need to use the FLAG_ACTIVITY_NEW_TASK flag
                    context.startActivity(i);
                    return true;
                }

            });
        }catch (Exception e)
        {

        }
    }
}
