/*
 * Lets the user pick a city to add as a clock. The activity applies the chosen app language, may
 * show an adaptive banner, and hosts a list fragment that loads cities from the clock content
 * provider through a cursor loader. Text typed into the search view goes to the fragment through
 * ClockSearchListener, which stores it in searchQuery and restarts loader 0, so onCreateLoader
 * rebuilds its filter on each change. Tapping a row reads that city's full record, inserts it as a
 * clock, sets RESULT_FIRST_USER and closes the activity.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock;

import strings.StringUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.ResourceCursorAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.ads.BannerAdListener;
import app.ads.CursorViewBinder;

import timezone.TimeZoneUtils;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.SpalshCodeNew;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.worldclock.provider.ClockContract;

import java.util.Locale;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

/**
 * Activity for adding new cities
 */
public class AddClockActivity extends AppCompatActivity {
    public SearchView searchView;
    public AdView adView;
    public FrameLayout adContainer;
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle analyticsBundle;


    public boolean isLanguageSelected;
    public SharedPreferences languagePrefs;
    public String savedLanguage = "", deviceLanguage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        languagePrefs = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        isLanguageSelected = languagePrefs.getBoolean("selectedlan",false);
        savedLanguage = languagePrefs.getString("language","");
        deviceLanguage = Locale.getDefault().getLanguage();
        String selectedLanguage;
        // A stored choice wins, and both inner branches yield the saved code because the first
        // runs only when it equals the device language; for example saved "fr" with device "en"
        // gives "fr", and with no stored choice the device language is used.
        if(isLanguageSelected){
            if(savedLanguage.equals(deviceLanguage)){
                selectedLanguage = deviceLanguage;
            }
            else {
                selectedLanguage = savedLanguage;
            }
        }
        else {
            selectedLanguage = deviceLanguage;
        }
        // The locale is applied before setContentView so the layout inflates with the chosen
        // language's resources.
        setAppLocale(selectedLanguage);



        setContentView(R.layout.cities_list);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        analyticsBundle = new Bundle();
        analyticsBundle.putString("AddClock", "AddClock");
        SharedPreferences sharedPreferences = getSharedPreferences("moreapps", MODE_PRIVATE);

        boolean isAdsremoved = sharedPreferences.getBoolean("isAdsremoved", false);

        searchView = (SearchView) findViewById(R.id.search_name);
        searchView.setQueryHint("Search by place");

        FirebaseRemoteConfig mRemoteConfig = SpalshCodeNew.remoteConfig;
        // The banner is built only when remote config has been obtained and its banner_addclock
        // value is "yes" in any letter case; otherwise the container stays as inflated.
        if (mRemoteConfig != null) {
            if (mRemoteConfig.getString("banner_addclock").equalsIgnoreCase("yes"))
            {
                adContainer = findViewById(R.id.ad_view_container);
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.admob_banner_id));
                adContainer.removeAllViews();
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                // Converts the screen width from pixels to dp for the adaptive size, e.g. 1080 px
                // at density 2.75 gives 392 dp after truncation.
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                int adWidth = (int) (widthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);

