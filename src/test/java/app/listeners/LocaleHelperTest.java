package app.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocaleHelperTest {
    @Test
    public void setLocaleSavesTheChoiceAndWrapOnlyApplies() {
        Context app = RuntimeEnvironment.getApplication();
        Context french = LocaleHelper.setLocale(app, "fr");
        assertEquals("fr", french.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(app).getString("Locale.Helper.Selected.Language", "en"));

        Context german = LocaleHelper.wrap(app, "de");
        assertEquals("de", german.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(app).getString("Locale.Helper.Selected.Language", "en"));
    }
}
