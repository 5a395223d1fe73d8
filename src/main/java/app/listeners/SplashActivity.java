/*
 * Launch screen that applies the saved or device language, counts launches in default preferences,
 * then either loads a full-screen ad or shows a one-second loader before moving on. Navigation
 * goes through sameScteenAfterload, which picks the language page or FirstPage from remote config,
 * cancels every pending handler callback and finishes. The static splashFinished flag is shared
 * with the delayed loader runnable: onPause sets it so that runnable will not navigate, and
 * onRestart navigates instead once the user returns.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.AppOpenManager;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.Language_select_Activity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;

import java.util.Locale;

public final class SplashActivity extends Activity {

    /**
     * Static; set once this splash navigates or pauses, and cleared in onCreate so a later splash
     * in the same process still moves on.
     */
    public static boolean splashFinished = false;
    public LottieAnimationView loadingAnimation;
    public SharedPreferences sharedPref;
    public boolean adsremoved;
    public Handler handler;
    public TextView loadi;
    public InterstitialAd mInterstitialAdOpening;

    public SharedPreferences languagePref;
    public boolean selectLan;
    public String previousLan = "";
    /**
     * Language code of the device's default locale at onCreate.
     */
    public String currentLan;

    public FirebaseAnalytics mFirebaseAnalytics;
    public Bundle mFirebaseAnalyticsbndl;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Launch count after this launch's increment.
     */
    public int count;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        splashFinished = false;
        languagePref = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        selectLan = languagePref.getBoolean("selectedlan", false);
        previousLan = languagePref.getString("language", "");
        currentLan = Locale.getDefault().getLanguage();
        // With no saved selection the device language is used; with one, the saved language wins,
        // since the equal branch yields the same string. Example: device "en", saved "fr",
        // selected gives "fr"; not selected gives "en". Runs before setContentView so the layout
        // inflates under that locale.
        changeLang(selectLan ? previousLan.equals(currentLan) ? currentLan : previousLan : currentLan);
        setContentView(R.layout.splashcodelay);
        sharedPref = getSharedPreferences("moreapps", Context.MODE_PRIVATE);
        sharedPref.getBoolean("isFirst", true);
        adsremoved = sharedPref.getBoolean("isAdsremoved", false);
        handler = new Handler();
        loadingAnimation = findViewById(R.id.ll_library1);
        loadi = findViewById(R.id.loadi);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalyticsbndl = new Bundle();
        mFirebaseAnalyticsbndl.putString("SlashCode", "SplashCode");
        mFirebaseAnalytics.logEvent("SlashCode", mFirebaseAnalyticsbndl);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        // Written with commit, synchronously, before the checks below: stored 1 becomes 2 and logs
        // App_Open_count_2, 3 logs App_Open_count_3, later launches log neither.
        count = prefs.getInt("counter", 0);
        count++;
        editor.putInt("counter", count);
        editor.commit();
        if (count == 2) {
            Bundle openCount2Bundle = new Bundle();
            openCount2Bundle.putString("Splash_Ad_Code", "Splash_Ad_Code");
            mFirebaseAnalytics.logEvent("App_Open_count_2", openCount2Bundle);
        }
        if (count == 3) {
            Bundle openCount3Bundle = new Bundle();
            openCount3Bundle.putString("Splash_Ad_Code", "Splash_Ad_Code");
            mFirebaseAnalytics.logEvent("App_Open_count_3", openCount3Bundle);
        }
        // The ad path needs ads not removed, remote config loaded and isSplashAdShow equal to yes
        // in any case; every other combination falls through to startloading.
        if (!adsremoved) {
            if (SpalshCodeNew.remoteConfig != null) {
                String showSplashAd = SpalshCodeNew.remoteConfig.getString("isSplashAdShow");
                if (showSplashAd.equalsIgnoreCase("yes")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, getResources().getString(R.string.Full_High), adRequest, new SplashActivityInterstitialLoadCallback(this));
                    loadingAnimation.setVisibility(View.VISIBLE);
                    // Posted on the same handler, so navigating earlier cancels it through
                    // removeCallbacksAndMessages.
                    handler.postDelayed(new InterstitialShowRunnable(this), 14500);
                } else {
                    startloading();
                }
            } else {
                startloading();
            }
        } else {
            startloading();
        }
    }


    public final void startloading() {
        loadingAnimation.setVisibility(View.VISIBLE);
        // Hide the loader after a second and move on unless already navigated
        handler.postDelayed(() -> {
            hideLoading();
            // splashFinished is already true once onPause ran or navigation happened; the move is
            // then skipped and onRestart navigates instead.
            if (!splashFinished) sameScteenAfterload();
        }, 1000);
    }

    public final void hideLoading() {
        loadi.setVisibility(View.GONE);
        loadingAnimation.setVisibility(View.GONE);
    }

    /**
     * The language page opens only when remote config exists and show_language_page equals yes in
     * any case; otherwise FirstPage.
     */
    public final void sameScteenAfterload() {
        AppOpenManager.showOnNextStart = true;
        if (SpalshCodeNew.remoteConfig != null) {
            String showLanguagePage = SpalshCodeNew.remoteConfig.getString("show_language_page");
            if (showLanguagePage.equalsIgnoreCase("yes")) {
                startActivity(new Intent(SplashActivity.this, Language_select_Activity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, FirstPage.class));
            }
        } else {
            startActivity(new Intent(SplashActivity.this, FirstPage.class));
        }
        // Reuses the bundle built in onCreate for this event.
        mFirebaseAnalytics.logEvent("SC_intent_FP_noads", mFirebaseAnalyticsbndl);
        splashFinished = true;
        // Passing null drops every pending runnable on this handler, so neither the loader nor the
        // ad runnable can navigate a second time.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        // Removes the splash from the back stack, so Back from the next screen does not return
        // here.
        finish();
    }

    /**
     * Empty without calling super, so Back does not close the splash.
     */
    @Override
    public final void onBackPressed() {
    }

    public final void changeLang(String lang) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The code is lowercased before building the Locale; later lookups through these Resources
        // use it.
        conf.setLocale(new Locale(lang.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mInterstitialAdOpening != null) {
            mInterstitialAdOpening = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any pause clears showOnNextStart and marks the splash finished, stopping the delayed
        // loader from navigating.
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
        // Returning to a stopped splash skips the loader and ad flow and navigates at once.
        sameScteenAfterload();
    }
}