                adView.loadAd(adRequest);
                adView.setAdListener(new BannerAdListener(this));
            }
        }

        CityListFragment fragment = new CityListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // Recreated, e.g. on rotation: the restored list is used, and no second one is added.
            fragment = (CityListFragment) fragmentManager.findFragmentById(R.id.list_frame_container);
        } else {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.list_frame_container, fragment);
            // The add goes on the back stack, but onBackPressed finishes the activity directly
            // instead of popping it.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

        // The listener keeps this fragment instance and writes its searchQuery, so it must be the
        // one in the container.
        searchView.setOnQueryTextListener(new ClockSearchListener(fragment));

        findViewById(R.id.clock_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back control returns by starting WorldClockActivity anew, then finishing
                // this one.
                startActivity(new Intent(AddClockActivity.this, WorldClockActivity.class));
                finish();

            }
        });

    }


    @Override
    public final void onBackPressed() {
        // Closing outright means the back-stack entry added in onCreate is never popped into an
        // empty container.
        finish();
    }



    @Override
    public final boolean onSearchRequested() {
        CityListFragment fragment = (CityListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.list_frame_container);
        fragment.getClass();
        searchView.setIconified(false);
        searchView.requestFocus();
        return true;
    }

    /**
     * City list backed by a CursorLoader; searchQuery is the only input to its query and is
     * written from outside by ClockSearchListener.
     */
    public static class CityListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {
        /**
         * _id is required by the CursorAdapter and becomes the id passed to onListItemClick; the
         * other columns feed the row views.
         */
        public static final String[] cityColumns = new String[]{"_id", "name", "country",
                "timezone_id"};
        /**
         * Columns read for a single city when it is added as a clock.
         */
        public static final String[] timeZoneColumns = new String[]{"name", "latitude",
                "longitude", "country", "timezone_id"};
        public ResourceCursorAdapter cityAdapter;
        public String searchQuery;
        /**
         * Reassigned in every bindView, so it holds the zone of the last bound row.
         */
        public DateTimeZone timeZone;

        @Override
        public final void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            setHasOptionsMenu(true);
            // The adapter starts without a cursor; onLoadFinished supplies one.
            cityAdapter = new ResourceCursorAdapter(getActivity(),
                    R.layout.time_zone_item, null) {

                @SuppressLint("Range")
                @Override
                public void bindView(View view, Context context, Cursor cursor) {

                    try {
                        CursorViewBinder.setTextFromColumn(view, cursor, R.id.city_text, "name");
                        CursorViewBinder.setTextFromColumn(view, cursor, R.id.area_text, "country");
                        TextView timeCountView = (TextView) view.findViewById(R.id.time_diff_text);
                        // Builds the Joda zone from the row's timezone_id; an unknown id throws
                        // and lands in the catch below.
                        timeZone = DateTimeZone.forID(cursor.getString(cursor.getColumnIndex("timezone_id")));
                        String offsetText = TimeZoneUtils.formatOffset(timeZone);
                        // Shows the formatted offset without its first three characters.
                        timeCountView.setText(offsetText.substring(3));
                        TextView timeHrsView = (TextView) view.findViewById(R.id.time_hrs);

                    } catch (Exception ex) {
                        // A zone that cannot be built shows no offset, not a recycled row's.
                        ((TextView) view.findViewById(R.id.time_diff_text)).setText("");
                    }
                }
            };
            setListAdapter(cityAdapter);

            // Keeps the list hidden behind the progress view until the first load finishes.
            setListShown(false);
            getListView().setFastScrollEnabled(true);

            // Loader id 0 is the id ClockSearchListener restarts, so a search replaces this load
            // instead of adding another.
            getLoaderManager().initLoader(0, null, this);
        }

        @Override
        public final Loader<Cursor> onCreateLoader(int i, Bundle args) {

            String select = null;
            String[] searchArgs = null;
            // An empty or null query leaves selection and args null, so every city is loaded.
            if (!TextUtils.isEmpty(searchQuery)) {
                // matches the query anywhere in the column
                final String query = StringUtils.concat(StringUtils.newBuilder("%"), searchQuery, "%");
                // One pattern is bound to all three placeholders, e.g. "par" becomes "%par%" for
                // asciiname, name and country.
                select = "asciiname like ? or name like ? or country like ?";
                searchArgs = new String[]{query, query, query};
            }
            // No sort order is passed, so rows come in the provider's default order.
            return new CursorLoader(
                    getActivity(),
                    ClockContract.Cities.CONTENT_URI,
                    cityColumns,
                    select,
                    searchArgs,
                    null);

        }



        @Override
        public final void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
            // changeCursor swaps in the new cursor and closes the previous one.
            cityAdapter.changeCursor(data);
            // Animates the list in when the fragment is visible and shows it directly otherwise.
            if (isResumed()) {
                setListShown(true);
            } else {
                setListShownNoAnimation(true);
            }

        }

        @SuppressLint("Range")
        @Override
        public final void onListItemClick(ListView listView, View view, int position,
                                          long id) {
            super.onListItemClick(listView, view, position, id);

            // The id comes from the row's _id column and addresses the one city to re-query with
            // its location columns.
            Uri uri = ContentUris.withAppendedId(ClockContract.Cities.CONTENT_URI, id);

            Cursor citiesCursor = getActivity().getContentResolver().query(uri,
                    timeZoneColumns, null, null, null);
            try {
                citiesCursor.moveToNext();

                //save timezone information
                String timezoneId = citiesCursor.getString(citiesCursor.getColumnIndex("timezone_id"));
                //save cities information
                String city = citiesCursor.getString(citiesCursor.getColumnIndex("name"));
                String country = citiesCursor.getString(citiesCursor.getColumnIndex("country"));
                // Offset in minutes at the current instant, so daylight saving is included; e.g. a
                // zone at +05:30 gives 19,800,000 ms / 60000 = 330.
                int offset = DateTimeZone.forID(timezoneId).getOffset(DateTimeUtils.currentTimeMillis()) / 60000;
                //save latitude information
                double latitude = citiesCursor.getDouble(citiesCursor.getColumnIndex("latitude"));
                double longitude = citiesCursor.getDouble(citiesCursor.getColumnIndex("longitude"));
                ClockContract.Clocks.insertCity(getActivity(), timezoneId, city, country,
                        offset, latitude, longitude);

                //set result
                getActivity().setResult(Activity.RESULT_FIRST_USER);

                // The result code is set before finish so it is delivered with this activity's
                // result.
                getActivity().finish();

            } finally {
                // The cursor is closed even if reading or inserting throws.
                if (citiesCursor != null) {
                    citiesCursor.close();
                }
            }
        }



        @Override
        public final void onLoaderReset(Loader<Cursor> loader) {
            // Clears the adapter so it stops using the cursor the loader is releasing.
            cityAdapter.changeCursor(null);
        }

        @Override
        public final boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                // The home (up) item closes the activity; other items go to the default handling.
                case android.R.id.home:
                    getActivity().finish();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Replaces the locale in the app resources' configuration after lowercasing the code, e.g.
     * "FR" becomes "fr"; it affects only views inflated afterwards.
     */
    public final void setAppLocale(String languageCode)
    {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(languageCode.toLowerCase()));
        resources.updateConfiguration(configuration,dm);
    }
}
