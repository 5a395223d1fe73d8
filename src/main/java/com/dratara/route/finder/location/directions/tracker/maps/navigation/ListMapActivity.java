/*
 * Shows the results of a text place search as markers on a HERE map and as a list, and the bottom
 * navigation switches between the two views. onCreate applies the stored locale, sets up the map,
 * search engine, ads and list clicks. PlaceSearchTask posts the searches to the main thread.
 * searchCallback stores the results in places, rebuilds the list adapter and adds one marker per
 * result; the markers are kept in markers so the next search can remove them. A list click opens
 * PlacesDetailsActivity with the place's coordinates and name, going through an interstitial first
 * when remote config turns place-item ads on.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesDetailsActivity;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.CustomMetadataValue;
import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.LanguageCode;
import com.here.sdk.core.Metadata;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.mapview.MapCamera;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;
import com.here.sdk.search.Place;
import com.here.sdk.search.SearchCallback;
import com.here.sdk.search.SearchEngine;
import com.here.sdk.search.SearchError;
import com.here.sdk.search.SearchOptions;
import com.here.sdk.search.TextQuery;

import app.listeners.AdNavigator;
import app.listeners.BannerAdListener;
import app.listeners.FullScreenListener;
import app.listeners.InterstitialShowTask;
import app.listeners.ListMapAdCallback;
import app.listeners.MapSceneLoadListener;
import app.listeners.ShowInterstitialTask;

import places.PlaceListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ListMapActivity extends AppCompatActivity {

    /**
     * The device language, the "selectedlan" flag and the saved "language" value are combined in
     * onCreate to pick the locale that is applied before the layout is inflated.
     */
    public String currentLanguage;
    public boolean languageSelected;
    public SharedPreferences languagePrefs;

    /**
     * Holds every marker that searchCallback put on the scene. PlaceSearchTask removes each one
     * from the scene and then clears the list, so results from successive searches do not pile up;
     * entries are cast to MapMarker when read.
     */
    public final ArrayList markers = new ArrayList();
    public Bundle analyticsBundle;
    public FirebaseAnalytics analytics;
    /**
     * Becomes true on the first counted list click, so only that click bypasses the
     * every-fourth-click rule; it lasts as long as this activity instance.
     */
    public boolean interstitialShown;
    public FrameLayout adContainer;
    public AdView adView;
    /**
     * nav_map hides the list and shows the map, and nav_list does the reverse. Any other item
     * returns false, which leaves the selection unchanged.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.nav_map) {
                listLayout.setVisibility(View.GONE);
                mapLayout.setVisibility(View.VISIBLE);
                return true;
            } else if (itemId != R.id.nav_list) {
                return false;
            } else {
                mapLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                return true;
            }
        }
    };
    public ProgressDialog loadingDialog;
    public AdNavigator adManager;
    /**
     * Holds the latest successful result list. List click positions index straight into it, so it
     * is replaced together with the adapter in searchCallback and an error leaves the previous
     * value.
     */
    public List<Place> places;
    public SearchResultMetadata selectedMetadata;
    public MapView mapView;
    public MapCamera mapCamera;
    /**
     * Counts list clicks only while the place-item ad flag is on; clicks made while ads are off
     * are not added.
     */
    public int placeClickCount = 0;
    public GeoCoordinates currentCoordinates;
    public SearchEngine searchEngine;
    public ProgressDialog searchProgressDialog;
    public ListView listView;
    public RelativeLayout listLayout;
    public RelativeLayout mapLayout;
    public static final int DEFAULT_VALUE = 0;

    /**
     * These drawable ids are passed to every PlaceListAdapter that searchCallback creates, and the
     * adapter decides how they map to places.
     */
    public Integer[] categoryIcons = {R.drawable.airports, R.drawable.amusement, R.drawable.aquerium, R.drawable.atms,
            R.drawable.banks, R.drawable.bar, R.drawable.beach, R.drawable.bookstore, R.drawable.bus,
            R.drawable.cafe, R.drawable.cardealer, R.drawable.cemetary, R.drawable.church, R.drawable.clothstore,
            R.drawable.court, R.drawable.dentist, R.drawable.florist, R.drawable.food, R.drawable.fuel,
            R.drawable.gym, R.drawable.haircare, R.drawable.hospital, R.drawable.hotel, R.drawable.jewelary,
            R.drawable.laundry, R.drawable.library, R.drawable.mosque, R.drawable.park, R.drawable.pharmacy,
            R.drawable.postoffice, R.drawable.resort, R.drawable.salon, R.drawable.school, R.drawable.shopping,
            R.drawable.stadium, R.drawable.supermarket, R.drawable.temple, R.drawable.theatre, R.drawable.zoo};

    /**
     * Stays empty until a language has been saved under "language".
     */
    public String savedLanguage = "";

    /**
     * Shows a progress dialog, posts the suggest and search requests to the main thread, and
     * dismisses the dialog in onPostExecute. The results themselves arrive later through
     * suggestCallback and searchCallback.
     */
    public final class PlaceSearchTask extends AsyncTask {

        public PlaceSearchTask() {
            super();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            // The map view, its scene and the markers (which searchCallback fills) belong to the
            // main thread, so the requests are issued from there.
            runOnUiThread(() -> {
                // The query text is read from the static AdNavigator.searchText when the posted
                // block runs, not when the task is created.
                String searchText = AdNavigator.searchText;
                GeoCoordinates geoCoordinates = null;
                // When the map view is not valid, the suggestion area is built from a null centre.
                if (mapView.isValid()) {
                    geoCoordinates = mapView.getCamera().getState().targetCoordinates;
                }
                SearchOptions searchOptions = new SearchOptions();
                searchOptions.languageCode = LanguageCode.EN_US;
                searchOptions.maxItems = 5;
                TextQuery.Area area = new TextQuery.Area(geoCoordinates);
                // Sends three suggest requests with the growing prefixes "p", "pi" and "piz", each
                // capped at 5 items, all to the shared suggestCallback.
                searchEngine.suggest(new TextQuery("p", area), searchOptions, suggestCallback);
                searchEngine.suggest(new TextQuery("pi", area), searchOptions, suggestCallback);
                searchEngine.suggest(new TextQuery("piz", area), searchOptions, suggestCallback);
                // The old markers are cleared before the new search is sent, so if the search
                // fails the map shows no markers.
                Iterator it = markers.iterator();
                while (it.hasNext()) {
                    mapView.getMapScene().removeMapMarker((MapMarker) it.next());
                }
                markers.clear();
                // View pixels start at the top-left corner with y pointing down. On a 1080×1920
                // map, (0, 1920) is the bottom-left, or south-west, corner and (1080, 0) is the
                // top-right, or north-east, corner.
                int width = mapView.getWidth();
                int height = mapView.getHeight();
                Point2D bottomLeft = new Point2D(0.0d, height);
                Point2D topRight = new Point2D(width, 0.0d);

                GeoCoordinates southWest =
                        mapView.viewToGeoCoordinates(bottomLeft);
                GeoCoordinates northEast =
                        mapView.viewToGeoCoordinates(topRight);
                // The box covers exactly the part of the map that is visible now, so the results
                // depend on the current pan and zoom.
                GeoBox geoBox =
                        new GeoBox(southWest, northEast);

                SearchOptions searchOptions2 = new SearchOptions();
                searchOptions2.languageCode = LanguageCode.EN_US;
                // Returns up to 30 places inside the visible box; 30 is separate from the limit of
                // 5 per suggestion.
                searchOptions2.maxItems = 30;
                searchEngine.search(new TextQuery(searchText, new TextQuery.Area(geoBox)), searchOptions2, searchCallback);
            });

            // onPostExecute receives this value and does not use it; it runs once the block has
            // been posted, not when the search completes.
            return AdNavigator.searchText;

        }

        @Override
        public final void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            // Dialogs are touched only while the activity still exists, because showing or
            // dismissing one on a destroyed activity can throw.
            if (!isDestroyed()) {
                if (searchProgressDialog != null && searchProgressDialog.isShowing()) {
                    searchProgressDialog.dismiss();
                }
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // A new dialog is created on each run and stored in the field, so onPostExecute
            // dismisses the dialog this run showed.
            searchProgressDialog = new ProgressDialog(ListMapActivity.this);
            searchProgressDialog.setMessage("Getting Place details...");
            if (!isDestroyed()) {
                if (searchProgressDialog != null && !searchProgressDialog.isShowing()) {
                    searchProgressDialog.show();
                }
            }
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        languagePrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        languageSelected = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");
        currentLanguage = Locale.getDefault().getLanguage();
        // Saved "fr" with device "en" and the flag set gives "fr". With the flag unset it gives
        // "en". Both inner branches yield savedLanguage's value.
        String locale = languageSelected ? (savedLanguage.equals(currentLanguage) ? currentLanguage : savedLanguage) : currentLanguage;
        // Must come before setContentView so the inflated layout uses strings for the chosen
        // locale.
        setAppLocale(locale);

        setContentView(R.layout.activity_list_map);
        mapView = findViewById(R.id.map_view);
        // The map view must get the saved state before its scene is loaded; onPause, onResume and
        // onDestroy forward the matching lifecycle calls.
        mapView.onCreate(savedInstanceState);

        if (mapView.isValid()) {
            // The scene loads only when the map view is valid, and MapSceneLoadListener receives
            // this activity.
            mapView.getMapScene().loadScene(MapScheme.NORMAL_DAY, new MapSceneLoadListener(this));
        }

        analytics = FirebaseAnalytics.getInstance(ListMapActivity.this);
        analytics.setCurrentScreen(ListMapActivity.this, "PlaceAct2", "PlaceAct2");
        this.analyticsBundle = new Bundle();
        this.analyticsBundle.putString("Placeslist", "Placeslist");
        getSharedPreferences("moreapps", MODE_PRIVATE).getBoolean("isAdsremoved", false);
        // If instantiation fails, the RuntimeException thrown inside is caught by the outer catch,
        // so onCreate goes on with searchEngine left null.
        try {
            try {
                searchEngine = new SearchEngine();
            } catch (InstantiationErrorException e) {
                throw new RuntimeException("Initialization of SearchEngine failed: " + e.error.name());
            }
        } catch (Exception e) {
        }

        // This single dialog is reused by both interstitial fallback paths.
        loadingDialog = new ProgressDialog(this);
        adManager = new AdNavigator(ListMapActivity.this);
        // The interstitial is static and shared, so a new one is requested only when none is held.
        if (AdNavigator.interstitialAd == null) {
            adManager.loadInterstitial();
        }

        RelativeLayout animLay = findViewById(R.id.animlay);
        listView = findViewById(R.id.listview);
        listLayout = findViewById(R.id.listlayout);
        mapLayout = findViewById(R.id.maplayout);
        RelativeLayout topLay = findViewById(R.id.top_lay);
        TextView txtmsg = findViewById(R.id.message);
        // Starts in map mode.
        listLayout.setVisibility(View.GONE);
        mapLayout.setVisibility(View.VISIBLE);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar));

        // The banner is built only when remote config exists and "banner_listmap" equals "yes",
        // ignoring case; otherwise adView and adContainer stay null.
        if (SpalshCodeNew.remoteConfig != null && SpalshCodeNew.remoteConfig.getString("banner_listmap").equalsIgnoreCase("yes")) {
            adContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // The adaptive banner needs its width in dp. For example, 1080 px at density 2.625
            // gives 411.4, which truncates to 411.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setAdListener(new BannerAdListener(ListMapActivity.this));
        }


        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listFooterView = inflater.inflate(R.layout.footer, null, false);
        listView.addFooterView(listFooterView, null, false);
        // No header is added, so the list position indexes places directly; the footer is not selectable.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            analytics.logEvent("Placeslist", analyticsBundle);

            // Reads the place under the clicked position from the current places list.
            GeoCoordinates latLng = places.get(position).getGeoCoordinates();
            String str_name = places.get(position).getTitle();
            if (SpalshCodeNew.remoteConfig != null && SpalshCodeNew.remoteConfig.getString("fads_place_item").equalsIgnoreCase("yes")) {
                // Interstitial on the first click, then on every fourth click.
                placeClickCount = placeClickCount + 1;
                if (!interstitialShown) {
                    interstitialShown = true;
                    showInterstitialThenDetails(str_name, latLng);
                } else {
                    // The counter is incremented before this check. Click 1 shows an ad through
                    // the first-click path, clicks 2 and 3 open details directly, click 4 shows an
                    // ad, and the same pattern repeats with click 8.
                    if (placeClickCount % 4 == 0) {
                        showInterstitialThenDetails(str_name, latLng);
                    } else {
                        // Uses the same extras as openPlaceDetails: "lat", "longi", "name" and
                        // "from_explore" set to false.
                        Intent detailsIntent = new Intent(getApplicationContext(), PlacesDetailsActivity.class);
                        detailsIntent.putExtra("lat", latLng.latitude);
                        detailsIntent.putExtra("longi", latLng.longitude);
                        detailsIntent.putExtra("name", str_name);
                        detailsIntent.putExtra("from_explore", false);
                        startActivity(detailsIntent);
                    }
                }
            } else {
                // With the ad flag off or remote config missing, every click opens details
                // directly and nothing is counted.
                Intent detailsIntent = new Intent(getApplicationContext(), PlacesDetailsActivity.class);
                detailsIntent.putExtra("lat", latLng.latitude);
                detailsIntent.putExtra("longi", latLng.longitude);
                detailsIntent.putExtra("name", str_name);
                detailsIntent.putExtra("from_explore", false);
                startActivity(detailsIntent);
            }
        });
    }

    @Override
    public final void onDestroy() {
        // The map view's lifecycle calls are forwarded before the superclass call in each of these
        // overrides.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        mapView.onResume();
        super.onResume();
    }

    /**
     * On error, hides the banner container and shows the error in a dialog, leaving places and the
     * adapter as they were. On success, it rebuilds the list and adds one marker per place.
     */
    public final SearchCallback searchCallback = new SearchCallback() {
        @Override
        public final void onSearchCompleted(@Nullable SearchError searchError, @Nullable List<Place> list) {
            if (searchError != null) {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                showMessageDialog(ListMapActivity.this, "Search", "Error: " + searchError.toString());
                return;
            }
            places = list;
            listView.setAdapter(new PlaceListAdapter(getApplicationContext(), places, categoryIcons));
            for (Place next : list) {
                Metadata metadata = new Metadata();
                // Attaches the Place to its marker under KEY_SEARCH_RESULT, so the place can be
                // read back from the marker's metadata.
                metadata.setCustomValue(SearchResultMetadata.KEY_SEARCH_RESULT, new SearchResultMetadata(next));
                MapMarker marker = createMarker(next.getGeoCoordinates());
                marker.setMetadata(metadata);
                mapView.getMapScene().addMapMarker(marker);
                // Tracked so the next PlaceSearchTask run can remove this marker from the scene.
                markers.add(marker);
            }
        }
    };

    public final SearchCallback reverseGeocodeCallback =  new SearchCallback () {
        @Override
        public final void onSearchCompleted(@Nullable SearchError searchError, @Nullable List<Place> list) {
            if (searchError != null) {
                showMessageDialog(ListMapActivity.this, "Reverse geocoding", "Error: " + searchError.toString());
            } else {
                // Shows the address text of the first returned place only.
                showMessageDialog(ListMapActivity.this, "Reverse geocoded address:", list.get(0).getAddress().addressText);
            }
        }
    };

    /**
     * Wraps a single Place so it can be stored as custom map-marker metadata; getTag always
     * returns the same label.
     */
    public static final class SearchResultMetadata implements CustomMetadataValue {
        public static final String KEY_SEARCH_RESULT = "key_search_result";
        public final Place place;

        public SearchResultMetadata(Place place) {
            this.place = place;
        }

        @Override
        @NonNull
        public final String getTag() {
            return "SearchResult Metadata";
        }
    }

    /**
     * One instance serves all three suggest requests.
     */
    public final SuggestCallbackHandler suggestCallback = new SuggestCallbackHandler();

    /**
     * The dialog has a title and message but no buttons.
     */
    public static void showMessageDialog(ListMapActivity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    /**
     * Opens PlacesDetailsActivity with the place's latitude, longitude and name, and marks it as
     * not coming from explore.
     */
    public final void openPlaceDetails(String name, GeoCoordinates geoCoordinates) {
        Intent detailsIntent = new Intent(getApplicationContext(), PlacesDetailsActivity.class);
        detailsIntent.putExtra("lat", geoCoordinates.latitude);
        detailsIntent.putExtra("longi", geoCoordinates.longitude);
        detailsIntent.putExtra("name", name);
        detailsIntent.putExtra("from_explore", false);
        startActivity(detailsIntent);
    }

    /**
     * Builds the same intent as openPlaceDetails.
     */
    public final void openPlaceDetailsFallback(String name, GeoCoordinates geoCoordinates) {
        Intent detailsIntent = new Intent(getApplicationContext(), PlacesDetailsActivity.class);
        detailsIntent.putExtra("lat", geoCoordinates.latitude);
        detailsIntent.putExtra("longi", geoCoordinates.longitude);
        detailsIntent.putExtra("name", name);
        detailsIntent.putExtra("from_explore", false);
        startActivity(detailsIntent);
    }

    /**
     * With an interstitial loaded, it attaches a FullScreenListener that carries this place and
     * shows the ad. Otherwise it requests a load, shows a non-cancelable "loading..." dialog and,
     * after 5800 ms, hands the same place to InterstitialShowTask.
     */
    public final void showInterstitialThenDetails(final String name, final GeoCoordinates geoCoordinates) {
        if (AdNavigator.interstitialAd != null) {
            AdNavigator.interstitialAd.setFullScreenContentCallback(
                    new FullScreenListener(ListMapActivity.this, geoCoordinates, name)
            );
            AdNavigator.interstitialAd.show(ListMapActivity.this);
        } else {
            adManager.loadInterstitial();
            loadingDialog.setMessage("loading...");
            loadingDialog.show();
            loadingDialog.setCancelable(false);
            // Handler() binds to the calling thread's looper, which here is the main thread
            // running the click listener.
            new Handler().postDelayed(new InterstitialShowTask(ListMapActivity.this, geoCoordinates, name), 5800);
        }
    }

    public final MapMarker createMarker(GeoCoordinates geoCoordinates) {
        // Builds a new MapImage from the marker drawable for each marker.
        MapImage mapImage = MapImageFactory.fromResource(getApplicationContext().getResources(), R.drawable.marker);

        // The bottom, middle position should point to the location.
        Anchor2D anchor2d = new Anchor2D(0.5, 1);
        return new MapMarker(geoCoordinates, mapImage, anchor2d);
    }

    /**
     * Follows the same flow as showInterstitialThenDetails, but uses ListMapAdCallback and
     * ShowInterstitialTask.
     */
    public final void showInterstitialThenDetailsAlt(final String name, final GeoCoordinates geoCoordinates) {
        if (AdNavigator.interstitialAd != null) {
            AdNavigator.interstitialAd.setFullScreenContentCallback(
                    new ListMapAdCallback(ListMapActivity.this, geoCoordinates, name)
            );
            AdNavigator.interstitialAd.show(ListMapActivity.this);
        } else {
            adManager.loadInterstitial();
            loadingDialog.setMessage("loading...");
            loadingDialog.show();
            loadingDialog.setCancelable(false);
            new Handler().postDelayed(new ShowInterstitialTask(ListMapActivity.this, geoCoordinates, name), 5800);
        }
    }

    public final void setAppLocale(String localeCode) {
        Resources activityRes = getResources();
        DisplayMetrics activityDisplayMetrics = activityRes.getDisplayMetrics();
        Configuration activityConf = activityRes.getConfiguration();
        // The code is lowercased first, so "FR" becomes the locale "fr".
        activityConf.setLocale(new Locale(localeCode.toLowerCase()));
        activityRes.updateConfiguration(activityConf, activityDisplayMetrics);
    }

}
