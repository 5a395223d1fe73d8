package app.listeners;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Gives contexts whose resources are in a chosen language. The chosen language is kept in default
 * preferences under "Locale.Helper.Selected.Language".
 */
public final class LocaleHelper {

    public static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    private LocaleHelper() {
    }

    /**
     * Saves the language as the chosen one, makes it the default locale and returns a context in it.
     */
    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        Locale.setDefault(new Locale(language));
        return wrap(context, language);
    }

    /**
     * A context over the same app whose resources use the language; nothing is saved.
     */
    public static Context wrap(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
