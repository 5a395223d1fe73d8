/*
 * Shows the saved location history in a list and loads one day's records when a row is tapped.
 * onCreate starts HistoryLoadTask, which reads all records into the static locations list on a
 * background thread. On the main thread it then either binds HistoryAdapter or shows a message. A
 * tap first checks Google Play services: if they are missing or need an update, a prompt is built;
 * otherwise the row's date goes into selectedDate and DetailLoadTask fills detailLocations with
 * that date's records. Both tasks share one progressDialog field, shown in onPreExecute and closed
 * in onPostExecute or onDestroy.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.locationhistory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

import listeners.PlayServicesClickListener;

import database.LocationDatabase;
import database.LocationRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class LocationHistory extends Activity {


    /**
     * Static, so it outlives any one activity instance. HistoryLoadTask clears and refills it,
     * while HistoryAdapter and the row click handler read it by list position.
     */
    public static ArrayList<HashMap<String, String>> locations = new ArrayList<HashMap<String, String>>();
    /**
     * Filled by DetailLoadTask with the records for selectedDate; cleared at the start of every
     * detail load.
     */
    public static ArrayList<HashMap<String, String>> detailLocations = new ArrayList<HashMap<String, String>>();
    /**
     * Set from the tapped row's date just before DetailLoadTask runs; the task reads it on its
     * background thread.
     */
    public static String selectedDate;
    public ListView logList;
    public TextView infoText;
    /**
     * Icons cycled by row position in HistoryAdapter.getView, which indexes 0 to 3, so the array
     * must keep four entries.
     */
    public Integer[] mapImages = { R.drawable.map01, R.drawable.map02, R.drawable.map03, R.drawable.map04 };
    /**
     * Raw list returned by the database, replaced by whichever load task ran last.
     */
    public ArrayList records;
    /**
     * Shared by both load tasks: each onPreExecute replaces it with a new dialog, and each
     * onPostExecute dismisses the current one.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loc_history);

        // The status bar color only takes effect while the window draws system bar backgrounds and
        // the status bar is not translucent, so both flag changes must precede setStatusBarColor.
        Window window = LocationHistory.this.getWindow();
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // finally change the color

        window.setStatusBarColor(getResources().getColor(R.color.statusbar));


        RelativeLayout   ban_lay = (RelativeLayout) findViewById(R.id.ban_lay);


        infoText = (TextView) findViewById(R.id.info);
        logList = (ListView) findViewById(R.id.log_list);



        // read showRatePopup2 from the "myPrefs" preferences
        SharedPreferences prefs = getApplicationContext()
                .getSharedPreferences("myPrefs", MODE_PRIVATE);

        boolean showRatePopup2 = prefs.getBoolean("showRatePopup2", false);

        // Starts the asynchronous load; the list stays empty until onPostExecute sets the adapter.
        try {
            new HistoryLoadTask().execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        logList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                Object o = logList.getItemAtPosition(index);

                // Availability is checked on every tap. Only SERVICE_MISSING and
                // SERVICE_VERSION_UPDATE_REQUIRED stop the detail load; any other result lets it
                // go ahead.
                int isPlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(LocationHistory.this);

                try {

                    if (isPlayServicesAvailable == ConnectionResult.SERVICE_MISSING
                            || isPlayServicesAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                        showPlayServicesDialog();

                    } else {

                        // The tap index can be used on locations because the adapter was built
                        // over that list, so list position and map index match.
                        selectedDate = locations.get(index).get("date").toString();

                        new DetailLoadTask().execute();

                    }


                } catch (Exception es) {

                }

            }
        });



    }

    /**
     * Builds the prompt text and button label from the current Play services status. Only the two
     * statuses handled below set showUpdate, so for any other status the dialog is built but never
     * shown.
     */
    public final void showPlayServicesDialog() {
        try {
            String updateMessage = null;

            int isPlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(LocationHistory.this);
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    LocationHistory.this);
            builder.setTitle("Get Google Play services");
            boolean showUpdate = false;
            String buttonText = null;

            if (isPlayServicesAvailable == ConnectionResult.SERVICE_MISSING) {
                updateMessage = "To view the Maps in your device Google Play services required, which are missing from your phone.";
                buttonText = "Download Google Play Services";
                showUpdate = true;
            } else if (isPlayServicesAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                updateMessage = "This app won't run unless you update Google Play services.";
                buttonText = "Update";
                showUpdate = true;
            }

            builder.setMessage(updateMessage);
            builder.setNeutralButton(buttonText,
                    new PlayServicesClickListener(LocationHistory.this));
            if (showUpdate) {

                builder.show();

            }
        } catch (Exception es) {

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();


    }

    /**
     * A load task still running when the screen goes would leave its dialog on the gone window;
     * it is closed here, and the task's onPostExecute then finds it no longer showing.
     */
    @Override
    public final void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Loads every record with the date in selectedDate into detailLocations on a background
     * thread. Each map holds the trimmed address plus date, time, lat and lng. A database error is
     * printed, and the list keeps whatever entries were added before it.
     */
    public final class DetailLoadTask extends AsyncTask<String, String, String> {
        @Override
        public final String doInBackground(String... params) {
            detailLocations.clear();
            LocationDatabase db = new LocationDatabase(LocationHistory.this);
            try {
                records = db.getRecordsByDate(selectedDate);
                if (records.size() > 0) {
                    if (records != null) {
                        for (Iterator iter = records.iterator(); iter.hasNext(); ) {
                            LocationRecord rcd = (LocationRecord) iter.next();
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("addrs", rcd.address.trim());
                            map.put("date", rcd.date);
                            map.put("time", rcd.time);
                            map.put("lan", rcd.lat);
                            map.put("lon", rcd.lng);
                            detailLocations.add(map);
                        }
                    }
                }
            } catch (Exception ex) {
                System.out.println("Excepion =================>" + ex.getLocalizedMessage());
            }
            return null;
        }

        @Override
        public final void onPostExecute(String res) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public final void onPreExecute() {
            // create and show the progress dialog

            progressDialog = new ProgressDialog(LocationHistory.this);
            // Not cancelable, so the back key cannot close it while the task runs.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

        }
    }

    /**
     * Rebuilds locations from all database records on a background thread. Date and time are
     * trimmed, lat and lng stored as read, and the address is split into the row's two text lines.
     */
    public final class HistoryLoadTask extends AsyncTask<String, String, String> {
        @Override
        public final String doInBackground(String... params) {
            locations.clear();
            LocationDatabase db = new LocationDatabase(LocationHistory.this);
            try {
                records = db.getAllRecords();

                if (records.size() > 0) {
                    if (records != null) {
                        for (Iterator iter = records.iterator(); iter.hasNext(); ) {
                            LocationRecord rcd = (LocationRecord) iter.next();
                            HashMap<String, String> map = new HashMap<String, String>();
                            String addr = rcd.address;
                            // Example: "12 Main St, Springfield, IL, USA" gives "addrs1" = "12
                            // Main St, Springfield" and "addrs" = "IL, USA". With fewer than two
                            // commas, "addrs1" holds the whole address and "addrs" is empty.
                            String[] addrSplit = addr.split(",", 3);
                            // Rejoining with "," restores the original text of the first two
                            // parts, since split keeps the space after each comma inside the next
                            // part.
                            String newSubAdd = addrSplit.length > 1 ? addrSplit[0] + "," + addrSplit[1] : addr;
                            map.put("addrs", addrSplit.length > 2 ? addrSplit[2].trim() : "");
                            map.put("date", rcd.date.trim());
                            map.put("time", rcd.time.trim());
                            map.put("addrs1", newSubAdd.trim());
                            map.put("lan", rcd.lat);
                            map.put("lon", rcd.lng);
                            locations.add(map);
                        }
                    }
                }
            } catch (Exception ex) {
                System.out.println("Excepion =================>" + ex.getLocalizedMessage());
            }
            return null;
        }

        @Override
        public final void onPostExecute(String res) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (locations.size() <= 0) {
                infoText.setText("No Locations found.");
                infoText.setVisibility(View.VISIBLE);
            } else {
                try {
                    HistoryAdapter adapter = new HistoryAdapter(LocationHistory.this, locations);
                    logList.setAdapter(adapter);
                } catch (Exception ex) {
                    infoText.setText("Exception occured while retriving your locations.");
                    infoText.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public final void onPreExecute() {
            // create and show the progress dialog
            progressDialog = new ProgressDialog(LocationHistory.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }
    }

    // Adapter of History
    public final class HistoryAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public ArrayList<HashMap<String, String>> items;
        /**
         * getCount and getItem use items, while getView reads row text from the static locations
         * list; in every shown use both are the same list.
         */
        public HistoryAdapter(LocationHistory context, ArrayList items) {
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {
            return items.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses a recycled row when ListView passes one, taking its views from the tag set on
         * first inflation, so findViewById runs once per row view.
         */
        public View getView(int position, View vw, ViewGroup grp) {
            HistoryViewHolder holder;
            if (vw == null) {
                vw = inflater.inflate(R.layout.loc_list_item, null);
                holder = new HistoryViewHolder();
                holder.addressView = (TextView) vw.findViewById(R.id.address);
                holder.subAddressView = (TextView) vw.findViewById(R.id.txt_add);
                holder.dateView = (TextView) vw.findViewById(R.id.date);
                holder.timeView = (TextView) vw.findViewById(R.id.time);
                holder.iconView = (ImageView) vw.findViewById(R.id.icon);
                vw.setTag(holder);
            } else {
                holder = (HistoryViewHolder) vw.getTag();
            }

            try {
                holder.addressView.setText(locations.get(position).get("addrs").toString());
                holder.dateView.setText(locations.get(position).get("date").trim());
                holder.timeView.setText(locations.get(position).get("time").trim());
                holder.subAddressView.setText(locations.get(position).get("addrs1").toString());

                // The icon is picked from position / 4.0 turned to text, using the digits after
                // the point. Example: position 5 gives "1.25", so fraction "25" picks
                // mapImages[1]; position 6 gives "1.5" and mapImages[2]; position 8 gives "2.0"
                // and mapImages[0]. The four icons therefore repeat every four rows.
                for (int i = 0; i < items.size(); i++) {
                    String quotient = "" + position / 4.0;
                    String fraction = quotient.substring(quotient.lastIndexOf(".") + 1);
                    if (fraction.equals("0")) {
                        holder.iconView.setImageResource(mapImages[0]);
                    } else if (fraction.equals("25")) {
                        holder.iconView.setImageResource(mapImages[1]);
                    } else if (fraction.equals("5")) {
                        holder.iconView.setImageResource(mapImages[2]);
                    } else if (fraction.equals("75")) {
                        holder.iconView.setImageResource(mapImages[3]);
                    }
                }
            } catch (Exception es) {

            }
            return vw;
        }

        /**
         * Holds one row's view references and is stored as the row's tag, so recycled rows skip
         * the lookups.
         */
        public final class HistoryViewHolder {
            public ImageView iconView;
            public TextView addressView;
            public TextView subAddressView;
            public TextView dateView;
            public TextView timeView;
        }
    }

}
