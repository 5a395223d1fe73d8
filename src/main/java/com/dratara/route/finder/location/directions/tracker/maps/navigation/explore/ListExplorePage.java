/*
 * Hosts an explore screen that shows nearby places of one category on a HERE map, with a bottom
 * sheet holding a horizontal card strip and a separate full-screen list pane. onCreate loads the
 * map scene, creates the SearchEngine, optionally builds a banner, sets the title and icons from
 * AdNavigator.categoryIndex, and wires the sheet, list toggle and back controls. The public fields
 * are shared state. PlaceSearchCallback writes places, adapters and markers into them and hides
 * the loader. MarkerPickCallback sets selectedResult and reuses the analytics objects. isListShown
 * records whether the list pane covers the map, and onBackPressed reads it to return to the map
 * before leaving.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.explore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.ListBannerAdListener;
import app.explore.ListSceneLoadCallback;
import app.listeners.AdNavigator;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.here.sdk.core.CustomMetadataValue;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.mapview.MapCamera;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;
import com.here.sdk.search.Place;
import com.here.sdk.search.PlaceCategory;
import com.here.sdk.search.SearchEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Each lifecycle callback below passes the call to mapView before the superclass handles it, so
 * mapView must already be assigned in onCreate before any of them runs.
 */
public class ListExplorePage extends AppCompatActivity {
    public ListExplorePage() {
        new Handler();
    }

