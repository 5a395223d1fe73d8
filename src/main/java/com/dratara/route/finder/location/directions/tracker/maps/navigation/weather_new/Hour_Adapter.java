/*
 * Binds a list of hourly Forecast entries to RecyclerView rows, each showing a 12-hour time, a
 * whole-number temperature and an icon. onCreateViewHolder inflates hour_items and MyViewHolder
 * looks up the image and two text views once; onBindViewHolder then reads the forecast at that
 * position, reformats its local time with the pattern the forecast itself supplies, truncates its
 * temperature and passes the icon link to the image loader. The list is held by reference, so
 * changes to it appear only after the adapter is notified.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new;

import tasks.TemperatureText;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.weather_new.Hourly_Report.Forecast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import imageloading.ImageRequest;
import imageloading.ImageLoader;

public class Hour_Adapter extends RecyclerView.Adapter<Hour_Adapter.MyViewHolder>
{
    private ArrayList<Forecast> forecasts;
    public Context ctx;
    /**
     * Shared by every bind and overwritten on each one, so it only holds the text of the row bound
     * most recently.
     */
    public String timeText;

    public Hour_Adapter(ArrayList<Forecast> forecasts, Context ctx)
    {
        this.forecasts = forecasts;
        this.ctx = ctx;
    }

    // Describes an item view and its place within the RecyclerView
    @Override
    public Hour_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // Inflates the item layout
        View view = LayoutInflater.from(ctx)
                .inflate(R.layout.hour_items, parent, false);
        // Returns a new holder instance
        Hour_Adapter.MyViewHolder viewHolder = new Hour_Adapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Hour_Adapter.MyViewHolder holder, final int position)
    {

        String date = forecasts.get(position).getLocalTime();


        String timeFormat = forecasts.get(position).getLocalTimeFormat();
        // Built per bind from the forecast's own pattern; a null or invalid pattern throws here,
        // before the try below, so it is not caught.
        DateFormat originalFormat = new SimpleDateFormat(timeFormat);
        // hh is a zero-padded 12-hour hour and aa the AM/PM marker in the default locale, so a
        // parsed 14:05 shows as 02 PM.
        DateFormat targetFormat = new SimpleDateFormat("hh aa");

        // On a parse failure the row shows no time, not the previous row's
        try {
            Date parsedDate = originalFormat.parse(date);
            timeText = targetFormat.format(parsedDate);
        } catch (ParseException e) {
            timeText = "";
        }

        holder.time.setText(timeText);



        // Float.parseFloat then the int cast truncates toward zero, so "21.7" shows as 21 and
        // "-3.9" as -3; a null or non-numeric temperature throws and the row is not bound.
        TemperatureText.setTemperatureText((int) Float.parseFloat(forecasts.get(position).getTemperature()),"°",holder.deg);
        String link = forecasts.get(position).getIconLink();

        // The link goes to the loader untouched from the forecast, with no check here for null or
        // an empty value.
        ImageRequest imageRequest = ImageLoader.with(ctx).load(link);
        imageRequest.prepare();
        imageRequest.into(holder.image_hour);

        holder.image_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return forecasts.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_hour;
        public TextView time,deg;

        public MyViewHolder(View itemView) {
            super(itemView);
            image_hour = itemView.findViewById(R.id.image_hour);
            time = itemView.findViewById(R.id.text_time);
            deg= itemView.findViewById(R.id.text_deg);
        }
    }
    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so an item's id changes whenever rows are inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position;
        // onCreateViewHolder ignores the type and inflates the same layout each time.
        return position;
    }
}
