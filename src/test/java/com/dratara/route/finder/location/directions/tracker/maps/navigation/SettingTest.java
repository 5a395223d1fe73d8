/*
 * Tests the Setting preference screen by tapping its rows through the list adapter, as a user
 * would, and idling the looper after each tap. It checks that the chosen map type is saved to
 * myPrefs, that the rate row opens the store page, that privacy shows a Privacy Policy dialog, and
 * that the language row starts LanguageActivity.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.language.LanguageActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /** Taps the settings row whose preference has this key, as a user does. */
    private static void tap(Setting setting, String key) {
        ListView list = setting.getListView();
        ListAdapter rows = list.getAdapter();
        // Every row whose preference has the key is clicked; a key that no row has clicks nothing.
        for (int i = 0; i < rows.getCount(); i++) {
            if (key.equals(((Preference) rows.getItem(i)).getKey())) {
                list.performItemClick(null, i, i);
            }
        }
        // Idling after the tap lets dialogs and started activities appear before the caller reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mapTypeIsStoredAndTheRowsOpenTheirPages() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(setting, "mapType");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, setting.getSharedPreferences("myPrefs", 0).getInt("mapType", 0));

        tap(setting, "rate");
        assertEquals("https://play.google.com/store/apps/details?id=" + setting.getPackageName(),
                shadowOf(setting).getNextStartedActivity().getDataString());

        tap(setting, "privacy");
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        // The title is looked up by the AppCompat alertTitle id, so the privacy page is expected
        // to be an AppCompat dialog.
        assertEquals("Privacy Policy", ((TextView) page.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        page.dismiss();

        tap(setting, "language");
        assertEquals(LanguageActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
