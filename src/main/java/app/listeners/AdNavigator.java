/*
 * Starts app screens by a numeric index and loads one full-screen interstitial ad into a static
 * slot that other listeners in this package read and clear. A navigator wraps a Context:
 * openScreen turns an index into an activity class and hands it to launchActivity, which starts it
 * from that context. loadInterstitial requests an ad asynchronously, and the anonymous AdContext
 * callback stores the ad in interstitialAd on success or clears it on failure. The analytics and
 * eventParams fields stay null until initAnalytics runs.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.CurrentLocation;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.CurrentLocationKotlin;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FindAddress;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ExplorePage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ListExplorePage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation.RouteActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesActivity1;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Second_Page;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.search.PlaceCategory;

public final class AdNavigator {

    public static GeoCoordinates coordinates;
    public static PlaceCategory category;
    public static String searchText;

    /**
     * Static, so one ad is shared by every navigator and by the show-side callbacks, which set it
     * back to null once the ad is dismissed or fails to show; null means no ad is ready.
     */
    public static InterstitialAd interstitialAd;

    public static int nextScreen;
    public static int categoryIndex;
    public static String lastLabel;

    public FirebaseAnalytics analytics;

    public Bundle eventParams;

    public Context context;

    public AdNavigator(Context context) {
        this.context = context;
    }

    /**
     * Indices 0 to 5 and 9 to 12 map to screens; any other value, such as 7 or -1, leaves target
     * null and nothing starts. For example, openScreen(11) launches PlacesActivity1.
     */
    public final void openScreen(int index) {
        Class<?> target = null;

        switch (index) {
            case 0:
                target = RouteActivity.class;
                break;
            case 1:
                target = CurrentLocationKotlin.class;
                break;
            case 2:
                target = FindAddress.class;
                break;
            case 3:
                target = ExplorePage.class;
                break;
            case 4:
                target = ListMapActivity.class;
                break;
            case 5:
                target = Second_Page.class;
                break;
            case 9:
                target = ListExplorePage.class;
                break;
            case 10:
                target = FirstPage.class;
                break;
            case 11:
                target = PlacesActivity1.class;
                break;
            case 12:
                target = CurrentLocation.class;
                break;
        }

        if (target != null) launchActivity(target);
    }


    /**
     * Builds an explicit intent for the given class, with no extras or flags, and starts it from
     * the constructor's context.
     */
    public final void launchActivity(Class<?> target) {
        Intent intent = new Intent(context, target);
        context.startActivity(intent);
    }

    @SuppressLint("MissingPermission")
    public final void initAnalytics(Activity activity, String screenName) {
        analytics = FirebaseAnalytics.getInstance(activity);
        eventParams = new Bundle();
        // The screen name is both the key and the value of the single bundle entry; calling this
        // again replaces both the analytics instance and the bundle.
        eventParams.putString(screenName, screenName);
    }

    public final void loadInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and the result arrives later on the
        // callback, so interstitialAd keeps its previous value until then.
        InterstitialAd.load(context, context.getString(R.string.Full_High), request,
                new AdContext(this) {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        System.gc();
                        interstitialAd = ad;
                        Log.i("Admob", "onAdLoaded");
                        // Here `this` is the anonymous AdContext, not the AdNavigator.
                        ad.setFullScreenContentCallback(new AdAnalyticsCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // A failed load clears the slot, so a later show check sees null instead
                        // of an older ad.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * The load callback of the navigator's interstitial: the ad's callbacks reach the navigator
     * through it.
     */
    public abstract static class AdContext extends InterstitialAdLoadCallback {
        public final AdNavigator navigator;

        AdContext(AdNavigator navigator) {
            this.navigator = navigator;
        }
    }
}
