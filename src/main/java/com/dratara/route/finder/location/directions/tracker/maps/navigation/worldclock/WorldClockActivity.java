/*
 * Shows the saved world clocks in a list fragment, after applying the stored or device language
 * and labelling the current city from the last known location. The fragment loads clock rows from
 * the clock provider with a CursorLoader, sorted by offset or by stored order as a preference
 * says. Before that load, it rewrites stored offsets that no longer match their zones. A
 * contextual action mode lets the user check rows and delete them. Each row binds a DigitalClock
 * to its zone, with the fragment passed as pause source so its listeners follow the fragment's
 * pause and resume. A native ad is requested only when a remote flag allows it.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;


import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.widget.DigitalClock;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock.provider.ClockContract;

import app.ads.CursorViewBinder;
import app.ads.WorldClockNativeAdListener;
import app.listeners.NativeAdCallback;
import app.listeners.AppUtils;

import timezone.TimeZoneUtils;

import clock.LifecycleListener;
import clock.PauseSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

/**
 * Registered as the success listener of the last-location task, so onSuccess runs on this activity
 * when location services answer.
 */
public class WorldClockActivity extends AppCompatActivity implements OnSuccessListener<Location> {

    public static final int DEFAULT_POSITION = 0;

    public FirebaseAnalytics analytics;
    public Bundle bundle;
    public SharedPreferences prefs;
    public boolean selected;
    public String setLan = "";
    public String defaultLan;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Language choice lives in its own private preferences file, apart from the default
        // preferences the fragment reads for sorting.
        prefs = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        selected = prefs.getBoolean("selectedlan", false);
        setLan = prefs.getString("language", "");
        defaultLan = Locale.getDefault().getLanguage();
        String resultedLan = "";
        // When a language was chosen, the stored code is used either way; otherwise the device
        // language is used. E.g. stored "fr" on an "en" device gives "fr".
        if (selected) {
            if (setLan.equals(defaultLan)) {
                resultedLan = defaultLan;
            } else {
                resultedLan = setLan;
            }
        } else {
            resultedLan = defaultLan;
        }
        // Applied before setContentView so that the layout inflates with resources for the chosen
        // language.
        setAppLocale(resultedLan);

        setContentView(R.layout.activity_timezone);
        analytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("World_clock", "World_clock");
        // Asynchronous and tied to this activity's lifecycle, so the listener is dropped once the
        // activity stops; the location arrives in onSuccess.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, this);

        getSharedPreferences("moreapps", MODE_PRIVATE).getBoolean("isAdsremoved", false);