    public GeoCoordinates currentLocation;
    public SearchEngine searchEngine;
    public MapView mapView;
    public MapCamera mapCamera;
    /**
     * Set to this in onCreate; PlaceSearchCallback passes it as the first argument to both place
     * adapters.
     */
    public ListExplorePage explorePage;
    /**
     * Null until a search succeeds; PlaceSearchCallback then assigns the result list here and
     * builds one marker per entry from it.
     */
    public List<Place> places;
    /**
     * Holds each marker that PlaceSearchCallback adds to the map scene, in result order; the shown
     * code only appends to it.
     */
    public final ArrayList<MapMarker> markers = new ArrayList<>();
    public TextView listTitle, distanceText, emptyText;
    public ListView listView;
    public RecyclerView recyclerList;
    public LinearLayout listToggle;
    public RelativeLayout listLayout, mapLayout, bottomLayout;
    /**
     * True while the list pane covers the map; the listToggle click sets it and onBackPressed
     * clears it, choosing between restoring the map and leaving the screen.
     */
    public boolean isListShown = false;
    public ImageView  backIcon,travelIcon,secondaryIcon, arrowDown;
    /**
     * Built from bottomLayout in onCreate; the arrow click toggles it and PlaceSearchCallback
     * expands it once results arrive.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Visible from onCreate until a search completes, when PlaceSearchCallback cancels and hides
     * it.
     */
    public LottieAnimationView loadingAnimation;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * One bundle holding a single list_explore entry serves both the screen-open event here and
     * the marker-tap event in MarkerPickCallback.
     */
    public Bundle bundle;
    /**
     * Handed to both place adapters together with the search results.
     */
    public double latitude, longitude;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Order matters: setContentView must run before any findViewById, mapView.onCreate must
     * receive the saved state before the map is used, and every view a listener touches is looked
     * up before that listener can fire.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explore_list_lay);

        mapView = findViewById(R.id.map_view);
        // The saved state written by onSaveInstanceState reaches the map view here when the
        // activity is re-created.
        mapView.onCreate(savedInstanceState);
        if (mapView.isValid()) {
            // The scene is requested only when isValid() is true; loading finishes later in
            // ListSceneLoadCallback, which receives this activity.
            mapView.getMapScene().loadScene(MapScheme.NORMAL_DAY, new ListSceneLoadCallback(this));
        }

        explorePage = this;

        // Logs one list_explore event per onCreate call.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("list_explore","list_explore");
        firebaseAnalytics.logEvent("list_explore", bundle);

        SharedPreferences sharedPreferences1 = getSharedPreferences("moreapps", MODE_PRIVATE);
         boolean isAdsremoved = sharedPreferences1.getBoolean("isAdsremoved",false );

        // If construction fails, the error's enum name is wrapped in an unchecked exception, so
        // onCreate ends with a crash rather than continuing without search.
        try {
            searchEngine = new SearchEngine();
        } catch (InstantiationErrorException e) {
            throw new RuntimeException( "Initialization of SearchEngine failed: " + e.error.name());
        }

        // The banner is built only when remoteConfig is non-null and getString("exp_list_banner") equals
        // "yes" in any letter case. Otherwise adView and adContainer stay null.
        if( SpalshCodeNew.remoteConfig!=null &&  SpalshCodeNew.remoteConfig.getString("exp_list_banner").equalsIgnoreCase("yes")){

            // The placeholder is emptied before the new AdView is added, so it holds only this
            // banner.
            adContainer = findViewById(R.id.fl_adplaceholder_nav1);
            adView  = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainer.removeAllViews();
            adContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            // The screen width is converted from pixels to density-independent units, which the
            // adaptive size expects; for example 1080 px at density 2.75 gives 392.7, truncated by
            // the cast to 392.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);


            // AdSize picks the banner height for the current orientation at that width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);

            adView.setAdListener(new ListBannerAdListener(this));

        }

        Window window = this.getWindow();
        // Drawing the system bar background must be enabled and translucency cleared for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.ex_statusbar));


        mapLayout = findViewById(R.id.nav_maplay);
        // The map pane and the loading animation start visible. The animation stays until
        // PlaceSearchCallback handles the search result.
        mapLayout.setVisibility(View.VISIBLE);

        loadingAnimation = findViewById(R.id.ll_library);
        loadingAnimation.setVisibility(View.VISIBLE);

        listView = findViewById(R.id.listview);
        emptyText = findViewById(R.id.no_list);
        listLayout = findViewById(R.id.listlayout);
        listTitle = findViewById(R.id.list_text1);

        backIcon = findViewById(R.id.back_ic);

        recyclerList = findViewById(R.id.recycler_list);
        // The card strip scrolls horizontally in normal order. Nested scrolling is off, so its
        // scrolls are not passed on as nested scrolls to parents such as the bottom sheet.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerList.setLayoutManager(linearLayoutManager);
        recyclerList.setNestedScrollingEnabled(false);

        travelIcon = findViewById(R.id.trav_ic);
        secondaryIcon = findViewById(R.id.trav_ic2);
        distanceText = findViewById(R.id.dist_km);

        listToggle = findViewById(R.id.view_list1);

        final RelativeLayout topLay = findViewById(R.id.top_lay);

        try {
            // categoryIndex chooses the category from 0 to 10. Any other value matches no case and
            // leaves the title, icons and distanceText as the layout sets them.
            switch (AdNavigator.categoryIndex) {
                // Each case sets the title to the category string plus the near-by suffix, repeats
                // the category string in distanceText, and shows one icon view while hiding the
                // other. travelIcon is used for cases 0, 1, 2, 5 and 8, and secondaryIcon for 3,
                // 4, 6, 7, 9 and 10.
                case 0: {
                    PlaceCategory category = new PlaceCategory("500");
                    listTitle.setText(getResources().getString(R.string.ex_acc) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setVisibility(View.GONE);
                    travelIcon.setImageResource(R.drawable.accomedation);
                    distanceText.setText(getResources().getString(R.string.ex_acc));
                    break;
                }
                case 1: {
                    PlaceCategory category = new PlaceCategory("600");
                    listTitle.setText(getResources().getString(R.string.ex_shop) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setVisibility(View.GONE);
                    travelIcon.setImageResource(R.drawable.shopping_a);
                    distanceText.setText(getResources().getString(R.string.ex_shop));

                    break;
                }
                case 2: {
                    PlaceCategory category = new PlaceCategory("100");
                    listTitle.setText(getResources().getString(R.string.ex_eat) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setVisibility(View.GONE);
                    travelIcon.setImageResource(R.drawable.eatdrink);
                    distanceText.setText(getResources().getString(R.string.ex_eat));
                    break;
                }
                case 3: {
                    PlaceCategory category = new PlaceCategory("550");
                    listTitle.setText(getResources().getString(R.string.ex_out) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.GONE);
                    secondaryIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setImageResource(R.drawable.outdoor);
                    distanceText.setText(getResources().getString(R.string.ex_out));
                    break;
                }
                case 4: {
                    PlaceCategory category = new PlaceCategory("200");
                    listTitle.setText(getResources().getString(R.string.ex_going) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.GONE);
                    secondaryIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setImageResource(R.drawable.goingout);
                    distanceText.setText(getResources().getString(R.string.ex_going));
                    break;
                }
                case 5: {
                    PlaceCategory category = new PlaceCategory("300");
                    listTitle.setText(getResources().getString(R.string.ex_mus) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setVisibility(View.GONE);
                    travelIcon.setImageResource(R.drawable.museum);
                    distanceText.setText(getResources().getString(R.string.ex_mus));
                    break;
                }
                case 6: {
                    PlaceCategory category = new PlaceCategory("900-9300");
                    listTitle.setText(getResources().getString(R.string.ex_build) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.GONE);
                    secondaryIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setImageResource(R.drawable.building);
                    distanceText.setText(getResources().getString(R.string.ex_build));
                    break;
                }
                case 7: {
                    PlaceCategory category = new PlaceCategory("700");
                    listTitle.setText(getResources().getString(R.string.ex_busi) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.GONE);
                    secondaryIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setImageResource(R.drawable.business);
                    distanceText.setText(getResources().getString(R.string.ex_busi));
                    break;
                }
                case 8: {
                    PlaceCategory category = new PlaceCategory("400");
                    listTitle.setText(getResources().getString(R.string.ex_trans) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setVisibility(View.GONE);
                    travelIcon.setImageResource(R.drawable.transport);
                    distanceText.setText(getResources().getString(R.string.ex_trans));
                    break;
                }
                case 9: {
                    PlaceCategory category = new PlaceCategory("800");
                    listTitle.setText(getResources().getString(R.string.ex_facilities) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.GONE);
                    secondaryIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setImageResource(R.drawable.facilities);
                    distanceText.setText(getResources().getString(R.string.ex_facilities));
                    break;
                }
                case 10: {
                    PlaceCategory category = new PlaceCategory("350");
                    listTitle.setText(getResources().getString(R.string.ex_geo) + " " + getResources().getString(R.string.ex_near_by));
                    travelIcon.setVisibility(View.GONE);
                    secondaryIcon.setVisibility(View.VISIBLE);
                    secondaryIcon.setImageResource(R.drawable.geography);
                    distanceText.setText(getResources().getString(R.string.ex_geo));
                    break;
                }
            }
        }catch (Exception e)
        {

        }


        // The list pane is hidden and the map pane shown whatever the layout's defaults are,
        // matching isListShown starting false.
        listLayout.setVisibility(View.GONE);
        mapLayout.setVisibility(View.VISIBLE);

        bottomLayout = findViewById(R.id.bn_lay);
        arrowDown = findViewById(R.id.arrw_down);
        // BottomSheetBehavior.from throws unless bottomLayout is a direct child of a
        // CoordinatorLayout and carries a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomLayout);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Only the two settled end states change the card strip: expanded shows it and
                // collapsed hides it. Dragging, settling, half-expanded and hidden leave it as it
                // was.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        recyclerList.setVisibility(View.VISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        recyclerList.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        arrowDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle between collapsed (4) and expanded (3)
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        listToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set so the next back press returns to the map. bottomLayout becomes
                // INVISIBLE, keeping its layout space, while the map pane uses GONE.
                isListShown = true;
                listLayout.setVisibility(View.VISIBLE);
                mapLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.INVISIBLE);

            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the icon follows the same rule as system back:
                // first close the list pane, then leave.
                onBackPressed();
            }
        });

        LayoutInflater inflater = ((LayoutInflater)
                getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Inflated with no parent and appended to the list view, so it appears after the last
        // place row once an adapter is set.
        View footerView = inflater.inflate(R.layout.footer, null, false);

        listView.addFooterView(footerView);

    }

    @Override
    public final void onBackPressed() {
        // While the list pane shows, back only restores the map pane and the sheet and keeps the
        // activity open.
        if (isListShown) {
            isListShown = false;
            listLayout.setVisibility(View.GONE);
            mapLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // From the map pane, the default back handling runs and finish() is then called
            // explicitly.
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // The map view is released before the activity's own teardown.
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
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // The map view writes its own state into outState, which onCreate passes back through
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Wraps one Place so it can be attached to a MapMarker's Metadata. PlaceSearchCallback stores
     * one per place under key_search_result, and MarkerPickCallback casts it back from there.
     */
    public static final class SearchResultMetadata implements CustomMetadataValue {

        public final Place place;

        public SearchResultMetadata(Place place) {
            this.place = place;
        }

        @NonNull
        @Override
        public final String getTag() {
            // Every instance returns the same tag; places are told apart by the place field, not
            // by the tag.
            return "SearchResult Metadata";
        }
    }

    /**
     * Null until MarkerPickCallback sets it to the tapped marker's metadata just before starting
     * the details screen.
     */
    public SearchResultMetadata selectedResult;
    public static final int INITIAL_STATE = 0;
}
