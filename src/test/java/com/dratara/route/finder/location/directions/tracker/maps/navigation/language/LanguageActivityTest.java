/*
 * Picks a language from the language list and checks three things. The choice is stored in the
 * "LanguagePref" preferences, the next screen built takes it as its locale, and the reopened list
 * marks the chosen row with a distinct background.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.GpsToolsPage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * A RecyclerView binds views only for rows it has laid out. The row is therefore scrolled into
     * place and the looper idled before its view holder is read; without this, a far row such as
     * 14 could have no holder and the lookup would fail.
     */
    private static View row(LanguageActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cell);
    }

    @Test
    public void chosenLanguageIsStoredMarkedAndAppliedByTheNextScreen() {
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        row(languages, 14).performClick(); // German
        SharedPreferences prefs = languages.getSharedPreferences("LanguagePref", 0);
        assertEquals("de", prefs.getString("language", ""));
        assertTrue(prefs.getBoolean("selectedlan", false));

        GpsToolsPage next = Robolectric.buildActivity(GpsToolsPage.class).setup().get();
        assertEquals("de", next.getResources().getConfiguration().getLocales().get(0).getLanguage());

        LanguageActivity reopened = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The chosen row, 14, carries the selected background, while an unchosen row, here 0,
        // keeps the plain one.
        assertEquals(R.drawable.lang_sele_bg, shadowOf(row(reopened, 14).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.item_bg_new, shadowOf(row(reopened, 0).getBackground()).getCreatedFromResId());
        // Row 14 shows the English name and the native name in its two text views.
        assertEquals("German Deutsch", ((TextView) row(reopened, 14).findViewById(R.id.eng_text)).getText() + " "
                + ((TextView) row(reopened, 14).findViewById(R.id.lang_text)).getText());
    }
}
