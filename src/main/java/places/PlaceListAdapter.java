/*
 * Adapter for a list of search result places: each row shows the place's title, address text and
 * distance in kilometres, plus an icon picked from the shared category index. Rows are read
 * straight from places by position, and getItem and getItemId carry no data.
 */
package places;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.AdNavigator;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.here.sdk.search.Place;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/** Lists places with their name, address and distance. */
public final class PlaceListAdapter extends BaseAdapter
{
    public final Integer[] icons;
    public LayoutInflater inflater;
    public List<Place> places;

    @Override
    public int getCount()
    {
        // Row count is the current size of places, which is public and can be replaced.
        return places.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    public PlaceListAdapter(Context context, List<Place> placeList, Integer[] iconImages)
    {
        inflater = LayoutInflater.from(context);
        places = placeList;
        icons = iconImages;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // Two fixed decimals: 1234 metres becomes 1.234 km and prints as 1.23Km; the decimal
        // separator follows the default locale.
        NumberFormat fmt = new DecimalFormat("0.00");

        try
        {
            ViewHolder holder;

            if (view == null)
            {
                // A new row gets a fresh holder stored in its tag, so a recycled row yields its
                // holder back below.
                view = inflater.inflate(R.layout.listitem, null);
                holder = new ViewHolder();
                view.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) view.getTag();
            }

            holder.nameView = view.findViewById(R.id.name);
            holder.addressView = view.findViewById(R.id.address);
            holder.distanceView = view.findViewById(R.id.distance);
            ImageView iconView = view.findViewById(R.id.plc_icon);
            // Every row gets the same icon, picked by AdNavigator.categoryIndex rather than by
            // position.
            iconView.setImageResource(icons[AdNavigator.categoryIndex]);


            holder.nameView.setText(places.get(position).getTitle());
            holder.addressView.setText(places.get(position).getAddress().addressText);
            holder.distanceView.setText(fmt.format(places.get(position).getDistanceInMeters() / 1000.0) + "Km");
        }
        catch (Exception exception)
        {
        }
        // Any exception above, such as a bad icon index, leaves the row partly filled and still
        // returns it; if inflation itself fails, this returns the incoming null.
        return view;
    }

    public final class ViewHolder
    {
        public TextView nameView;
        public TextView addressView;
        public TextView distanceView;
    }

}
