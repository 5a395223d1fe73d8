/*
 * Opens the place details screen from an intent carrying coordinates and a name, with TestDevice
 * as the Geocoder shadow. It checks the name, the looked-up address, the category image and the
 * map marker, then the copy, share and directions buttons. The address lookup runs off the main
 * thread and is awaited by polling the looper.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.ListMapActivityTest;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.New_nav_page;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.listeners.AdNavigator;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestDevice.class)
public class PlacesDetailsActivityTest {
    @Test
    public void showsThePlaceAndCopiesSharesAndRoutesToIt() throws InterruptedException {
        SpalshCodeNew.remoteConfig = null;
        ListMapActivityTest.fixAt(51.5080, -0.1281);
        // Category index 22 is what selects the hotel image checked below.
        AdNavigator.categoryIndex = 22;
        // The geocoder's key is built from the doubles' text, "51.5104,-0.1203", so the intent
        // below must carry exactly these values for the address to be found.
        TestDevice.address(51.5104, -0.1203, "Strand, London WC2R 0EZ (51.5104)");
        Intent intent = new Intent().putExtra("lat", 51.5104).putExtra("longi", -0.1203)
                .putExtra("name", "The Savoy").putExtra("from_explore", false);
        PlacesDetailsActivity details = Robolectric.buildActivity(PlacesDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The address arrives from another thread, so the looper is run in 10 ms steps until the
        // text appears, for at most 5 s.
        TestDevice.idleUntil(() -> details.addressView.getText().length() > 0);
        assertNotSame(Looper.getMainLooper().getThread(), TestDevice.lookupThread); // the screen does not wait on the network
        assertEquals("The Savoy", details.nameView.getText().toString());
        assertEquals("Strand, London WC2R 0EZ (51.5104)", details.addressView.getText().toString());
        assertEquals(R.drawable.hotel, shadowOf(details.placeImage.getDrawable()).getCreatedFromResId());
        assertEquals(51.5104, details.mapMarker.getCoordinates().latitude, 1e-9);

        // Copy puts the looked-up address line, not the place name, on the clipboard.
        details.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Strand, London WC2R 0EZ (51.5104)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        details.shareButton.performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(details).getNextStartedActivity().getAction());
        // Directions opens New_nav_page and leaves the place's coordinates in AdNavigator for it.
        details.directionButton.performClick();
        assertEquals(New_nav_page.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-0.1203, AdNavigator.coordinates.longitude, 1e-9);
    }
}
