/*
 * RecyclerView adapter that shows HERE search results for the list explore page as rows of title
 * and address. Each bind fills the row's text, refreshes the adapter's analytics instance and
 * bundle, and attaches two click listeners that receive the adapter and the row position. Those
 * listeners read places, activity, the current coordinates and the analytics fields back from this
 * adapter, so these fields act as shared state between the adapter and its listeners.
 */
package app.explore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ListExplorePage;
import com.here.sdk.search.Place;

import java.util.List;

public final class PlacesAdapter extends RecyclerView.Adapter {
    public List<Place> places;
    public Activity activity;
    public double currentLatitude;
    public double currentLongitude;
    public FirebaseAnalytics analytics;
    public Bundle analyticsBundle;

    public PlacesAdapter(ListExplorePage page, List placeArrayList, double latitude, double longitude) {
        super();
        places = placeArrayList;
        activity = page;
        currentLatitude = latitude;
        currentLongitude = longitude;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return places != null ? places.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int i) {
        final QuizItemHolder quizItemHolder = (QuizItemHolder) holder;
        // A place without an address, or any error while reading it, leaves the row's text as it
        // was. On a recycled row, that can be the previous place's text.
        try {
            quizItemHolder.title.setText(places.get(i).getTitle());
            quizItemHolder.address.setText(String.format("%s", String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(places.get(i).getAddress().addressText))))));
        } catch (Exception ignore) {
        }

        // The analytics fields are set here rather than in the constructor, so they stay null
        // until the first row is bound. Clicks can only reach a row after it has been bound.
        analytics = FirebaseAnalytics.getInstance(activity);
        analyticsBundle = new Bundle();
        analyticsBundle.putString("list_explore", "list_explore");

        quizItemHolder.itemImage.setOnClickListener(new PlaceDetailsClickListener(this, i));
        quizItemHolder.recText.setOnClickListener(new PlaceNavClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuizItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_list_item, null));
    }

    public final class QuizItemHolder extends RecyclerView.ViewHolder {
        public TextView title, address;
        public LinearLayout recText;
        public LinearLayout itemImage;

        public QuizItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            recText = itemView.findViewById(R.id.rec_txt);
            address = itemView.findViewById(R.id.tvTitle_add);
            itemImage = itemView.findViewById(R.id.itemImage);
        }
    }
}
