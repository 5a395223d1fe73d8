/*
 * Opens the explore list for a place category at a chosen location. It checks the places, markers
 * and list rows, the bottom sheet and the switch between map and list, then that tapping a marker
 * opens that place's details. At a location with no places, the loading animation must stop and
 * the list must show its empty text.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.explore;

import static com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivityTest.centre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivityTest;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.here.sdk.search.PlaceCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.AdNavigator;

@RunWith(RobolectricTestRunner.class)
public class ListExplorePageTest {
    /**
     * Uses a point by The Savoy in London, so the first place found for category "500" is The
     * Savoy itself.
     */
    static ListExplorePage open(String category, int index) {
        return open(category, index, 51.5104, -0.1203); // The Savoy, London
    }

    /**
     * Sets everything the page reads as it starts before building it: the device location through
     * ListMapActivityTest.fixAt, and the category and its index in AdNavigator. It then idles the
     * main looper so that work the page posted during setup runs before the caller asserts.
     */
    static ListExplorePage open(String category, int index, double latitude, double longitude) {
        SpalshCodeNew.remoteConfig = null;
        ListMapActivityTest.fixAt(latitude, longitude);
        AdNavigator.category = new PlaceCategory(category);
        AdNavigator.categoryIndex = index;
        ListExplorePage page = Robolectric.buildActivity(ListExplorePage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void eachCategoryListsItsPlacesAndAMarkerTapOpensIt() {
        ListExplorePage eat = open("100", 2);
        assertEquals("Dishoom Covent Garden", eat.places.get(0).getTitle());
        assertTrue(eat.listTitle.getText().toString().startsWith(eat.getString(R.string.ex_eat)));

        ListExplorePage stay = open("500", 0);
        assertEquals("The Savoy", stay.places.get(0).getTitle());
        // Each place gets exactly one map marker and one list row, so all three counts agree.
        assertEquals(stay.places.size(), stay.markers.size());
        assertEquals(stay.places.size(), stay.recyclerList.getAdapter().getItemCount());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, stay.bottomSheetBehavior.getState());
        stay.findViewById(R.id.view_list1).performClick();
        assertEquals(View.VISIBLE, stay.listLayout.getVisibility());
        // Back from the list view shows the map layout again.
        stay.onBackPressed();
        assertEquals(View.VISIBLE, stay.mapLayout.getVisibility());

        // A tap at this point must hit The Savoy's marker: the started intent has to carry that
        // name and the from_explore flag set to true.
        stay.mapView.getGestures().tap(centre(stay.mapView));
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(stay).getNextStartedActivity();
        assertEquals("The Savoy", details.getStringExtra("name"));
        assertTrue(details.getBooleanExtra("from_explore", false));
    }

    @Test
    public void aSearchThatFindsNothingStopsLoadingAndSaysSo() {
        ListExplorePage page = open("100", 2, -33.8568, 151.2153); // Sydney: no places in the search data
        assertEquals(View.GONE, page.loadingAnimation.getVisibility());
        page.findViewById(R.id.view_list1).performClick();
        assertTrue(page.emptyText.isShown());
    }
}
