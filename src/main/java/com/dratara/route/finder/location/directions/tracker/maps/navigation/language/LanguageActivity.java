/*
 * Shows a scrollable list of languages, after first applying a locale to this activity's
 * resources. onCreate reads a flag and a language code from the LanguagePref preferences. When the
 * flag is set, the saved code goes to setAppLocale; otherwise the device's default language does.
 * Only then does it inflate the layout and build the list, so every label is looked up in the
 * applied locale. The list and the activity are then handed to LanguageListAdapter.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

import app.listeners.LanguageListAdapter;

import java.util.Locale;

import model.LanguageItem;

public class LanguageActivity extends AppCompatActivity {
    /**
     * Copy of the selectedlan preference, read in onCreate; false when the key has never been
     * written.
     */
    public boolean languageSelected;
    public SharedPreferences prefs;
    /**
     * Language code read from the language preference; an empty string when the key is absent.
     */
    public String savedLanguage;
    /**
     * Language of the JVM default locale when the activity is created, applied when no choice has
     * been recorded.
     */
    public String systemLanguage;


    /**
     * Closes only this activity; no preference is written here.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }


    @Override

    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // MODE_PRIVATE keeps the file private to this app. Whatever saves the choice must use this
        // same file name and these keys for this screen to pick it up.
        this.prefs =

                getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);

        this.languageSelected = this.prefs.getBoolean("selectedlan", false);

        this.savedLanguage = this.prefs.getString("language", "");

        this.systemLanguage = Locale.getDefault().getLanguage();

        // Example: with selectedlan true and language "fr", setAppLocale("fr") runs. With
        // selectedlan false on a device whose default language is German, setAppLocale("de") runs.
        // If selectedlan is true but no code was saved, the empty string builds a Locale with no
        // language.
        if (this.languageSelected) {
            String language = this.savedLanguage;
            if (language.equals(this.systemLanguage)) {
                language = this.systemLanguage;
            }
            setAppLocale(language);
        } else {
            setAppLocale(this.systemLanguage);
        }

        // Must come after setAppLocale so the inflated layout resolves its strings in the locale
        // just applied.
        setContentView(R.layout.activity_language);


        // Each entry pairs two string resources with a language code. The labels are fetched here,
        // after the locale change, so they appear in the applied language. The last argument is
        // the same 7 for every entry. Hebrew and Indonesian use the older codes iw and in.
        LanguageItem[] myListData = new LanguageItem[]{
                new LanguageItem(getString(R.string.English), getString(R.string.English1), "en", 7),
                new LanguageItem(getString(R.string.Afrikaans), getString(R.string.Afrikaans1), "af", 7),
                new LanguageItem(getString(R.string.Arabic), getString(R.string.Arabic1), "ar", 7),
                new LanguageItem(getString(R.string.Bengali), getString(R.string.Bengali1), "bn", 7),
                new LanguageItem(getString(R.string.Bulgarian), getString(R.string.Bulgarian1), "bg", 7),
                new LanguageItem(getString(R.string.Catalan), getString(R.string.Catalan1), "ca", 7),
                new LanguageItem(getString(R.string.Chinese), getString(R.string.Chinese1), "zh", 7),
                new LanguageItem(getString(R.string.Czech), getString(R.string.Czech1), "cs", 7),
                new LanguageItem(getString(R.string.Danish), getString(R.string.Danish1), "da", 7),
                new LanguageItem(getString(R.string.Dutch), getString(R.string.Dutch1), "nl", 7),
                new LanguageItem(getString(R.string.Estonian), getString(R.string.Estonian1), "et", 7),
                new LanguageItem(getString(R.string.Finnish), getString(R.string.Finnish1), "fi", 7),
                new LanguageItem(getString(R.string.French), getString(R.string.French1), "fr", 7),
                new LanguageItem(getString(R.string.georgian), getString(R.string.georgian1), "ka", 7),
                new LanguageItem(getString(R.string.German), getString(R.string.German1), "de", 7),
                new LanguageItem(getString(R.string.Greek), getString(R.string.Greek1), "el", 7),
                new LanguageItem(getString(R.string.Gujarati), getString(R.string.Gujarati1), "gu", 7),
                new LanguageItem(getString(R.string.Hebrew), getString(R.string.Hebrew1), "iw", 7),
                new LanguageItem(getString(R.string.Hindi), getString(R.string.Hindi1), "hi", 7),
                new LanguageItem(getString(R.string.Hungarian), getString(R.string.Hungarian1), "hu", 7),
                new LanguageItem(getString(R.string.indonesian), getString(R.string.indonesian1), "in", 7),
                new LanguageItem(getString(R.string.irish), getString(R.string.irish1), "ga", 7),
                new LanguageItem(getString(R.string.Italian), getString(R.string.Italian1), "it", 7),
                new LanguageItem(getString(R.string.Japanese), getString(R.string.Japanese1), "ja", 7),
                new LanguageItem(getString(R.string.Kannada), getString(R.string.Kannada1), "kn", 7),
                new LanguageItem(getString(R.string.Kazakh), getString(R.string.Kazakh1), "kk", 7),
                new LanguageItem(getString(R.string.Khmer), getString(R.string.Khmer1), "km", 7),
                new LanguageItem(getString(R.string.Korean),getString(R.string.Korean1), "ko", 7),
                new LanguageItem(getString(R.string.Lao), getString(R.string.Lao1), "lo", 7),
                new LanguageItem(getString(R.string.Latin), getString(R.string.Latin1), "la", 7),
                new LanguageItem(getString(R.string.Latvian), getString(R.string.Latvian1), "lv", 7),
                new LanguageItem(getString(R.string.Lithuanian), getString(R.string.Lithuanian1), "lt", 7),
                new LanguageItem(getString(R.string.Malayalam), getString(R.string.Malayalam1), "ml", 7),
                new LanguageItem(getString(R.string.Mangolian), getString(R.string.Mangolian1), "mn", 7),
                new LanguageItem(getString(R.string.Marati), getString(R.string.Marati1), "mr", 7),
                new LanguageItem(getString(R.string.Nepali), getString(R.string.Nepali1), "ne", 7),
                new LanguageItem(getString(R.string.Norwegian), getString(R.string.Norwegian1), "no", 7),
                new LanguageItem(getString(R.string.Persian), getString(R.string.Persian1), "fa", 7),
                new LanguageItem(getString(R.string.Portuguese), getString(R.string.Portuguese1), "pt", 7),
                new LanguageItem(getString(R.string.Punjabi), getString(R.string.Punjabi1), "pa", 7),
                new LanguageItem(getString(R.string.Romanian), getString(R.string.Romanian1), "ro", 7),
                new LanguageItem(getString(R.string.Russian), getString(R.string.Russian1), "ru", 7),
                new LanguageItem(getString(R.string.Sinhala), getString(R.string.Sinhala1), "si", 7),
                new LanguageItem(getString(R.string.Slovak), getString(R.string.Slovak1), "sk", 7),
                new LanguageItem(getString(R.string.Slovenian), getString(R.string.Slovenian1), "sl", 7),
                new LanguageItem(getString(R.string.Somali), getString(R.string.Somali1), "so", 7),
                new LanguageItem(getString(R.string.Spanish), getString(R.string.Spanish1), "es", 7),
                new LanguageItem(getString(R.string.Swahili), getString(R.string.Swahili1), "sw", 7),
                new LanguageItem(getString(R.string.Swedish), getString(R.string.Swedish1), "sv", 7),
                new LanguageItem(getString(R.string.Tamil), getString(R.string.Tamil1), "ta", 7),
                new LanguageItem(getString(R.string.Telugu), getString(R.string.Telugu1), "te", 7),
                new LanguageItem(getString(R.string.Thai), getString(R.string.Thai1), "th", 7),
                new LanguageItem(getString(R.string.Turkish), getString(R.string.Turkish1), "tr", 7),
                new LanguageItem(getString(R.string.Urdu), getString(R.string.Urdu1), "ur", 7),
                new LanguageItem(getString(R.string.Vietnamese), getString(R.string.Vietnamese1), "vi", 7),

        };


        // setHasFixedSize lets the RecyclerView skip resizing itself when adapter contents change.
        // LinearLayoutManager lays the entries out in a single vertical column.
        RecyclerView recyclerview = findViewById(R.id.recyclerView);
        LanguageListAdapter adapter = new LanguageListAdapter(LanguageActivity.this, myListData);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

    }

    /**
     * Changes the locale of this activity's Resources in place. It takes the current
     * Configuration, sets a Locale built from the lower-cased code, and pushes it back with the
     * current display metrics. Later lookups, such as getString and layout inflation, use the new
     * locale; text already set on views is not refreshed. Example: "EN" becomes new Locale("en").
     */
    public final void setAppLocale(String str) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(str.toLowerCase()));
        resources.updateConfiguration(configuration, displayMetrics);
    }



}
