/*
 * ListView adapter that shows HERE search results for the list explore page, one row per place,
 * with title, address and two tappable areas. getView reuses rows through a PlaceItemHolder kept
 * in the view's tag and binds text from the place at the row's position. It sets both areas to
 * open PlacesDetailsActivity with that place as destination and the stored current coordinates as
 * origin. Each click writes the place's coordinates to the shared AdNavigator.coordinates before
 * the activity starts.
 */
package app.explore;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ListExplorePage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.places.PlacesDetailsActivity;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.search.Place;

import java.util.List;

import app.listeners.AdNavigator;

public final class PlacesListAdapter extends BaseAdapter {
    public List<Place> places;
    public Activity activity;
    public LayoutInflater inflater;
    public double currentLatitude;
    public double currentLongitude;

    public PlacesListAdapter(ListExplorePage page, List placeArrayList, double latitude, double longitude) {
        this.activity = page;
        this.inflater = LayoutInflater.from(activity);
        this.places = placeArrayList;
        this.currentLatitude = latitude;
        this.currentLongitude = longitude;
    }

    @Override
    public int getCount() {
        // There is no null check here, so places must be set before the list asks for a count.
        return places.size();
    }

    @Override
    public Object getItem(int p) {
        // Items are not exposed by position; every lookup returns null.
        return null;
    }

    @Override
    public long getItemId(int p) {
        // All rows share id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            final PlaceItemHolder holder;
            // A fresh row gets a new holder stored as its tag. A recycled row reuses the holder
            // saved when it was first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.explore_list_item, null);
                holder = new PlaceItemHolder();
                convertView.setTag(holder);
            } else {
                holder = (PlaceItemHolder) convertView.getTag();

            }

            // The views are looked up on every call, recycled or not, and stored back into the
            // holder.
            holder.navLayout = convertView.findViewById(R.id.nav_btn_list);
            holder.addLayout = convertView.findViewById(R.id.add_list);
            holder.title = convertView.findViewById(R.id.name);
            holder.address = convertView.findViewById(R.id.address);
            TextView dist = convertView.findViewById(R.id.distance);
            ImageView img = convertView.findViewById(R.id.plc_icon);

            // A failure reading the title or address is swallowed, so the click handlers below are
            // still attached.
            try {
                holder.title.setText(places.get(position).getTitle());
                // The address is HTML-decoded twice, so text escaped twice still comes out plain.
                // For example, &amp;amp; becomes &amp; and then &.
                holder.address.setText(String.format("%s", String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(places.get(position).getAddress().addressText))))));

            } catch (Exception ignore) {
            }

            // The handler captures position, so it reads whatever place sits at that index in
            // places at the moment of the click.
            holder.navLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, PlacesDetailsActivity.class);
                    String address = places.get(position).getAddress().addressText;
                    GeoCoordinates coordinates = places.get(position).getGeoCoordinates();
                    AdNavigator.coordinates = coordinates;
                    // The destination goes in lat, longi and name. The origin goes in cur_lat and
                    // cur_lan, with the fixed label in name_cur.
                    intent.putExtra("lat", coordinates.latitude);
                    intent.putExtra("longi", coordinates.longitude);
                    intent.putExtra("name", places.get(position).getTitle());
                    intent.putExtra("cur_lat", currentLatitude);
                    intent.putExtra("cur_lan", currentLongitude);
                    intent.putExtra("name_cur", "Your Location");
                    intent.putExtra("isFrom_list", true);
                    intent.putExtra("from_explore", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });

            // The address area opens the same screen with the same extras as the navigation
            // button.
            holder.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String address = places.get(position).getAddress().addressText;
                    Intent intent = new Intent(activity, PlacesDetailsActivity.class);
                    GeoCoordinates coordinates = places.get(position).getGeoCoordinates();
                    AdNavigator.coordinates = coordinates;
                    intent.putExtra("lat", coordinates.latitude);
                    intent.putExtra("longi", coordinates.longitude);
                    intent.putExtra("name", places.get(position).getTitle());
                    intent.putExtra("cur_lat", currentLatitude);
                    intent.putExtra("cur_lan", currentLongitude);
                    intent.putExtra("name_cur", "Your Location");
                    intent.putExtra("isFrom_list", true);
                    intent.putExtra("from_explore", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });

        } catch (Exception e) {
        }
        // After any failure above, the row is still returned, even if binding stopped partway.
        // convertView is null only if inflating a fresh row failed.
        return convertView;
    }

    /**
     * Plain holder with no logic; it lives in the row's tag between getView calls.
     */
    public final class PlaceItemHolder {
        public TextView title, address;
        public LinearLayout navLayout, addLayout;
    }
}
