/*
 * List adapter that shows each title next to the image resource at the same index.
 */
package places;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

public final class ImageTextAdapter extends ArrayAdapter<String>
{
    public final Activity activity;
    public final String[] titles;
    public final Integer[] images;

    public ImageTextAdapter(Activity context, String[] titleArray, Integer[] imageArray)
    {
        // The superclass counts rows from titleArray, so imageArray needs at least as many entries
        // or getView throws.
        super(context, R.layout.list, titleArray);
        activity = context;
        titles = titleArray;
        images = imageArray;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflates a fresh row on every call; the recycled view passed in is not reused.
        View rowView = inflater.inflate(R.layout.list, null, true);

        TextView txtTitle = rowView.findViewById(R.id.txt);
        ImageView imgView = rowView.findViewById(R.id.img);

        txtTitle.setText(titles[position]);
        // Each entry of images is a drawable resource id.
        imgView.setImageResource(images[position]);

        return rowView;
    }

}
