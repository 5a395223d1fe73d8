/*
 * Tests the exit screen OfflineADS_BP_Act2: its store banner, the button back to FirstPage, and
 * the rating dialog on leaving. The counter posi in the screen's preferences controls the dialog.
 * Each rating of 4.5 or less adds one to it. After three such ratings, or a five-star rating that
 * sets it to 50, leaving goes straight to the home screen without the dialog. Preferences persist
 * across open() calls within one test, which is what lets the counter build up.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineADS_BP_Act2Test {
    private static OfflineADS_BP_Act2 open() {
        return Robolectric.buildActivity(OfflineADS_BP_Act2.class).setup().get();
    }

    /** Exit, rate in the dialog and submit; returns the screen. */
    private static OfflineADS_BP_Act2 exitRating(float stars) {
        OfflineADS_BP_Act2 exit = open();
        // While posi is still low, firstButton shows the rating dialog instead of leaving.
        exit.firstButton.performClick();
        assertTrue(exit.dialog.isShowing());
        ((RatingBar) exit.dialog.findViewById(R.id.ratingBar2)).setRating(stars);
        exit.dialog.findViewById(R.id.clean_now_uninstalled).performClick();
        // Idling lets the submit button's handling finish, including starting the home intent.
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    @Test
    public void storeLinksOpenTheirPagesAndButton2ReturnsToTheMenu() {
        OfflineADS_BP_Act2 exit = open();
        exit.adBanner1.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.Mobile.Number.Locator.Caller.Location",
                shadowOf(exit).getNextStartedActivity().getDataString());
        exit.secondButton.performClick();
        assertEquals(FirstPage.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void ratingsUpTo4point5AreCountedAndTheThirdLetsTheUserLeaveWithoutTheDialog() {
        for (int i = 1; i <= 3; i++) {
            OfflineADS_BP_Act2 exit = exitRating(4.5f);
            assertTrue(shadowOf(exit).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
            // The counter steps 1, 2, 3 across the three loops, one for each rating of 4.5 stars.
            assertEquals(i, exit.prefs.getInt("posi", 0));
        }
        OfflineADS_BP_Act2 exit = open();
        exit.firstButton.performClick();
        // After three counted ratings the dialog is skipped, and leaving goes directly to the home
        // screen.
        assertFalse(exit.dialog.isShowing());
        assertTrue(shadowOf(exit).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void fiveStarsAskForTheInAppReviewWhichFailsWithoutThePlayStoreAndLaterExitsSkipTheDialog() {
        OfflineADS_BP_Act2 exit = exitRating(5f);
        SharedPreferences prefs = exit.prefs;
        // A five-star rating sets posi to 50 instead of adding one. That puts it past the count
        // that skips the dialog.
        assertEquals(50, prefs.getInt("posi", 0));
        assertFalse(prefs.getBoolean("isInappShown", false));
        assertFalse(exit.dialog.isShowing());
        // The five-star path starts nothing and stays on the screen while the review request runs.
        assertNull(shadowOf(exit).getNextStartedActivity());

        exit = open();
        // Back is expected to behave like firstButton: with posi at 50 it goes home without the
        // dialog.
        exit.onBackPressed();
        assertFalse(exit.dialog.isShowing());
        assertTrue(shadowOf(exit).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
