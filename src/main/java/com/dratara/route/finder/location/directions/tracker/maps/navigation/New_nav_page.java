/*
 * Shows a map where a start point and a destination are picked, turns each point into address text
 * with the platform Geocoder, and draws a route between them for a chosen travel mode. Each
 * finished SourceGeocodeTask moves a small sequence forward, and the step it takes depends on how
 * many markers are on the map: none adds the start, one adds the destination, and two or more
 * clears everything. DestinationGeocodeTask then asks for a car route, and the four mode icons ask
 * for routes in other modes once both markers exist. The static showRoute and showRouteSummary
 * take this activity and a computed route, then redraw the line, the end markers, the maneuver
 * list and the summary texts. Banner or native ads and analytics events load alongside the map.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AdNavigator;
import app.listeners.NavNativeAdListener;
import app.listeners.NavCarRouteCallback;
import app.listeners.NavPedestrianRouteCallback;
import app.listeners.NavBicycleRouteCallback;
import app.listeners.NavSceneLoadCallback;
import app.listeners.NativeAdCallback;
import app.listeners.NavScooterRouteCallback;
import app.route.ui.ManeuverAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.here.sdk.core.Color;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.mapview.MapCamera;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;
import com.here.sdk.routing.BicycleOptions;
import com.here.sdk.routing.CarOptions;
import com.here.sdk.routing.Maneuver;
import com.here.sdk.routing.ManeuverAction;
import com.here.sdk.routing.PedestrianOptions;
import com.here.sdk.routing.Route;
import com.here.sdk.routing.RoutingEngine;
import com.here.sdk.routing.ScooterOptions;
import com.here.sdk.routing.Section;
import com.here.sdk.routing.SectionNotice;
import com.here.sdk.routing.Waypoint;
import com.here.sdk.transport.TransportMode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class New_nav_page extends AppCompatActivity implements View.OnClickListener {
    /**
     * Every route line added to the map scene, kept so clearPolylines can remove them. A line is
     * added here even when the map view is invalid and nothing was drawn.
     */
    public ArrayList<MapPolyline> polylines = new ArrayList<>();
    /**
     * Markers added through addMarker. Their count, not their positions, selects the next step in
     * SourceGeocodeTask and decides whether onClick asks for a new route.
     */
    public ArrayList<MapMarker> markers = new ArrayList<>();
    public SharedPreferences languagePrefs;
    public boolean useSavedLanguage;
    public String savedLanguage = "", deviceLanguage;
    public MapView mapView;
    public MapCamera mapCamera;
    public GeoCoordinates currentCoordinates;
    /**
     * Start point, written by SourceGeocodeTask on its background thread and read by every route
     * request.
     */
    public GeoCoordinates startCoordinates;
    /**
     * Destination, written by DestinationGeocodeTask. Routes are always computed from
     * startCoordinates to this point.
     */
    public GeoCoordinates endCoordinates;
    public List<Address> addresses;
    /**
     * Index of the single address kept from each geocoder lookup. Each lookup asks for at most one
     * result.
     */
    public static final int DEFAULT_INDEX = 0;
    public Geocoder geocoder;
    public String address, locality;
    public RoutingEngine routingEngine;
    /**
     * Mode of the last selection. showRoute reads it to choose the icon shown next to the maneuver
     * list.
     */
    public TransportMode travelMode;
    public RelativeLayout mapLayout, listLayout, bottomSheetLayout;
    public ImageView backIcon, arrowDownIcon, travelModeIcon;
    public BottomSheetBehavior bottomSheetBehavior;
    public TextView distanceKmText, resultText, toPlaceText, dirDistanceText, dirDurationText;
    public LinearLayout locationDetails, startNavLayout;
    public ListView maneuverList;
    public List<Maneuver> maneuvers;
    public Button sourceButton, destButton;
    public ImageView carIcon, bikeIcon, bicycleIcon, walkIcon, destIcon;
    public LinearLayout routeInfoLayout;
    public ProgressDialog sourceProgressDialog, destProgressDialog;
    public FirebaseAnalytics analytics;
    public Bundle analyticsParams;
    /**
     * Point handed to the next geocode task, which assigns it to startCoordinates or
     * endCoordinates when it runs in the background.
     */
    public GeoCoordinates pendingCoordinates;
    public FrameLayout adContainer;
    public AdView bannerAd;

    /**
     * Fills the summary views from a route. The distance is rounded to 0.1 km (900 m shows "0.9Km")
     * and 119 s counts as 1 min. Only durations over 60 min are split, so 60 shows "( 60 min )"
     * while 125 shows "( 2 hr 5 min )".
     */
    public static void showRouteSummary(New_nav_page new_nav_page, Route route) {
        long seconds = route.getDuration().getSeconds();
        int minutes = (int) TimeUnit.SECONDS.toMinutes(seconds);
        double km = Math.round(route.getLengthInMeters() / 100.0) / 10.0;
        new_nav_page.locationDetails.setVisibility(View.VISIBLE);
        // A whole number of kilometres still prints one decimal, so 12000 m shows "12.0Km".
        new_nav_page.distanceKmText.setText(km + "Km");
        if (minutes > 60) {
            int hours = minutes / 60;
            minutes %= 60;
            new_nav_page.resultText.setText("( " + hours + " hr " + minutes + " min )");
            new_nav_page.dirDurationText.setText("( " + hours + " hr " + minutes + " min )");
        } else {
            new_nav_page.resultText.setText("( " + minutes + " min )");
            new_nav_page.dirDurationText.setText("( " + minutes + " min )");
        }
        new_nav_page.dirDistanceText.setText(km + "Km");
    }

    /**
     * Removes each tracked line from the scene only while the map view is valid. The list is
     * emptied either way, so later clears do not try to remove the same lines again.
     */
    public final void clearPolylines() {
        for (MapPolyline polyline : polylines) {
            if (mapView.isValid()) {
                MapScene mapScene = mapView.getMapScene();
                mapScene.removeMapPolyline(polyline);
            }
        }
        polylines.clear();
    }

    public static void logSections(New_nav_page new_nav_page, Route route) {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("HH:mm");
        for (int i = DEFAULT_INDEX; i < route.getSections().size(); i++) {
            Section section = route.getSections().get(i);
        }
    }

    public static void showSectionNotices(New_nav_page new_nav_page, Route route) {
        for (Section section : route.getSections()) {
            for (SectionNotice sectionNotice : section.getSectionNotices()) {
            }
        }
    }

    public static void showRoute(New_nav_page new_nav_page, Route route) {
        // clearMarkers also clears the polylines, so any earlier route line and markers are
        // removed before the new ones are drawn. Afterwards markers holds exactly the two added
        // below, which is the count onClick needs before it will reroute.
        new_nav_page.clearMarkers();
        GeoPolyline routeGeoPolyline = route.getGeometry();
        // The line is 20 wide with RGBA components 0, 0.56, 0.54 and alpha 0.63, so the map stays
        // partly visible under it.
        MapPolyline routeMapPolyline = new MapPolyline(routeGeoPolyline, 20, Color.valueOf(0, 0.56f, 0.54f, 0.63f));
        if (new_nav_page.mapView.isValid()) {
            MapScene mapScene = new_nav_page.mapView.getMapScene();
            mapScene.addMapPolyline(routeMapPolyline);
        }
        new_nav_page.polylines.add(routeMapPolyline);
        // The start and end markers use the map-matched points of the first and last sections, and
        // these can differ from the picked coordinates. A route with no sections would throw here.
        final Section firstSection = route.getSections().get(0);
        GeoCoordinates startPoint = firstSection.getDeparturePlace().mapMatchedCoordinates;
        final Section lastSection = route.getSections().get(route.getSections().size() - 1);
        GeoCoordinates destPoint = lastSection.getArrivalPlace().mapMatchedCoordinates;
        new_nav_page.addMarker(startPoint, R.drawable.marker);
        new_nav_page.addMarker(destPoint, R.drawable.marker1);
        // The list is rebuilt for each route, so maneuvers from an earlier route are dropped.
        new_nav_page.maneuvers = new ArrayList<>();
        for (Section section : route.getSections()) {
            // Each pass adds the section's maneuvers and replaces the list adapter, so after the
            // loop the list shows the maneuvers of every section.
            new_nav_page.maneuvers.addAll(section.getManeuvers());
            ManeuverAdapter listAdapter = new ManeuverAdapter(new_nav_page.getApplicationContext(), new_nav_page.maneuvers);
            new_nav_page.maneuverList.setAdapter(listAdapter);
            // Picks the direction-list icon from travelMode. A mode outside these four keeps
            // whatever icon was there before.
            if (new_nav_page.travelMode == TransportMode.CAR) {
                new_nav_page.travelModeIcon.setImageResource(R.drawable.car_dir);
            } else if (new_nav_page.travelMode == TransportMode.SCOOTER) {
                new_nav_page.travelModeIcon.setImageResource(R.drawable.bike_dir);
            } else if (new_nav_page.travelMode == TransportMode.BICYCLE) {
                new_nav_page.travelModeIcon.setImageResource(R.drawable.byc_dir);
            } else if (new_nav_page.travelMode == TransportMode.PEDESTRIAN) {
                new_nav_page.travelModeIcon.setImageResource(R.drawable.walk_dir);
            }
            for (Maneuver maneuver : new_nav_page.maneuvers) {
                ManeuverAction action = maneuver.getAction();
                GeoCoordinates position = maneuver.getCoordinates();
                String instruction = maneuver.getText();
                String actionName = action.name();
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final void loadBannerAd() {
        // Each call empties the placeholder before adding a fresh AdView, so calling this twice
        // leaves one banner. onCreate does call it twice when remote config says "banner".
        adContainer = findViewById(R.id.fl_adplaceholder_bottamsheet2a);
        bannerAd = new AdView(New_nav_page.this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take their width in dp. For example, 1080 px at density 2.625 is 411.4,
        // which truncates to 411 dp.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        // The listener is attached after loadAd. Its callbacks log events using analytics and
        // analyticsParams, which onCreate assigns before it calls this method.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                analytics.logEvent("new_nav_banner_loaded", analyticsParams);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                analytics.logEvent("new_nav_banner_impression", analyticsParams);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                analytics.logEvent("new_nav_banner_clicked", analyticsParams);
            }
        });
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // The map view writes its state into the same bundle before the framework saves the
        // activity's own view state.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        languagePrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        useSavedLanguage = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");
        deviceLanguage = Locale.getDefault().getLanguage();
        // When the saved-language flag is set, the result is always savedLanguage, because the
        // equal case returns the same text. For example, flag true, saved "fr" and device "en"
        // gives "fr". With the flag false, the device language is used.
        String languageToSet = useSavedLanguage ? (savedLanguage.equals(deviceLanguage) ? deviceLanguage : savedLanguage) : deviceLanguage;
        // Runs before setContentView so the layout inflates with resources for the chosen locale.
        setAppLocale(languageToSet);

        setContentView(R.layout.nav_lay_new);
        mapView = findViewById(R.id.map_view);
        // The map view must receive onCreate before its scene is used. The scene loads only when
        // the view is valid, and NavSceneLoadCallback receives this activity.
        mapView.onCreate(savedInstanceState);
        if (mapView.isValid()) {
            MapScene mapScene = mapView.getMapScene();
            mapScene.loadScene(MapScheme.NORMAL_DAY, new NavSceneLoadCallback(this));
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("RouteActivity", "RouteActivity");
        RelativeLayout loadingLayout = findViewById(R.id.lay4);
        loadingLayout.setVisibility(View.VISIBLE);

        // init assigns bottomSheetBehavior and the click handlers, so it must run before
        // bottomSheetBehavior.addBottomSheetCallback at the end of onCreate.
        init();
        // analytics is assigned after init has installed the click handlers. Those handlers read
        // it only when a view is tapped.
        analytics = FirebaseAnalytics.getInstance(this);
        analyticsParams = new Bundle();
        analyticsParams.putString("RouteAct", "RouteAct");
        SharedPreferences adsRem = getSharedPreferences("moreapps", 0);
        Boolean isAdsRemoved = adsRem.getBoolean("isAdsremoved", false);
        // A banner is always requested. Remote config can then add a native ad or request the
        // banner a second time.
        loadBannerAd();
        if (SpalshCodeNew.remoteConfig != null) {
            // The match ignores case, so "Native" or "BANNER" also match. Any other value, or a
            // null remoteConfig, leaves only the first banner.
            if (SpalshCodeNew.remoteConfig.getString("new_nav_page_ad").equalsIgnoreCase("native")) {

                AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getApplicationContext().getResources().getString(R.string.tutorial_native_id_new));
                // NativeAdCallback and NavNativeAdListener both receive this activity, to handle
                // the loaded native ad and its load events.
                AdLoader adLoader = builder.forNativeAd(new NativeAdCallback(this)).withAdListener(new NavNativeAdListener(this)).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } else if (SpalshCodeNew.remoteConfig.getString("new_nav_page_ad").equalsIgnoreCase("banner")) {
                loadBannerAd();
            }
        }


        try {
            // If creation fails, onCreate ends with a RuntimeException that carries the SDK error
            // name. Every route request in this class goes through this engine.
            routingEngine = new RoutingEngine();

        } catch (InstantiationErrorException e) {
            throw new RuntimeException("Initialization of RoutingEngine failed: " + e.error.name());
        }
        // Car is the starting mode until an icon is tapped or DestinationGeocodeTask sets it
        // again.
        travelMode = TransportMode.CAR;
        CarOptions carOptions = new CarOptions();
        // BottomSheetListener's handlers are empty, so adding it does not change how the sheet
        // behaves.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetListener());
    }

    /**
     * Forwards destroy, pause and resume to the map view before the activity's own handling, as
     * the map view needs these events to manage its rendering.
     */
    @Override
    public final void onDestroy() {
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
     * Looks up every view field this activity writes to and installs the click handlers. It must
     * run after setContentView, or findViewById returns null and setting the handlers fails.
     */
    public final void init() {
        mapLayout = findViewById(R.id.nav_maplay);
        mapLayout.setVisibility(View.VISIBLE);
        listLayout = findViewById(R.id.nav_listlayout);
        backIcon = findViewById(R.id.back_icn);
        locationDetails = findViewById(R.id.lcation_details);
        bottomSheetLayout = findViewById(R.id.bottomSheet1);
        maneuverList = findViewById(R.id.list);
        startNavLayout = findViewById(R.id.start_nav);
        travelModeIcon = findViewById(R.id.trav_ic);
        distanceKmText = findViewById(R.id.dist_km);
        resultText = findViewById(R.id.result_text_bottomsheet);
        LinearLayout start = findViewById(R.id.start_nav);
        arrowDownIcon = findViewById(R.id.arrw_down);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // The sheet opens expanded, and the arrow icon toggles it afterwards.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ImageView sourceIcon = findViewById(R.id.source);
        destIcon = findViewById(R.id.dest);
        carIcon = findViewById(R.id.car1);
        bikeIcon = findViewById(R.id.bike1);
        bicycleIcon = findViewById(R.id.bicycle1);
        walkIcon = findViewById(R.id.walk1);
        routeInfoLayout = findViewById(R.id.lay3);
        // The four mode icons share this activity's onClick, which switches on the view id.
        carIcon.setOnClickListener(this);
        bikeIcon.setOnClickListener(this);
        bicycleIcon.setOnClickListener(this);
        walkIcon.setOnClickListener(this);
        sourceButton = findViewById(R.id.src_add);
        destButton = findViewById(R.id.dest_add);
        toPlaceText = findViewById(R.id.to_plc);
        dirDistanceText = findViewById(R.id.dir_dist);
        dirDurationText = findViewById(R.id.dir_dura);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back returns from the maneuver list to the map and the sheet.
                mapLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.INVISIBLE);
                bottomSheetLayout.setVisibility(View.VISIBLE);
            }
        });
        startNavLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // analytics is assigned later in onCreate, after init returns. This handler reads
                // it only when the layout is tapped.
                analytics.logEvent("RouteAct_dir", analyticsParams);
                // Swaps the map and the sheet for the maneuver list that showRoute fills.
                mapLayout.setVisibility(View.INVISIBLE);
                listLayout.setVisibility(View.VISIBLE);
                bottomSheetLayout.setVisibility(View.INVISIBLE);
            }
        });
        arrowDownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than STATE_COLLAPSED takes the collapsing branch.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    /**
     * Turns pendingCoordinates into the destination's address, then switches to CAR mode and
     * requests a car route from startCoordinates to the new endpoint.
     */
    @SuppressLint("StaticFieldLeak")
    public final class DestinationGeocodeTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread and writes the shared fields endCoordinates, addresses,
            // address and locality.
            geocoder = new Geocoder(New_nav_page.this, Locale.getDefault());
            addresses = null; address = null; locality = null;
            try {
                endCoordinates = pendingCoordinates;
                if (endCoordinates != null) {
                    // With maxResults 1, at most one address comes back, and it is read at
                    // DEFAULT_INDEX.
                    addresses = geocoder.getFromLocation(endCoordinates.latitude, endCoordinates.longitude, 1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On an IOException or an empty result, address and locality stay null.
            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(DEFAULT_INDEX).getAddressLine(0);
                locality = addresses.get(DEFAULT_INDEX).getLocality();
            }
            return address;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Skips the progress dialog when the activity is already finishing.
            if (!isFinishing()) {
                destProgressDialog = new ProgressDialog(New_nav_page.this);
                destProgressDialog.setMessage("Getting location details...");
                destProgressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String returnedAddress) {
            super.onPostExecute(returnedAddress);
            // UI work runs only while the activity is alive. The dialog is dismissed only if it
            // was created and is still showing.
            if (!isDestroyed()) {
                if (destProgressDialog != null && destProgressDialog.isShowing()) {
                    destProgressDialog.dismiss();
                }
                routeInfoLayout.setVisibility(View.VISIBLE);
                // Resets the mode icons to the car selection, to match the car route requested
                // next.
                carIcon.setBackgroundResource(R.drawable.car3);
                bikeIcon.setBackgroundResource(R.drawable.bike1);
                bicycleIcon.setBackgroundResource(R.drawable.cycle1);
                walkIcon.setBackgroundResource(R.drawable.walk1);
                travelMode = TransportMode.CAR;
                // Uses the startCoordinates from the earlier SourceGeocodeTask and the
                // endCoordinates set in doInBackground.
                calculateCarRoute();
                destButton.setText(address);
                destButton.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                toPlaceText.setText(locality);
            }
        }
    }

    /**
     * Turns pendingCoordinates into the start point's address. When it finishes, the number of
     * markers decides what happens next.
     */
    @SuppressLint("StaticFieldLeak")
    public final class SourceGeocodeTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            geocoder = new Geocoder(New_nav_page.this, Locale.getDefault());
            addresses = null; address = null;
            try {
                startCoordinates = pendingCoordinates;
                if (startCoordinates != null) {
                    addresses = geocoder.getFromLocation(startCoordinates.latitude, startCoordinates.longitude, 1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(DEFAULT_INDEX).getAddressLine(0);
                locality = addresses.get(DEFAULT_INDEX).getLocality();
            }
            return address;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!isDestroyed()) {
                sourceProgressDialog = new ProgressDialog(New_nav_page.this);
                sourceProgressDialog.setMessage("Getting location details...");
                sourceProgressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String returnedAddress) {
            super.onPostExecute(returnedAddress);
            if (!isDestroyed()) {
                if (sourceProgressDialog != null && sourceProgressDialog.isShowing()) {
                    sourceProgressDialog.dismiss();
                }
                sourceButton.setText(address);
                sourceButton.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                // AdNavigator.coordinates supplies the point for the next step in every branch
                // that uses a point.
                GeoCoordinates geoCoordinates = AdNavigator.coordinates;
                // No markers: queue another SourceGeocodeTask for that point and place the start
                // marker. onPostExecute runs on the main thread after this method returns, so the
                // follow-up task always finds this marker and moves on to the destination.
                if (markers.size() == 0){
                    pendingCoordinates = geoCoordinates;
                    new SourceGeocodeTask().execute();
                    analytics.logEvent("RouteAct_src", analyticsParams);
                    destIcon.setBackgroundResource(R.drawable.dest2);
                    sourceButton.setBackgroundResource(R.drawable.left1);
                    destButton.setBackgroundResource(R.drawable.right2);
                    destButton.setText(getResources().getString(R.string.dest_txt));
                    addMarker(geoCoordinates, R.drawable.marker);
                }else if (markers.size() == 1){
                    if (geoCoordinates != null) {
                        pendingCoordinates = geoCoordinates;
                        new DestinationGeocodeTask().execute();
                        analytics.logEvent("RouteAct_dest", analyticsParams);
                        addMarker(geoCoordinates, R.drawable.marker1);
                    }
                    destButton.setBackgroundResource(R.drawable.right1);
                }else if (markers.size() >= 2){
                    clearMarkers();
                    destButton.setBackgroundResource(R.drawable.right1);
                    sourceButton.setBackgroundResource(R.drawable.left2);
                    sourceButton.setTextColor(android.graphics.Color.parseColor("#2ab4f6"));
                    sourceButton.setText(getResources().getString(R.string.origin_txt));
                    destButton.setText("");
                    routeInfoLayout.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Builds the marker image from the drawable on each call. The marker is counted in markers
     * even when the map view is invalid and nothing is drawn.
     */
    public final void addMarker(GeoCoordinates geoCoordinates, int drawableId) {
        final MapImage mapImage = MapImageFactory.fromResource(getApplicationContext().getResources(), drawableId);
        MapMarker mapMarker = new MapMarker(geoCoordinates, mapImage);
        if (mapView.isValid()) {
            MapScene mapScene = mapView.getMapScene();
            mapScene.addMapMarker(mapMarker);
        }
        markers.add(mapMarker);
    }

    /**
     * Routes between whatever startCoordinates and endCoordinates currently hold. The result goes
     * to NavCarRouteCallback.
     */
    public final void calculateCarRoute() {
        Waypoint startWaypoint = new Waypoint(startCoordinates);
        Waypoint destinationWaypoint = new Waypoint(endCoordinates);
        List<Waypoint> waypoints = new ArrayList<>(Arrays.asList(startWaypoint, destinationWaypoint));
        CarOptions carOptions = new CarOptions();
        routingEngine.calculateRoute(waypoints, carOptions, new NavCarRouteCallback(this));
    }

    /**
     * Also calls clearPolylines, so removing the markers removes the drawn route too.
     */
    public final void clearMarkers() {
        for (MapMarker marker : markers) {
            if (mapView.isValid()) {
                MapScene mapScene = mapView.getMapScene();
                mapScene.removeMapMarker(marker);
            }
        }
        markers.clear();
        clearPolylines();
    }

    @Override
    public void onClick(View view) {
        // travelMode changes on every tap, but a new route is requested only when both markers
        // exist. The old line is cleared first, and the tapped icon gets a different background
        // from the other three.
        switch (view.getId()) {
            case R.id.car1:
                travelMode = TransportMode.CAR;
                if (markers.size() == 2) {
                    clearPolylines();
                    carIcon.setBackgroundResource(R.drawable.car3);
                    bikeIcon.setBackgroundResource(R.drawable.bike1);
                    bicycleIcon.setBackgroundResource(R.drawable.cycle1);
                    walkIcon.setBackgroundResource(R.drawable.walk1);
                    calculateCarRoute();
                }
                break;
            case R.id.bike1:
                // The bike1 icon maps to TransportMode.SCOOTER, the mode for which showRoute shows
                // the bike_dir icon.
                travelMode = TransportMode.SCOOTER;
                if (markers.size() == 2) {
                    clearPolylines();
                    carIcon.setBackgroundResource(R.drawable.car1);
                    bikeIcon.setBackgroundResource(R.drawable.bike2);
                    bicycleIcon.setBackgroundResource(R.drawable.cycle1);
                    walkIcon.setBackgroundResource(R.drawable.walk1);
                    // Same two-waypoint request as calculateCarRoute, but with scooter options,
                    // and the result goes to NavScooterRouteCallback.
                    Waypoint startWaypoint = new Waypoint(startCoordinates);
                    Waypoint destinationWaypoint = new Waypoint(endCoordinates);
                    List<Waypoint> waypoints = new ArrayList<>(Arrays.asList(startWaypoint, destinationWaypoint));
                    ScooterOptions scooterOptions = new ScooterOptions();
                    routingEngine.calculateRoute(waypoints, scooterOptions, new NavScooterRouteCallback(this));
                }
                break;
            case R.id.bicycle1:
                travelMode = TransportMode.BICYCLE;
                if (markers.size() == 2) {
                    clearPolylines();
                    carIcon.setBackgroundResource(R.drawable.car1);
                    bikeIcon.setBackgroundResource(R.drawable.bike1);
                    bicycleIcon.setBackgroundResource(R.drawable.cycle2);
                    walkIcon.setBackgroundResource(R.drawable.walk1);
                    // Same request with bicycle options, and the result goes to
                    // NavBicycleRouteCallback.
                    Waypoint startWaypoint = new Waypoint(startCoordinates);
                    Waypoint destinationWaypoint = new Waypoint(endCoordinates);
                    List<Waypoint> waypoints = new ArrayList<>(Arrays.asList(startWaypoint, destinationWaypoint));
                    BicycleOptions bicycleOptions = new BicycleOptions();
                    routingEngine.calculateRoute(waypoints, bicycleOptions, new NavBicycleRouteCallback(this));
                }
                break;
            case R.id.walk1:
                travelMode = TransportMode.PEDESTRIAN;
                if (markers.size() == 2) {
                    clearPolylines();
                    carIcon.setBackgroundResource(R.drawable.car1);
                    bikeIcon.setBackgroundResource(R.drawable.bike1);
                    bicycleIcon.setBackgroundResource(R.drawable.cycle1);
                    walkIcon.setBackgroundResource(R.drawable.walk2);
                    // Same request with pedestrian options, and the result goes to
                    // NavPedestrianRouteCallback.
                    Waypoint startWaypoint = new Waypoint(startCoordinates);
                    Waypoint destinationWaypoint = new Waypoint(endCoordinates);
                    List<Waypoint> waypoints = new ArrayList<>(Arrays.asList(startWaypoint, destinationWaypoint));
                    PedestrianOptions walkingOptions = new PedestrianOptions();
                    routingEngine.calculateRoute(waypoints, walkingOptions, new NavPedestrianRouteCallback(this));
                }
                break;
        }
    }

    /**
     * Lowercases the code, so "FR" and "fr" give the same locale, then updates the activity's
     * resources in place. Views inflated afterwards get strings for that locale.
     */
    public final void setAppLocale(String languageCode) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(languageCode.toLowerCase());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
