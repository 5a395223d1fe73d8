/*
 * Walks the welcome flow. Next leads to the splash screen, and the splash's delayed step opens
 * FirstPage once the looper is advanced. The terms link shows a dialog and starts nothing. A
 * second launch of the welcome screen goes straight to the splash while the count kept in its
 * preferences rises.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Test
    public void nextGoesThroughTheSplashToFirstPage() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNotNull(((Application) welcome.getApplication()).component);

        welcome.findViewById(R.id.btn_next).performClick();
        Intent toSplash = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SpalshCodeNew.class.getName(), toSplash.getComponent().getClassName());

        // The splash is built from the exact intent the welcome screen started, and the 15 s idle
        // lets any delayed step it posted run before the next started activity is read.
        SpalshCodeNew splash = Robolectric.buildActivity(SpalshCodeNew.class, toSplash).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent toMenu = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstPage.class.getName(), toMenu.getComponent().getClassName());
    }

    @Test
    public void termsShowInADialogAndAReturningUserGoesStraightOnCountingVisits() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.termsText.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        welcome.nextButton.performClick();

        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(SpalshCodeNew.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // After the two launches in this test, the stored "pos" value reads 2.
        assertEquals(2, welcome.prefs.getInt("pos", 0));
    }
}
