package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void comingBackShowsTheAdThenTheScreenLeft() {
        // The host starts the manifest's providers; lifecycle-process's starts ProcessLifecycleOwner.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.dratara.route.finder.location.directions.tracker.maps.navigation.lifecycle-process").close();
        ActivityController<GpsToolsPage> tools = Robolectric.buildActivity(GpsToolsPage.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The user leaves the app and comes back to the same screen.
        tools.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tools.restart().start().resume();

        Intent toLoading = shadowOf(tools.get()).getNextStartedActivity();
        assertEquals(LoadingActActivity.class.getName(), toLoading.getComponent().getClassName());
        assertEquals(GpsToolsPage.class.getName(), toLoading.getStringExtra("nextActivity"));

        LoadingActActivity loading = Robolectric.buildActivity(LoadingActActivity.class, toLoading).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(tools.get().isFinishing());
        assertTrue(loading.isFinishing());
        assertEquals(GpsToolsPage.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
