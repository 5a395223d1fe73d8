/*
 * Click handler for one language row that saves the chosen code, applies it as the locale and
 * redraws the list so the highlight moves.
 */
package app.listeners;

import android.preference.PreferenceManager;
import android.view.View;

import model.LanguageItem;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageListAdapter adapter;
    public final LanguageItem language;
    public final int position;

    public LanguageItemClickListener(LanguageListAdapter adapter, LanguageItem language, int position) {
        this.adapter = adapter;
        this.language = language;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Writes through the adapter's editor, which is set only once onCreateViewHolder has run;
        // apply saves asynchronously.
        adapter.editor.putString("language", language.code);
        adapter.editor.putBoolean("selectedlan", true);
        adapter.editor.apply();
        adapter.context = LocaleHelper.setLocale(adapter.context, adapter.languages[position].code);
        // Re-reads the key the adapter compares against, defaulting to en, and
        // notifyDataSetChanged then rebinds every row with that value.
        adapter.selectedLanguage = PreferenceManager.getDefaultSharedPreferences(adapter.context).getString("Locale.Helper.Selected.Language", "en");
        adapter.notifyDataSetChanged();
    }
}
