/*
 * Lets the user pick a route on a map with three taps. The first tap sets the origin, the second
 * sets the destination, and the third clears both. Each of the first two taps adds a marker right
 * away. It stores the point in selectedCoordinates and starts a background reverse-geocode task.
 * That task copies the point into startCoordinates or endCoordinates and fills the shared address
 * fields. When the destination task finishes, it starts a car route through RoutingEngine. The
 * mode icons in onClick recalculate the route with other options, but only while exactly two
 * markers exist. drawRoute and showRouteSummary take the activity and a Route to redraw the map
 * and fill the summary, list and direction texts.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.navigation;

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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.here.sdk.core.Color;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.gestures.TapListener;
import com.here.sdk.mapview.MapCamera;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapPolyline;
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

import app.route.ui.AdClickListener;
import app.route.ui.CarRouteCallback;
import app.route.ui.MapSceneLoadCallback;
import app.route.ui.ManeuverAdapter;
import app.listeners.NativeAdCallback;
import app.route.ui.ScooterRouteCallback;
import app.route.ui.PedestrianRouteCallback;
import app.route.ui.BicycleRouteCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RouteActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int ZERO_VALUE = 0;

    public MapView mapView;
    public LinearLayout optionsLayout;
    public Button destButton;
    public Button sourceButton;
    /**
     * Set only by OriginGeocodeTask on its background thread, from selectedCoordinates; every
     * route calculation reads it as the first waypoint.
     */
    public GeoCoordinates startCoordinates;
    /**
     * Set only by DestinationGeocodeTask on its background thread; every route calculation uses it
     * as the second waypoint.
     */
    public GeoCoordinates endCoordinates;
    public TransportMode transportMode;
    public String address;
    public String locality;
    public SharedPreferences languagePrefs;
    public boolean languageSelected;
    public String savedLanguage = "";
    public String deviceLanguage;
    public List<Address> addresses;
    public Geocoder geocoder;
    public List<Maneuver> maneuvers;
    public GeoCoordinates mapCenter;
    public MapCamera mapCamera;
    public ListView maneuverList;
    public LinearLayout startNavLayout;
    public RelativeLayout mapLayout;
    public RelativeLayout listLayout;
    public ImageView arrowDownIcon;
    public RelativeLayout bottomSheetLayout;
    public ImageView backIcon;
    public RoutingEngine routingEngine;
    public BottomSheetBehavior bottomSheetBehavior;
    public ImageView travelModeIcon;
    public TextView durationSummaryText;
    public TextView distanceKmText;
    /**
     * Handoff from the tap listener to the geocode tasks: it is written before execute(), and
     * doInBackground copies it into the start or end field.
     */
    public GeoCoordinates selectedCoordinates;
    public ImageView destIcon;
    public ImageView carIcon;
    public ImageView bicycleIcon;
    public ImageView walkIcon;
    public ImageView bikeIcon;
    public FirebaseAnalytics analytics;
    public Bundle analyticsParams;
    public TextView destinationPlaceText;
    public TextView directionsDistanceText;
    public TextView directionsDurationText;
    public LinearLayout locationDetailsLayout;
    /**
     * Every polyline added to the scene is recorded here so clearPolylines can remove exactly
     * those from the map.
     */
    public ArrayList<MapPolyline> mapPolylines = new ArrayList<>();
    /**
     * Its size is the tap state: 0 means nothing is picked, 1 means the origin is set, and 2 means
     * both points are set. onClick routes only at size 2, and a tap at size 2 or more resets.
     */
    public ArrayList<MapMarker> mapMarkers = new ArrayList<>();
    public ProgressDialog sourceProgressDialog;
    public ProgressDialog destProgressDialog;

    /**
     * Removes each recorded marker from the scene, empties the list and then drops the polylines
     * too, so afterwards the next tap is treated as a new origin.
     */
    public final void clearMarkers() {

        for (MapMarker mapMarker : mapMarkers) {
            mapView.getMapScene().removeMapMarker(mapMarker);

        }

        mapMarkers.clear();
        clearPolylines();

    }
    /**
     * Fills the summary and directions texts. The distance is rounded to 0.1 km (900 m shows as
     * "0.9Km"); the minutes are truncated, so 119 s shows as 1 min.
     */
    public static void showRouteSummary(RouteActivity routeActivity, Route route) {
        long duration = route.getDuration().getSeconds();
        int minutes = (int) TimeUnit.SECONDS.toMinutes(duration);
        double distanceKm = Math.round(route.getLengthInMeters() / 100.0) / 10.0;

        routeActivity.locationDetailsLayout.setVisibility(View.VISIBLE);
        routeActivity.distanceKmText.setText( distanceKm + "Km");
        // The hour format starts strictly above 60: exactly 60 min shows "( 60 min )", while 61
        // min shows "( 1 hr 1 min )" (61 / 60 = 1, 61 % 60 = 1).
        if (minutes > 60) {
            int validHours = minutes / 60;
            int validMinutes = minutes % 60;

            routeActivity.durationSummaryText.setText("( " + validHours + " hr " + validMinutes + " min )");
            routeActivity.directionsDurationText.setText("( " + validHours+" hr "+validMinutes + " min )");

        } else {
            routeActivity.durationSummaryText.setText("( " + minutes + " min )");
            routeActivity.directionsDurationText.setText("( " +minutes + " min )");
        }
        routeActivity.directionsDistanceText.setText(distanceKm + "Km");



    }



    /**
     * Replaces everything on the map with the given route. After clearMarkers it adds exactly two
     * markers again, so mapMarkers returns to size 2 and the mode buttons keep working.
     */
    public static void drawRoute(RouteActivity routeActivity, Route route) {
        // First, clear all markers and polylines from the previous route
        routeActivity.clearMarkers();

        // Now, draw the new route as a polyline
        GeoPolyline routeGeoPolyline = route.getGeometry();

        // The line is 20 px wide and drawn in a partly transparent colour (alpha 0.63), so the
        // base map still shows through.
        float widthInPixels = 20;
        MapPolyline routeMapPolyline = new MapPolyline(routeGeoPolyline, widthInPixels, Color.valueOf(0, 0.56F, 0.54F, 0.63F));
        routeActivity.mapView.getMapScene().addMapPolyline(routeMapPolyline);
        routeActivity.mapPolylines.add(routeMapPolyline); // Store the polyline in the list

        // Retrieve the departure and arrival coordinates from the route
        GeoCoordinates departureGeoCoordinates = route.getSections().get(ZERO_VALUE).getDeparturePlace().mapMatchedCoordinates;
        GeoCoordinates destinationGeoCoordinates = route.getSections().get(route.getSections().size() - 1).getArrivalPlace().mapMatchedCoordinates;

        // Draw the markers for the departure and arrival coordinates

        routeActivity.addMarker(departureGeoCoordinates, R.drawable.marker);
        routeActivity.addMarker(destinationGeoCoordinates, R.drawable.marker1);

        // For each section, iterate over all maneuvers.

        routeActivity.maneuvers = new ArrayList<>();
        for (Section sections : route.getSections()) {
            routeActivity.maneuvers.addAll(sections.getManeuvers());

            // Each pass replaces the adapter, so after the loop the list holds the maneuvers of
            // every section.
            routeActivity.maneuverList.setAdapter(new ManeuverAdapter(routeActivity.getApplicationContext(), routeActivity.maneuvers));
            // The mode icon is picked from transportMode. Any mode other than these four leaves
            // the previous icon in place.
            if (routeActivity.transportMode == TransportMode.CAR)
            {
                routeActivity.travelModeIcon.setImageResource(R.drawable.car_dir);
            }
            else if (routeActivity.transportMode == TransportMode.SCOOTER)
            {
                routeActivity.travelModeIcon.setImageResource(R.drawable.bike_dir);
            }
            else if (routeActivity.transportMode == TransportMode.BICYCLE)
            {
                routeActivity.travelModeIcon.setImageResource(R.drawable.byc_dir);
            }
            else if (routeActivity.transportMode == TransportMode.PEDESTRIAN)
            {
                routeActivity.travelModeIcon.setImageResource(R.drawable.walk_dir);
            }
            for (Maneuver maneuver : routeActivity.maneuvers) {
                ManeuverAction action = maneuver.getAction();
                GeoCoordinates location = maneuver.getCoordinates();
                String message = maneuver.getText() + ", Action: " + action.name() + ", Location: " + location.toString();

            }

        }
    }
    public static void logSections(RouteActivity routeActivity, Route route) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        // Loop through all sections in the route
        for (int i = 0; i < route.getSections().size(); i++) {
            Section section = route.getSections().get(i);

        }
    }
    public static void checkSectionNotices(RouteActivity routeActivity, Route route) {
        for (Section section : route.getSections()) {

            for (SectionNotice notice : section.getSectionNotices()) {



            }
        }
    }
    /**
     * Each mode icon sets transportMode even when fewer than two markers exist.
     * DestinationGeocodeTask later forces CAR anyway, so a mode picked before the destination
     * lookup finishes is overwritten.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car1:
                transportMode = TransportMode.CAR;
                // A route is recalculated only when both origin and destination markers are
                // present.
                if (mapMarkers.size() == 2) {
                    // Only the polylines are removed, so the two markers stay and the count
                    // remains 2 while the new route is computed.
                    clearPolylines();
                    // The chosen mode's icon gets its highlighted background, and the other three
                    // are reset to their plain backgrounds.
                    carIcon.setBackgroundResource(R.drawable.car3);
                    bikeIcon.setBackgroundResource(R.drawable.bike1);
                    bicycleIcon.setBackgroundResource(R.drawable.cycle1);
                    walkIcon.setBackgroundResource(R.drawable.walk1);
                    calculateCarRoute();


                }
                break;
            case R.id.bike1:

                transportMode = TransportMode.SCOOTER;
                if (mapMarkers.size() == 2) {

                    clearPolylines();
                    carIcon.setBackgroundResource(R.drawable.car1);
                    bikeIcon.setBackgroundResource(R.drawable.bike2);
                    bicycleIcon.setBackgroundResource(R.drawable.cycle1);
                    walkIcon.setBackgroundResource(R.drawable.walk1);
                    // Waypoint order matters: the origin comes first and the destination second,
                    // the same order calculateCarRoute uses.
                    Waypoint startWaypoint = new Waypoint(startCoordinates);
                    Waypoint destinationWaypoint = new Waypoint(endCoordinates);
                    List<Waypoint> waypoints =
                            new ArrayList<>(Arrays.asList(startWaypoint, destinationWaypoint));
                    // The result arrives asynchronously in ScooterRouteCallback, which receives
                    // this activity.
                    routingEngine.calculateRoute(waypoints, new ScooterOptions(), new ScooterRouteCallback(this));

                }
                break;
            case R.id.bicycle1:

                transportMode = TransportMode.BICYCLE;
                if (mapMarkers.size() == 2) {

                    clearPolylines();
                    carIcon.setBackgroundResource(R.drawable.car1);
                    bikeIcon.setBackgroundResource(R.drawable.bike1);
                    bicycleIcon.setBackgroundResource(R.drawable.cycle2);
                    walkIcon.setBackgroundResource(R.drawable.walk1);


                    Waypoint startWaypoint = new Waypoint(startCoordinates);
                    Waypoint destinationWaypoint = new Waypoint(endCoordinates);
                    List<Waypoint> waypoints =
                            new ArrayList<>(Arrays.asList(startWaypoint, destinationWaypoint));


                    // The bicycle route is computed like the scooter one, with BicycleOptions and
                    // its own callback.
                    routingEngine.calculateRoute(waypoints, new BicycleOptions(), new BicycleRouteCallback(this));
                }
                break;
            case R.id.walk1:

                transportMode = TransportMode.PEDESTRIAN;
                if (mapMarkers.size() == 2) {

                    clearPolylines();
                    carIcon.setBackgroundResource(R.drawable.car1);
                    bikeIcon.setBackgroundResource(R.drawable.bike1);
                    bicycleIcon.setBackgroundResource(R.drawable.cycle1);
                    walkIcon.setBackgroundResource(R.drawable.walk2);
                    Waypoint startWaypoint = new Waypoint(startCoordinates);
                    Waypoint destinationWaypoint = new Waypoint(endCoordinates);
                    List<Waypoint> waypoints =
                            new ArrayList<>(Arrays.asList(startWaypoint, destinationWaypoint));
                    // Pedestrian routing uses the same two waypoints with PedestrianOptions.
                    routingEngine.calculateRoute(waypoints, new PedestrianOptions(), new PedestrianRouteCallback(this));
                }
                break;
        }

    }


    @Override
    @SuppressLint("MissingPermission")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks the UI language. If the user chose one, the saved code is used (for example a
        // saved "fr" on an "en" device gives "fr"); otherwise the device language is used. Both
        // branches of the ternary yield the saved code.
        languagePrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        languageSelected = languagePrefs.getBoolean("selectedlan", false);
        savedLanguage = languagePrefs.getString("language", "");
        deviceLanguage = Locale.getDefault().getLanguage();
        String lng = "";

        if (languageSelected) {
            lng = savedLanguage.equals(deviceLanguage) ? deviceLanguage : savedLanguage;
        } else {
            lng = deviceLanguage;
        }
        // The locale is applied before setContentView, so the layout's strings are resolved in the
        // chosen language.
        setAppLocale(lng);
        setContentView(R.layout.nav_lay_new);

        mapView = findViewById(R.id.map_view);
        // The map view needs the activity lifecycle forwarded to it, starting here and continuing
        // in the onPause, onResume, onSaveInstanceState and onDestroy overrides.
        mapView.onCreate(savedInstanceState);

        if (mapView.isValid()) {
            // Scene loading is asynchronous, and its result goes to MapSceneLoadCallback.
            mapView.getMapScene().loadScene(MapScheme.NORMAL_DAY, new MapSceneLoadCallback(this));
        }

        ProgressDialog dialog = new ProgressDialog(this);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle screenParams = new Bundle();
        screenParams.putString("RouteActivity","RouteActivity");

        RelativeLayout bottomAdsLayout = findViewById(R.id.lay4);
        bottomAdsLayout.setVisibility(View.VISIBLE);
        // init() must run before the tap listener and the bottom-sheet setup below, because both
        // use views and bottomSheetBehavior assigned there.
        init();


        analytics = FirebaseAnalytics.getInstance(this);

        analyticsParams = new Bundle();
        analyticsParams.putString("RouteAct", "RouteAct");

        SharedPreferences prefs = getSharedPreferences("moreapps", MODE_PRIVATE);
        boolean adsRemoved = prefs.getBoolean("isAdsremoved", false);

        // A native ad is requested only when the remote config object exists and its
        // "native_nav_page" value equals "yes", ignoring case.
        if (SpalshCodeNew.remoteConfig!=null  &&
                SpalshCodeNew.remoteConfig.getString("native_nav_page").equalsIgnoreCase("yes")) {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getApplicationContext().getResources().getString(R.string.tutorial_native_id_new));
            builder.forNativeAd(new NativeAdCallback(this));
            AdLoader adLoader = builder.withAdListener(new AdClickListener(this)).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }

        if (mapView.isValid()) {
            mapView.getGestures().setTapListener(new TapListener() {
                @Override
                public void onTap(@NonNull Point2D touchPoint) {
                    // viewToGeoCoordinates can return null, for example for a point that doesn't
                    // map to the globe. Each branch below checks for that before using it.
                    GeoCoordinates geoCoordinates = mapView.viewToGeoCoordinates(touchPoint);
                    // First tap: selectedCoordinates is set before the task starts, because
                    // doInBackground reads it to fill startCoordinates.
                    if (mapMarkers.size() == 0 && geoCoordinates != null) {
                        selectedCoordinates = geoCoordinates;
                        new OriginGeocodeTask().execute();
                        analytics.logEvent("RouteAct_src", analyticsParams);
                        destIcon.setBackgroundResource(R.drawable.dest2);
                        sourceButton.setBackgroundResource(R.drawable.left1);
                        destButton.setBackgroundResource(R.drawable.right2);
                        destButton.setText(getResources().getString(R.string.dest_txt));
                        // Add a marker at the user's selected location
                        addMarker(geoCoordinates, R.drawable.marker);

                    } else if (mapMarkers.size() == 1) {
                        if (geoCoordinates != null) {
                            selectedCoordinates = geoCoordinates;
                            new DestinationGeocodeTask().execute();
                            analytics.logEvent("RouteAct_dest", analyticsParams);
                            // Add a marker at the user's selected location
                            // Adding this marker makes the count 2, which enables the mode buttons.
                            addMarker(geoCoordinates, R.drawable.marker1);
                        }
                        destButton.setBackgroundResource(R.drawable.right1);



                    } else if (mapMarkers.size() >= 2) {
                        // Clear the previous marker and polyline from the map

                        clearMarkers();
                        destButton.setBackgroundResource(R.drawable.right1);
                        sourceButton.setBackgroundResource(R.drawable.left2);
                        sourceButton.setTextColor(android.graphics.Color.parseColor("#2ab4f6"));
                        sourceButton.setText(getResources().getString(R.string.origin_txt));
                        destButton.setText("");
                        optionsLayout.setVisibility(View.GONE);


                    }


                }
            });

        }
        // A failed RoutingEngine creation is turned into a RuntimeException carrying the error
        // name, so onCreate stops instead of running with a null engine.
        try {
            routingEngine = new RoutingEngine();
        } catch (InstantiationErrorException e) {
            throw new RuntimeException("Initialization of RoutingEngine failed: " + e.error.name());
        }
        // Car is the default mode until a mode icon is pressed.
        transportMode = TransportMode.CAR;
        CarOptions carOptions = new CarOptions();
        // bottomSheetBehavior was assigned in init(); the callback registered here has empty
        // handlers.
        bottomSheetBehavior.addBottomSheetCallback(new RouteSheetCallback());

    }


    public final void init() {

        mapLayout = findViewById(R.id.nav_maplay);
        locationDetailsLayout = findViewById(R.id.lcation_details);
        mapLayout.setVisibility(View.VISIBLE);
        listLayout = findViewById(R.id.nav_listlayout);
        backIcon = findViewById(R.id.back_icn);
        bottomSheetLayout = findViewById(R.id.bottomSheet1);
        maneuverList = findViewById(R.id.list);
        startNavLayout = findViewById(R.id.start_nav);
        travelModeIcon = findViewById(R.id.trav_ic);
        distanceKmText = findViewById(R.id.dist_km);
        durationSummaryText = findViewById(R.id.result_text_bottomsheet);
        startNavLayout = findViewById(R.id.start_nav);
        arrowDownIcon = findViewById(R.id.arrw_down);
        // BottomSheetBehavior.from throws if the view's layout params carry no
        // BottomSheetBehavior. The sheet then starts expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ImageView sourceIcon = findViewById(R.id.source);
        destIcon = findViewById(R.id.dest);
        carIcon = findViewById(R.id.car1);
        bikeIcon = findViewById(R.id.bike1);
        bicycleIcon = findViewById(R.id.bicycle1);
        walkIcon = findViewById(R.id.walk1);
        optionsLayout = findViewById(R.id.lay3);
        // All four mode icons share this activity as their listener, and onClick tells them apart
        // by view id.
        carIcon.setOnClickListener(this);
        bikeIcon.setOnClickListener(this);
        bicycleIcon.setOnClickListener(this);
        walkIcon.setOnClickListener(this);
        sourceButton = findViewById(R.id.src_add);
        destButton = findViewById(R.id.dest_add);
        destinationPlaceText = findViewById(R.id.to_plc);
        directionsDistanceText = findViewById(R.id.dir_dist);
        directionsDurationText = findViewById(R.id.dir_dura);


        // Back returns from the directions list to the map. INVISIBLE hides the list but keeps its
        // layout space.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.INVISIBLE);
                bottomSheetLayout.setVisibility(View.VISIBLE);
            }
        });

        // Opens the directions list: it logs an analytics event and hides the map and the sheet.
        startNavLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("RouteAct_dir", analyticsParams);
                mapLayout.setVisibility(View.INVISIBLE);
                listLayout.setVisibility(View.VISIBLE);
                bottomSheetLayout.setVisibility(View.INVISIBLE);
            }
        });
        arrowDownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than collapsed (expanded, dragging, settling) collapses the
                // sheet; only a collapsed sheet is expanded again.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                else
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
    }

    /**
     * Adds the marker to both the scene and mapMarkers. The list is what the tap logic counts and
     * what clearMarkers removes.
     */
    public final void addMarker(GeoCoordinates geoCoordinates, int resourceId) {

        MapImage mapImage = MapImageFactory.fromResource(getApplicationContext().getResources(), resourceId);
        MapMarker mapMarker = new MapMarker(geoCoordinates, mapImage);
        mapView.getMapScene().addMapMarker(mapMarker);
        mapMarkers.add(mapMarker); // Store the marker in the list

    }


    /**
     * Reads startCoordinates and endCoordinates, which the geocode tasks must have set; the result
     * is delivered asynchronously to CarRouteCallback.
     */
    public final void calculateCarRoute() {
        CarOptions carOptions = new CarOptions();
        Waypoint startWaypoint = new Waypoint(startCoordinates);
        Waypoint destinationWaypoint = new Waypoint(endCoordinates);
        List<Waypoint> waypoints =
                new ArrayList<>(Arrays.asList(startWaypoint, destinationWaypoint));

        routingEngine.calculateRoute(waypoints, carOptions, new CarRouteCallback(this));

    }

    /**
     * Removes only the polylines recorded in mapPolylines and leaves the markers alone.
     */
    public final void clearPolylines() {
        // Clear all polylines from the map
        for (MapPolyline mapPolyline : mapPolylines) {
            mapView.getMapScene().removeMapPolyline(mapPolyline);
        }
        // Remove all polylines from the list
        mapPolylines.clear();

    }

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

    @Override
    public final void onSaveInstanceState(@NonNull Bundle dataBundle) {
        mapView.onSaveInstanceState(dataBundle);
        super.onSaveInstanceState(dataBundle);
    }

    /**
     * Lower-cases the code and updates the resources' configuration in place. This changes
     * resource lookup only; it does not change Locale.getDefault(), which the geocoders use.
     */
    public final void setAppLocale(String code) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        configuration.setLocale(new Locale(code.toLowerCase()));
        resources.updateConfiguration(configuration, displayMetrics);

    }



    /**
     * Reverse-geocodes the origin. It writes the shared address, locality and addresses fields
     * that DestinationGeocodeTask also writes (and first clears).
     */
    public final class OriginGeocodeTask extends AsyncTask<String, Void, String> {
        @Override
        public final String doInBackground(String... strings) {
            // Get the address of the location in the background thread

            geocoder = new Geocoder(RouteActivity.this, Locale.getDefault());
            addresses = null; address = null;
            try {

                // The origin is copied on the background thread, and at most one result is
                // requested.
                startCoordinates = selectedCoordinates;
                if (startCoordinates != null) {
                    addresses = geocoder.getFromLocation(startCoordinates.latitude, startCoordinates.longitude, 1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            // When the lookup fails or returns nothing, address stays null.
            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(0).getAddressLine(0);
                locality = addresses.get(0).getLocality();

            }
            // onPostExecute shows the shared address field, not this returned value.
            return address;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Show the ProgressDialog on the UI thread
            if (!isDestroyed()) {
                sourceProgressDialog = new ProgressDialog(RouteActivity.this);
                sourceProgressDialog.setMessage("Getting location details...");
                sourceProgressDialog.show();
            }

        }

        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);
            // Hide the ProgressDialog on the UI thread
            if (!isDestroyed()) {
                if (sourceProgressDialog != null && sourceProgressDialog.isShowing()) {
                    sourceProgressDialog.dismiss();
                }
                sourceButton.setText(address);
                sourceButton.setTextColor(android.graphics.Color.parseColor("#ffffff"));


            }
        }
    }

    /**
     * Destination counterpart of OriginGeocodeTask: it writes endCoordinates and the shared
     * address fields and then starts the car route once the lookup ends.
     */
    public final class DestinationGeocodeTask extends AsyncTask<String, Void, String> {


        @Override
        public final String doInBackground(String... strings) {
            // Get the address of the location in the background thread

            geocoder = new Geocoder(RouteActivity.this, Locale.getDefault());
            // A failed lookup leaves these empty instead of showing the origin's address.
            addresses = null; address = null; locality = null;
            try {

                // endCoordinates is assigned here before onPostExecute calls calculateCarRoute, so
                // the route always sees the new destination.
                endCoordinates = selectedCoordinates;
                if (endCoordinates != null) {
                    addresses = geocoder.getFromLocation(endCoordinates.latitude, endCoordinates.longitude, 1);
                }
            } catch (IOException e) {
                // A failed lookup leaves address and locality null, and the route is still
                // calculated afterwards.
                e.printStackTrace();
            }


            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(0).getAddressLine(0);
                locality = addresses.get(0).getLocality();
            }
            return address;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Show the ProgressDialog on the UI thread
            if (!isFinishing()) {


                destProgressDialog = new ProgressDialog(RouteActivity.this);
                destProgressDialog.setMessage("Getting location details...");
                destProgressDialog.show();


            }
        }

        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);
            // Hide the ProgressDialog on the UI thread
            if (!isDestroyed()) {

                if (destProgressDialog != null && destProgressDialog.isShowing()) {
                    destProgressDialog.dismiss();
                }


                // Shows the mode panel with car highlighted, because the first route for a new
                // destination is always a car route.
                optionsLayout.setVisibility(View.VISIBLE);
                carIcon.setBackgroundResource(R.drawable.car3);
                bikeIcon.setBackgroundResource(R.drawable.bike1);
                bicycleIcon.setBackgroundResource(R.drawable.cycle1);
                walkIcon.setBackgroundResource(R.drawable.walk1);
                // Forces CAR even if the user pressed another mode icon while the lookup was
                // running.
                transportMode = TransportMode.CAR;
                calculateCarRoute();
                destButton.setText(address);
                destButton.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                // locality is whatever the lookup returned, and is null when the lookup failed or
                // found nothing.
                destinationPlaceText.setText(locality);



            }
        }
    }


}
