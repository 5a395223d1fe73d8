/*
 * Tests RateMe, where a star rating is submitted and its result depends on the value. A rating of
 * 4 thanks the user with a toast and closes the screen. Ratings of 4.5 and 5 open the store page
 * and store isRated in myPrefs. The static rating and AppUtils.launchCount are reset after each
 * test because they persist beyond a single test.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.listeners.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class RateMeTest {
    @After
    public void reset() {
        RateMe.rating = 0;
        AppUtils.launchCount = 0;
    }

    private static RateMe rate(float stars) {
        // Each call builds a new RateMe, sets the stars and submits, so every rating runs on a
        // fresh screen.
        RateMe rateMe = Robolectric.buildActivity(RateMe.class).setup().get();
        rateMe.ratingBar.setRating(stars);
        rateMe.submitButton.performClick();
        return rateMe;
    }

    @Test
    public void fourStarsGetThanksAndFourAndAHalfGoToTheStore() {
        RateMe rateMe = rate(4f);
        assertEquals(View.VISIBLE, rateMe.lowRatingLayout.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks for your valuable feedback"));
        assertTrue(rateMe.isFinishing());
        // A rating of 4 starts no store page, and isRated stays false.
        assertNull(shadowOf(rateMe).getNextStartedActivity());
        assertFalse(rateMe.getSharedPreferences("myPrefs", 0).getBoolean("isRated", false));

        // Both high-rating cases set launchCount to 5 before submitting; the store is expected to
        // open with that value.
        AppUtils.launchCount = 5;
        rateMe = rate(4.5f);
        assertEquals(View.VISIBLE, rateMe.highRatingLayout.getVisibility());
        assertEquals("https://play.google.com/store/apps/details?id=" + rateMe.getPackageName(),
                shadowOf(rateMe).getNextStartedActivity().getDataString());
        assertTrue(rateMe.getSharedPreferences("myPrefs", 0).getBoolean("isRated", false));
    }

    @Test
    public void withNoBrowserFiveStarsOpenTheStoreApp() {
        String store = "market://details?id=" + RuntimeEnvironment.getApplication().getPackageName();
        // checkActivities(true) makes startActivity throw for intents that nothing resolves. The
        // web store link therefore fails, while the market link, which has a ResolveInfo
        // registered, is the one that starts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), new ResolveInfo());
        AppUtils.launchCount = 5;
        RateMe rateMe = rate(5f);
        assertEquals(store, shadowOf(rateMe).getNextStartedActivity().getDataString());
        assertTrue(rateMe.getSharedPreferences("myPrefs", 0).getBoolean("isRated", false));
    }
}