        // A fresh fragment is built first; on recreation it is swapped for the restored one, so
        // the add button below targets the fragment actually shown.
        WorldClockFragment fragment = new WorldClockFragment();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // Recreated, e.g. on rotation: the restored list is used, and no second one is added.
            fragment = (WorldClockFragment) fragmentManager.findFragmentById(R.id.frame_container);
        } else {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame_container, fragment);
            // The first fragment goes on the back stack, but onBackPressed finishes the activity
            // instead of popping it.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

        // When the remote config is null, or the flag is not "yes" in any letter case, no ad is
        // requested.
        FirebaseRemoteConfig remoteConfig = SpalshCodeNew.remoteConfig;
        if (remoteConfig != null) {
            if (remoteConfig.getString("time_native_ad").equalsIgnoreCase("yes")) {
                // The ad unit id comes from resources; both the native-ad callback and the ad
                // listener receive this activity.
                AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getApplicationContext().getResources().getString(R.string.admob_native_id));
                builder.forNativeAd(new NativeAdCallback(this));
                AdLoader adLoader = builder.withAdListener(new WorldClockNativeAdListener(this)).build();
                adLoader.loadAd(new AdRequest.Builder().build());

            }
        }

        // Uses the fragment chosen above, so after rotation the add screen is started from the
        // restored fragment.
        findViewById(R.id.addplace).setOnClickListener(new AddClockClickListener(fragment));

        findViewById(R.id.clock_main_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


    }


    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    public void onSuccess(Location location)
    {
        // A null result shows the toast. Without a network nothing changes.
        try {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                if (location != null) {
                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                    // Asks for at most one address. An empty list makes get(0) throw, and a
                    // geocoder I/O failure throws too; the catch below absorbs both and leaves the
                    // label unchanged.
                    List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    Address address = addressList.get(0);

                    // A null locality clears the label, since a TextView shows null text as empty.
                    String cityName = address.getLocality();
                    TextView areaName = (TextView) findViewById(R.id.area_name);
                    areaName.setText(cityName);

                } else {

                    Toast.makeText(getApplicationContext(), "Unable to get Location details", Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {
        }
    }


    /**
     * Lists the saved clocks and owns the selection action mode. It also implements PauseSource:
     * its pause and resume are forwarded to the registered listeners, and each row's clock is
     * given this fragment as its pause source.
     */
    @SuppressWarnings("WeakerAccess")
    public static class WorldClockFragment extends ListFragment implements
            LoaderManager.LoaderCallbacks<Cursor>, PauseSource {

        /**
         * Columns loaded for each row. CursorAdapter needs "_id" for item ids, and bindView here
         * reads only city, area and timezone_id.
         */
        public static final String[] CLOCK_PROJECTION = new String[]{
                "_id",
                "timezone_id",
                "city",
                "area",
                "time_diff",
                "temperature",
                "humidity",
                "wind_direction",
                "wind_speed",
                "weather_condition",
                "condition_code",
                "latitude",
                "longitude"
        };
        /**
         * Duplicates are skipped on add, so each listener gets one callback per pause or resume;
         * nothing here removes listeners.
         */
        public final ArrayList<LifecycleListener> lifecycleListeners = new ArrayList<>();
        public ClockCursorAdapter adapter;
        public ActionMode actionMode;
        public SortPreferenceListener preferenceListener;
        /**
         * true sorts by current offset, then city; false sorts by the stored order_key.
         */
        public boolean autoSort;

        @Override
        public void addLifecycleListener(LifecycleListener listener) {
            if (!lifecycleListeners.contains(listener)) {
                lifecycleListeners.add(listener);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onPause();
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Shown by the ListFragment when the loaded cursor has no rows.
            setEmptyText(getText(R.string.no_clock_defined));
            setHasOptionsMenu(true);

            final FragmentActivity context = getActivity();
            adapter = new ClockCursorAdapter(context, this);
            setListAdapter(adapter);
            // Shows the progress indicator until the first result reaches onLoadFinished.
            setListShown(false);

            final ListView listView = getListView();
            // Multiple choice lets getCheckedItemIds gather several rows for the action mode title
            // and for bulk delete.
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

            listView.setOnItemClickListener(new ItemClickListener(this));

            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The default of true matches SortPreferenceListener, so both give the same answer
            // while the key is unset.
            autoSort = prefs.getBoolean(context.getString(R.string.auto_sort_clocks_key), true);
            preferenceListener = new SortPreferenceListener(this, context);
            // SharedPreferences holds change listeners weakly, so the field keeps this listener
            // alive until onDestroy unregisters it.
            prefs.registerOnSharedPreferenceChangeListener(preferenceListener);

            if (savedInstanceState != null) {
                // "cab" is written in onSaveInstanceState only while a mode was open, so a saved
                // title means the mode is reopened with that title.
                final CharSequence title = savedInstanceState.getCharSequence("cab");
                if (title != null) {
                    actionMode = getActivity().startActionMode(new ActionModeCallback());
                    actionMode.setTitle(title);
                    actionMode.invalidate();
                }
            }

            // Loader 0 queries in the background with the order from onCreateLoader; rows arrive
            // in onLoadFinished.
            getLoaderManager().initLoader(0, null, this);
            Context mContext = getActivity();

            Uri uri = ClockContract.Clocks.CONTENT_URI;
            ContentResolver mContentResolver = mContext.getContentResolver();
            // A separate, synchronous query on the calling thread, ordered by "_id", which reads
            // only what the offset check below needs.
            Cursor timezoneCursor = mContentResolver.query(
                    uri,
                    new String[]{"_id", "timezone_id", "time_diff"},
                    null,
                    null,
                    "_id");

            // Refresh stored offsets that no longer match the zone's current offset (e.g. after a DST change)
            if (timezoneCursor != null) {
                try {
                    while (timezoneCursor.moveToNext()) {
                        String timezone_id = timezoneCursor.getString(timezoneCursor.getColumnIndex("timezone_id"));
                        int savedDiff = timezoneCursor.getInt(timezoneCursor.getColumnIndex("time_diff"));

                        DateTimeZone dateTimeZone = DateTimeZone.forID(timezone_id);
                        // getOffset gives milliseconds; dividing by 60000 gives minutes, e.g.
                        // 19800000 ms for +05:30 becomes 330.
                        int currentDiff = dateTimeZone.getOffset(DateTimeUtils.currentTimeMillis()) / 60000;
                        // Only rows whose stored minutes differ are written, so zones with
                        // unchanged offsets cost no update. A changed time_diff also moves the row
                        // under the offset sort.
                        if (savedDiff != currentDiff) {

                            long key_id = timezoneCursor.getLong(timezoneCursor.getColumnIndex("_id"));
                            Uri updateUri = ContentUris.withAppendedId(ClockContract.Clocks.CONTENT_URI, key_id);
                            ContentValues values = new ContentValues();
                            values.put("time_diff", currentDiff);

                            mContentResolver.update(updateUri, values, null, null);
                        }
                    }
                } finally {
                    // Closed in finally so that the cursor is released even if reading or updating
                    // a row throws.
                    timezoneCursor.close();
                }
            }


        }

        @Override
        public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            // Chosen from autoSort when the loader is created or restarted, so changing the sort
            // setting takes effect on the next restart.
            final String sortOrder;
            if (!autoSort) {
                sortOrder = "order_key ASC";
            } else {
                sortOrder = "time_diff ASC, city ASC";
            }
            return new CursorLoader(getActivity(),
                    ClockContract.Clocks.CONTENT_URI,
                    CLOCK_PROJECTION,
                    null,
                    null,
                    sortOrder);
        }

        @Override
        public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
            super.onCreateOptionsMenu(menu, inflater);
            inflater.inflate(R.menu.clock_list, menu);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .unregisterOnSharedPreferenceChangeListener(preferenceListener);
            preferenceListener = null;
        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {

            // Hands the new rows to the adapter, which rebinds the visible clocks.
            adapter.changeCursor(data);

            // The list should now be shown.
            if (isResumed()) {
                setListShown(true);
            } else {
                setListShownNoAnimation(true);
            }

            // With the action mode open after a reload, e.g. after a re-sort, checks are realigned
            // before the mode is refreshed.
            if (actionMode != null) {
                int selectedPosition = DEFAULT_POSITION;

                final ListView listView = getListView();
                final long[] selectedIds = listView.getCheckedItemIds();
                // Exactly one checked id is reapplied by id, so the check follows that clock to
                // its new position and every other position is cleared. With two or more checked
                // ids, the checks are left as they are.
                if (selectedIds.length == 1) {
                    final long selectedId = selectedIds[0];

                    for (int i = 0; i < listView.getCount(); i++) {
                        final boolean checked = selectedId == listView.getAdapter().getItemId(i);

                        listView.setItemChecked(i, checked);
                    }
                }

                actionMode.invalidate();
            }
        }

        @Override
        public void onLoaderReset(final Loader<Cursor> loader) {
            // Removes the cursor from the adapter before the loader lets go of it, so the list
            // stops reading from it.
            adapter.changeCursor(null);
        }

        @Override
        public boolean onOptionsItemSelected(final MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_add:
                    // Starts the same screen with the same request code as the activity's add
                    // button; onActivityResult here only passes the result to super.
                    startActivityForResult(new Intent(getActivity(), AddClockActivity.class),
                            0);
                    return true;

                default:
                    return super.onOptionsItemSelected(item);
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onResume();
            }
        }

        @Override
        public void onSaveInstanceState(final Bundle outState) {
            super.onSaveInstanceState(outState);
            // Only the title is saved; onActivityCreated restarts the mode from it.
            if (actionMode != null) {
                outState.putCharSequence("cab", actionMode.getTitle());
            }
        }

        /**
         * Callbacks for the selection action mode, started from ItemClickListener or from restored
         * state.
         */
        public final class ActionModeCallback implements android.view.ActionMode.Callback {

            @Override
            public boolean onActionItemClicked(
                    final android.view.ActionMode mode, final MenuItem item
            ) {
                switch (item.getItemId()) {
                    case R.id.menu_delete:
                        // Issues one provider delete per checked id, then finishes the mode, which
                        // clears the checks in onDestroyActionMode.
                        final long[] selectedIds = getListView().getCheckedItemIds();
                        final Uri uri = ClockContract.Clocks.CONTENT_URI;
                        final ContentResolver resolver = getActivity().getContentResolver();
                        for (long selectedId : selectedIds) {
                            resolver.delete(ContentUris.withAppendedId(uri, selectedId), null, null);
                        }
                        mode.finish();
                        return true;

                    default:
                        return false;
                }
            }

            @Override
            public void onDestroyActionMode(final android.view.ActionMode mode) {
                // Unchecks every row, so the next tap starts a fresh selection from zero.
                final int childCount = getListAdapter().getCount();
                for (int i = 0; i < childCount; i++) {
                    getListView().setItemChecked(i, false);
                }

                // The field is cleared only when it still refers to this mode, so a newer mode
                // started meanwhile is kept.
                if (mode == actionMode) {
                    actionMode = null;
                }
            }

            @Override
            public boolean onCreateActionMode(
                    final android.view.ActionMode mode, final Menu menu
            ) {
                mode.getMenuInflater().inflate(R.menu.clock_list_context, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(
                    final android.view.ActionMode mode, final Menu menu
            ) {
                // Returning false means invalidate leaves the menu unchanged.
                return false;
            }

        }

    }

    /**
     * Inflates clock_item_merge rows. It starts with no cursor; the loader's rows arrive later
     * through changeCursor.
     */
    public static final class ClockCursorAdapter extends ResourceCursorAdapter {

        public final PauseSource pauseSource;

        public ClockCursorAdapter(final FragmentActivity context, final PauseSource pauseSource) {
            super(context, R.layout.clock_item_merge, null);
            this.pauseSource = pauseSource;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // super.getView inflates or reuses the row and binds it. The clock then gets the pause
            // source on every call, reused views included.
            final View view = super.getView(position, convertView, parent);

            final DigitalClock clock = (DigitalClock) view.findViewById(R.id.time_clock);
            clock.setPauseSource(pauseSource);

            return view;
        }

        @Override
        public void bindView(final View view, final Context context, final Cursor cursor) {

            CursorViewBinder.setTextFromColumn(view, cursor, R.id.city_text,
                    "city");
            CursorViewBinder.setTextFromColumn(view, cursor, R.id.area_text,
                    "area");


            // The row's zone sets both the offset label and the zone the clock displays.
            DateTimeZone dateTimeZone = DateTimeZone.forID(cursor.getString(
                    cursor.getColumnIndex("timezone_id")));
            DateFormat.getDateFormat(context);
            TextView differenceView = (TextView) view.findViewById(R.id.time_diff_text);
            differenceView.setText(TimeZoneUtils.formatOffset(dateTimeZone));
            DigitalClock clock = (DigitalClock) view.findViewById(R.id.time_clock);
            clock.setTimeZone(dateTimeZone);


        }

    }

    /**
     * Lower-cases the code and updates this activity's resources in place, so later lookups in
     * this activity use that language.
     */
    public void setAppLocale(String language) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(language.toLowerCase());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);


    }


}
