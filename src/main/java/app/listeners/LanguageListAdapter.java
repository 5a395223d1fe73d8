/*
 * RecyclerView adapter that shows one row per LanguageItem and highlights the row whose code
 * matches selectedLanguage, ignoring case. The selection starts from the default preferences key
 * Locale.Helper.Selected.Language, or en when that key is absent. Each row gets a
 * LanguageItemClickListener that writes the choice to the LanguagePref preferences, replaces
 * context and selectedLanguage, and triggers a full rebind. editor is created in
 * onCreateViewHolder, so clicks depend on at least one view holder having been created.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

import model.LanguageItem;

public final class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder> {

    /**
     * Held as given; its length is the item count and positions index straight into it.
     */
    public LanguageItem[] languages;
    public String selectedLanguage = "en";
    public SharedPreferences.Editor editor;
    /**
     * Replaced by the click listener with the context that LocaleHelper.setLocale returns, and
     * editors opened later come from that context.
     */
    public Context context;

    public LanguageListAdapter(Context context, LanguageItem[] languages) {
        this.context = context;
        this.languages = languages;

        SharedPreferences prefd = PreferenceManager.getDefaultSharedPreferences(context);
        selectedLanguage = prefd.getString("Locale.Helper.Selected.Language", "en");
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lang_list_item_new, parent, false);
        // Reassigned for every view holder created; each call opens a new editor on the
        // LanguagePref file.
        editor = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE).edit();
        return new LanguageViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {

        LanguageItem item = languages[position];
        holder.title.setText(item.title);
        holder.subtitle.setText(languages[position].subtitle);

        // A new listener on each bind captures the current item and position, so a recycled row
        // clicks through to the item it now shows.
        holder.cell.setOnClickListener(new LanguageItemClickListener(this, item, position));

        // Check if this item is the currently selected one
        boolean isSelected = selectedLanguage.equalsIgnoreCase(languages[position].code);
        // Both branches set a background, so a recycled row never keeps the highlight from an item
        // it showed earlier.
        if (isSelected) {
            // Set a different background for the selected item
            holder.cell.setBackgroundResource(R.drawable.lang_sele_bg);
        } else {
            // Reset to default background
            holder.cell.setBackgroundResource(R.drawable.item_bg_new);
        }

    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public RelativeLayout cell;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.eng_text);
            subtitle = itemView.findViewById(R.id.lang_text);
            cell = itemView.findViewById(R.id.cell);
        }
    }
}
