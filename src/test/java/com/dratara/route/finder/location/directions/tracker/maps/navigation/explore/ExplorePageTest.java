/*
 * Checks where the explore page's tiles lead. Each click starts an activity whose class name open
 * returns. The search text and category index left in AdNavigator's static fields show what that
 * screen will load.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.AdNavigator;

@RunWith(RobolectricTestRunner.class)
public class ExplorePageTest {
    ExplorePage page;

    /**
     * Clicks the view with the given id and returns the class name of the activity the click
     * started; if nothing started, getNextStartedActivity is null and the chained call throws.
     */
    String open(int tile) {
        page.findViewById(tile).performClick();
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirSearchTheirCategoryOrAllTypes() {
        SpalshCodeNew.remoteConfig = null;
        page = Robolectric.buildActivity(ExplorePage.class).setup().get();
        // The hospital tile sets both the search text and index 21, while the eat-and-drink tile
        // below is checked by its index alone.
        assertEquals(ListMapActivity.class.getName(), open(R.id.hosp));
        assertEquals("hospital", AdNavigator.searchText);
        assertEquals(21, AdNavigator.categoryIndex);
        assertEquals(ListExplorePage.class.getName(), open(R.id.eat_drink));
        assertEquals(2, AdNavigator.categoryIndex);
        assertEquals(PlacesActivity1.class.getName(), open(R.id.more_ex));
    }
}
