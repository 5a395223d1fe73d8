/*
 * Walks the first-run chain end to end: CountryPick, SplashActivity, Language_select_Activity,
 * Tutorial_Activity, then FirstPage. Each screen is built from the intent the previous one
 * started, so the extras each step passes on reach the next. The chosen language is stored in
 * shared preferences and checked again as the tutorial's locale. A second pass in the same process
 * then checks that the chain still starts while state from the first run remains.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.listeners.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class FirstRunChainTest {
    @After
    public void reset() {
        // The remote config is static and set by the splash, so it is nulled to keep later tests
        // from seeing this test's config.
        SpalshCodeNew.remoteConfig = null;
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Two seconds of simulated time let screens that move on after a delay start their next
        // activity. The class is then checked and the intent returned for building the next
        // screen; if nothing started, the call throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void countryPickReachesFirstPageThroughLanguageAndTutorial() {
        Robolectric.buildActivity(SpalshCodeNew.class).setup();
        // Idling lets work the splash posted finish, so the shared remote config is ready for the
        // listener checks below.
        shadowOf(Looper.getMainLooper()).idle();

        CountryPick pick = Robolectric.buildActivity(CountryPick.class).setup().get();
        pick.findViewById(R.id.searcheasynew).performClick();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next(pick, SplashActivity.class)).setup().get();

        ActivityController<Language_select_Activity> languageScreen = Robolectric.buildActivity(Language_select_Activity.class,
                next(splash, Language_select_Activity.class)).setup();
        Language_select_Activity language = languageScreen.get();
        RecyclerView list = language.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The list
        // is therefore scrolled to row 12 and the looper idled before the lookup.
        list.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.cell).performClick();
        // Row 12 is expected to be French, stored as fr under the language key in LanguagePref.
        assertEquals("fr", language.getSharedPreferences("LanguagePref", 0).getString("language", ""));
        language.findViewById(R.id.done).performClick();
        // Once gone, the language screen no longer listens for config updates.
        assertTrue(SpalshCodeNew.remoteConfig.hasConfigUpdateListener(language.configListener));
        languageScreen.pause().stop().destroy();
        assertFalse(SpalshCodeNew.remoteConfig.hasConfigUpdateListener(language.configListener));

        Tutorial_Activity tutorial = Robolectric.buildActivity(Tutorial_Activity.class, next(language, Tutorial_Activity.class)).setup().get();
        // The tutorial is expected to apply the stored language to its own resources, so its first
        // locale is fr.
        assertEquals("fr", tutorial.resources.getConfiguration().getLocales().get(0).getLanguage());
        // There are four dots, one per page. Three clicks move from page 0 to page 3, the last,
        // where the button reads Start and a fourth click leaves.
        assertEquals(4, tutorial.dotsLayout.getChildCount());
        for (int i = 0; i < 3; i++) {
            tutorial.nextButton.performClick();
        }
        assertEquals(3, tutorial.viewPager.getCurrentItem());
        assertEquals("Start", tutorial.nextButton.getText().toString());
        tutorial.nextButton.performClick();
        next(tutorial, FirstPage.class);

        // A later start in the same process: CountryPick goes straight on and the new splash moves on too.
        CountryPick again = Robolectric.buildActivity(CountryPick.class).setup().get();
        SplashActivity splash2 = Robolectric.buildActivity(SplashActivity.class, next(again, SplashActivity.class)).setup().get();
        next(splash2, Language_select_Activity.class);
    }

    @Test
    public void tutorialSkipOpensFirstPage() {
        // The tutorial is built with no intent from the chain, so Skip must work on a cold start.
        Tutorial_Activity tutorial = Robolectric.buildActivity(Tutorial_Activity.class).setup().get();
        tutorial.skipButton.performClick();
        next(tutorial, FirstPage.class);
    }
}
