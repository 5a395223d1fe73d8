/*
 * Shows a one-column list of 55 languages for the user to pick, with a native ad whose layout
 * position and size come from the shared remote config object in SpalshCodeNew.remoteConfig.
 * onCreate first reads Native_Ad_lang_top to choose the layout. It then builds the list and its
 * adapter and wires the done button to move on to Tutorial_Activity. When the remote config
 * exists, it also fetches fresh values to pick an ad size and registers a real-time update
 * listener. loadNativeAd requests the ad and hands the result to listener objects given this
 * activity, onDestroy removes the update registration, and Back leaves the app.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import app.listeners.LanguageListAdapter;
import app.listeners.LanguageNativeAdLoadedListener;
import app.listeners.LanguageNativeAdListener;
import model.LanguageItem;

public class Language_select_Activity extends AppCompatActivity {

   /**
    * Held by this instance only, so it goes with this activity when it finishes.
    */
   public  LanguageListAdapter languageAdapter;
    public FrameLayout adPlaceholder;
    public NativeAd nativeAd;
    public FrameLayout nativeAdContainer;
    public RelativeLayout adLayout;
    /**
     * Starts as "reverse" and is overwritten by the Native_Ad_Size value only once a fetch
     * succeeds.
     */
    public String adSizeMode = "reverse";
    /**
     * Starts as "bottom"; onCreate replaces it with Native_Ad_lang_top whenever the remote config
     * object exists, so this default only holds when that object is null.
     */
    public String adPosition = "bottom";
    public RecyclerView languageList;
    public LottieAnimationView doneButton;
    public FirebaseAnalytics analytics;
    public Bundle EventBundle;
    /**
     * This screen's config update listener, taken out of the shared registry when it is destroyed.
     */
    public ConfigUpdateListener configListener;
    /**
     * Handle returned when configListener is registered; onDestroy calls remove on it. It is set
     * only together with configListener, so both stay null when there is no remote config.
     */
    public ConfigUpdateListenerRegistration configListenerRegistration;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen before any view lookup, because every findViewById below reads from
        // whichever layout is set here.
        if(SpalshCodeNew.remoteConfig != null) {
            adPosition = SpalshCodeNew.remoteConfig.getString("Native_Ad_lang_top");
            // Only a case-insensitive "top" selects the top layout; "bottom" and every other value
            // fall to the default layout, e.g. "TOP" gives activity_language_select_top and
            // "middle" gives activity_language_select.
            int layoutResId = adPosition.equalsIgnoreCase("top") ? R.layout.activity_language_select_top : (adPosition.equalsIgnoreCase("bottom") ? R.layout.activity_language_select : R.layout.activity_language_select);
            setContentView(layoutResId);
        }else {
            // Without a remote config object the default layout is always used.
            setContentView(R.layout.activity_language_select);

        }
        AppOpenManager.showOnNextStart = true;


        getSharedPreferences("moreapps", MODE_PRIVATE).getBoolean("isAdsremoved", false);




        // ad_lay1 is looked up in whichever layout was set; it is the view hidden later when the
        // configured ad size is not recognised.
        adLayout=findViewById(R.id.ad_lay1);

        AppOpenManager.showOnNextStart = true;

        doneButton = findViewById(R.id.done);


        analytics = FirebaseAnalytics.getInstance(this);
        EventBundle = new Bundle();
        EventBundle.putString("Language_page", "Language_page");

        // 55 entries, each built from two string resources, a language code and the value 7, in
        // the order the list shows them. Hebrew and Indonesian use "iw" and "in", the older codes
        // that java.util.Locale has long used for those languages.
        LanguageItem[] languageArr = {new LanguageItem(getString(R.string.English), getString(R.string.English1), "en",7), new LanguageItem(getString(R.string.Afrikaans), getString(R.string.Afrikaans1), "af",7), new LanguageItem(getString(R.string.Arabic), getString(R.string.Arabic1), "ar",7), new LanguageItem(getString(R.string.Bengali), getString(R.string.Bengali1), "bn",7), new LanguageItem(getString(R.string.Bulgarian), getString(R.string.Bulgarian1), "bg",7), new LanguageItem(getString(R.string.Catalan), getString(R.string.Catalan1), "ca",7), new LanguageItem(getString(R.string.Chinese), getString(R.string.Chinese1), "zh",7), new LanguageItem(getString(R.string.Czech), getString(R.string.Czech1), "cs",7), new LanguageItem(getString(R.string.Danish), getString(R.string.Danish1), "da",7), new LanguageItem(getString(R.string.Dutch), getString(R.string.Dutch1), "nl",7), new LanguageItem(getString(R.string.Estonian), getString(R.string.Estonian1), "et",7), new LanguageItem(getString(R.string.Finnish), getString(R.string.Finnish1), "fi",7), new LanguageItem(getString(R.string.French), getString(R.string.French1), "fr",7), new LanguageItem(getString(R.string.georgian), getString(R.string.georgian1), "ka",7), new LanguageItem(getString(R.string.German), getString(R.string.German1), "de",7), new LanguageItem(getString(R.string.Greek), getString(R.string.Greek1), "el",7), new LanguageItem(getString(R.string.Gujarati), getString(R.string.Gujarati1), "gu",7), new LanguageItem(getString(R.string.Hebrew), getString(R.string.Hebrew1), "iw",7), new LanguageItem(getString(R.string.Hindi), getString(R.string.Hindi1), "hi",7), new LanguageItem(getString(R.string.Hungarian), getString(R.string.Hungarian1), "hu",7), new LanguageItem(getString(R.string.indonesian), getString(R.string.indonesian1), "in",7), new LanguageItem(getString(R.string.irish), getString(R.string.irish1), "ga",7), new LanguageItem(getString(R.string.Italian), getString(R.string.Italian1), "it",7), new LanguageItem(getString(R.string.Japanese), getString(R.string.Japanese1), "ja",7), new LanguageItem(getString(R.string.Kannada), getString(R.string.Kannada1), "kn",7), new LanguageItem(getString(R.string.Kazakh), getString(R.string.Kazakh1), "kk",7), new LanguageItem(getString(R.string.Khmer), getString(R.string.Khmer1), "km",7), new LanguageItem(getString(R.string.Korean), getString(R.string.Korean1), "ko",7), new LanguageItem(getString(R.string.Lao), getString(R.string.Lao1), "lo",7), new LanguageItem(getString(R.string.Latin), getString(R.string.Latin1), "la",7), new LanguageItem(getString(R.string.Latvian), getString(R.string.Latvian1), "lv",7), new LanguageItem(getString(R.string.Lithuanian), getString(R.string.Lithuanian1), "lt",7), new LanguageItem(getString(R.string.Malayalam), getString(R.string.Malayalam1), "ml",7), new LanguageItem(getString(R.string.Mangolian), getString(R.string.Mangolian1), "mn",7), new LanguageItem(getString(R.string.Marati), getString(R.string.Marati1), "mr",7), new LanguageItem(getString(R.string.Nepali), getString(R.string.Nepali1), "ne",7), new LanguageItem(getString(R.string.Norwegian), getString(R.string.Norwegian1), "no",7), new LanguageItem(getString(R.string.Persian), getString(R.string.Persian1), "fa",7), new LanguageItem(getString(R.string.Portuguese), getString(R.string.Portuguese1), "pt",7), new LanguageItem(getString(R.string.Punjabi), getString(R.string.Punjabi1), "pa",7), new LanguageItem(getString(R.string.Romanian), getString(R.string.Romanian1), "ro",7), new LanguageItem(getString(R.string.Russian), getString(R.string.Russian1), "ru",7), new LanguageItem(getString(R.string.Sinhala), getString(R.string.Sinhala1), "si",7), new LanguageItem(getString(R.string.Slovak), getString(R.string.Slovak1), "sk",7), new LanguageItem(getString(R.string.Slovenian), getString(R.string.Slovenian1), "sl",7), new LanguageItem(getString(R.string.Somali), getString(R.string.Somali1), "so",7), new LanguageItem(getString(R.string.Spanish), getString(R.string.Spanish1), "es",7), new LanguageItem(getString(R.string.Swahili), getString(R.string.Swahili1), "sw",7), new LanguageItem(getString(R.string.Swedish), getString(R.string.Swedish1), "sv",7), new LanguageItem(getString(R.string.Tamil), getString(R.string.Tamil1), "ta",7), new LanguageItem(getString(R.string.Telugu), getString(R.string.Telugu1), "te",7), new LanguageItem(getString(R.string.Thai), getString(R.string.Thai1), "th",7), new LanguageItem(getString(R.string.Turkish), getString(R.string.Turkish1), "tr",7), new LanguageItem(getString(R.string.Urdu), getString(R.string.Urdu1), "ur",7), new LanguageItem(getString(R.string.Vietnamese), getString(R.string.Vietnamese1), "vi",7)};

        languageList = findViewById(R.id.recyclerView);
        languageAdapter = new LanguageListAdapter(this, languageArr);
        // A grid with span count 1 in the vertical direction lays the items out as a single
        // column.
        languageList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        languageList.setAdapter(languageAdapter);


        doneButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Language_select_Activity.this, Tutorial_Activity.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so Back from the tutorial does
                // not return here.
                finish();


            }
        });
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        if (SpalshCodeNew.remoteConfig != null) {
            // The activity overload of addOnCompleteListener ties the callback to this activity,
            // so it is dropped when the activity stops rather than running against a stopped
            // screen.
            SpalshCodeNew.remoteConfig.fetchAndActivate().addOnCompleteListener(this, (OnCompleteListener<Boolean>) task -> {
                // On a failed fetch nothing here runs: no ad is requested and ad_lay1 keeps the
                // visibility given by the layout.
                if (task.isSuccessful()) {
                    // True when fetched values were newly activated, false when the active values
                    // were already current; it is only logged.
                    boolean updated = task.getResult();
                    Log.d("ContentValues", "Config params updated: " + updated);

                    adSizeMode = SpalshCodeNew.remoteConfig.getString("Native_Ad_Size");
                    // Case-insensitive mapping to the size code passed to loadNativeAd: "small"
                    // gives 0, "large" gives 1, "reverse" gives 2, so for example "Large" still
                    // loads with 1.
                    if (adSizeMode.equalsIgnoreCase("small")) {
                        loadNativeAd(0);
                    } else if (adSizeMode.equalsIgnoreCase("large")) {
                        loadNativeAd(1);
                    } else if (adSizeMode.equalsIgnoreCase("reverse")) {
                        loadNativeAd(2);
                    } else {
                        // Any other value hides the ad area and sends no ad request.
                        adLayout.setVisibility(View.GONE);
                    }
                }
            });

            configListener = new ConfigUpdateListener() {
                @Override
                public final void onError(FirebaseRemoteConfigException error) {
                }

                @Override
                public final void onUpdate(ConfigUpdate configUpdate) {
                    // On a real-time update the new values are activated, and the result goes to a
                    // NativeAdSizeListener built with this activity rather than to the inline size
                    // mapping above.
                    SpalshCodeNew.remoteConfig.activate().addOnCompleteListener(new NativeAdSizeListener(Language_select_Activity.this));
                }
            };
            // Register the listener and start listening for updates while listeners exist
            configListenerRegistration = SpalshCodeNew.remoteConfig.addOnConfigUpdateListener(configListener);
        }


    }

    /**
     * size is the 0, 1 or 2 code chosen in onCreate; it is not read here but passed on to the
     * listener that receives the loaded ad. Each call builds a new loader and sends one new
     * request for the ad unit named in R.string.tutorial_native_id_new.
     */
    public final void loadNativeAd(int size) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.tutorial_native_id_new));

        builder.forNativeAd(new LanguageNativeAdLoadedListener(this, size));

        // Video in the ad starts with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // Ad events go to a LanguageNativeAdListener given this activity; build comes after all
        // options, since the loader takes the settings made on the builder up to that point.
        AdLoader adLoader = builder.withAdListener(new LanguageNativeAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // configListener and its registration are set together, so this check stands for both;
        // with no remote config neither exists and nothing is removed.
        if (configListener != null) {
            configListenerRegistration.remove();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not return to the previous screen: it opens the home screen as a new task and
        // then ends this app's own process.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        try {
            android.os.Process.killProcess(android.os.Process.myPid()); // Kill the app process
        } catch (Exception e) {

        }
        finish(); // Close current activity
    }

}
