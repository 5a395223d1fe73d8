/*
 * Shows a four-page onboarding pager with page dots and Next and Skip buttons, then hands off to
 * the next screen through AdNavigator. onCreate chooses the layout and native ad style from remote
 * config, localizes the button labels with the saved language and wires the pager. Skip, and Next
 * on the last page, set AdNavigator.nextScreen to 10. When remote config asks for it, they go
 * through callenew_ad, which shows an interstitial, or waits for one, before navigating and
 * finishing. updateDots and the page listener keep the dots and the Next label in step with the
 * current page.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.listeners.AdNavigator;
import app.listeners.LocaleHelper;
import app.listeners.NativeAdLoadedListener;
import app.listeners.TutorialAdListener;

public class Tutorial_Activity extends AppCompatActivity {

    /**
     * One bundle is shared by every ad click and impression event logged here.
     */
    public Bundle analyticsBundle;
    public FirebaseAnalytics analytics;

    public Resources resources;

    public RelativeLayout adLayout;
    public FrameLayout bannerLayout;

    public ViewPager viewPager;

    public LinearLayout dotsLayout;
    /**
     * Replaced with a new array each time updateDots runs.
     */
    public TextView[] dots;
    public TextView nextButton, skipButton;
    /**
     * One layout per page, in display order. Its length drives the adapter count, the dot count
     * and the last-page checks.
     */
    public int[] slideLayouts;

    public static final int DEFAULT_INDEX = 0;
    public AdNavigator adManager;
    public FrameLayout adPlaceholder;
    /**
     * Default "small" applies when remote config is missing, giving loadNativeAd(0).
     */
    public String nativeAdSize = "small";
    public NativeAd nativeAd;

    public ProgressDialog progressDialog;
    /**
     * Placement value from remote config: "top", "bottom" or "center", compared ignoring case.
     */
    public String nativeAdTutTop = "bottom";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no remote config the bottom layout is used directly.
        if (SpalshCodeNew.remoteConfig != null) {
            nativeAdTutTop = SpalshCodeNew.remoteConfig.getString("Native_Ad_tut_top");

            if (nativeAdTutTop.equalsIgnoreCase("top")) {
                setContentView(R.layout.activity_tutorial_top);
            } else if (nativeAdTutTop.equalsIgnoreCase("bottom")) {
                setContentView(R.layout.activity_tutorial);
            } else if (nativeAdTutTop.equalsIgnoreCase("center")) {
                setContentView(R.layout.activity_tutorial_center);
            } else {
                setContentView(R.layout.activity_tutorial);
            }
        } else {
            setContentView(R.layout.activity_tutorial);
        }

        getSharedPreferences("moreapps", MODE_PRIVATE).getBoolean("isAdsremoved", false);


        AppOpenManager.showOnNextStart = true;

        viewPager = findViewById(R.id.view_pager);

        adLayout = findViewById(R.id.ad_lay);

        dotsLayout = findViewById(R.id.layoutDots);
        nextButton = findViewById(R.id.next);
        skipButton = findViewById(R.id.skip);

        // The labels come from a context wrapped with the language saved under this key, or "en"
        // if none is saved. They follow the chosen language even if this activity's own
        // configuration differs.
        Context context = LocaleHelper.wrap(Tutorial_Activity.this, PreferenceManager.getDefaultSharedPreferences(Tutorial_Activity.this)
                .getString("Locale.Helper.Selected.Language", "en"));

        // Kept in a field because the page listener also uses it to relabel Next.
        resources = context.getResources();
        nextButton.setText(resources.getString(R.string.nextp));
        skipButton.setText(resources.getString(R.string.skip));

        // Created once and reused by callenew_ad while it waits for an ad; onDestroy closes it if
        // it is still showing.
        progressDialog = new ProgressDialog(Tutorial_Activity.this);

        // Created before the click listeners that call openScreen on it.
        adManager = new AdNavigator(Tutorial_Activity.this);
        adManager.initAnalytics(Tutorial_Activity.this,"Tutorial_Page");

        analytics = FirebaseAnalytics.getInstance(Tutorial_Activity.this);
        analyticsBundle = new Bundle();
        if (SpalshCodeNew.remoteConfig != null) {
            nativeAdSize = SpalshCodeNew.remoteConfig.getString("Native_Ad_Tut");
        }


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = viewPager.getCurrentItem();
                // With four slides the last index is 3. On page 3, Next leaves the tutorial; on
                // pages 0 to 2 it moves ahead one page. slideLayouts is assigned later in
                // onCreate, but clicks can only arrive after onCreate ends.
                if (pos == slideLayouts.length - 1) {
                    // The ad callbacks in callenew_ad read this static value later, so it is set
                    // before any ad is shown.
                    AdNavigator.nextScreen = 10;
                    if(SpalshCodeNew.remoteConfig!=null) {
                        // Only "yes", ignoring case, goes through the interstitial. Any other
                        // value, or no remote config, opens the next screen at once.
                        if (SpalshCodeNew.remoteConfig.getString("fads_tut_page").equalsIgnoreCase("yes")) {
                            callenew_ad();
                        } else {
                            adManager.openScreen(AdNavigator.nextScreen);
                        }
                    }else {
                        adManager.openScreen(AdNavigator.nextScreen);
                    }
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });

        // Skip takes the same exit as Next on the last page, from any page.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nextScreen is set before any ad is shown because the ad callbacks read it later
                // when navigating.
                AdNavigator.nextScreen = 10;
                if(SpalshCodeNew.remoteConfig!=null) {
                    if (SpalshCodeNew.remoteConfig.getString("fads_tut_page").equalsIgnoreCase("yes")) {
                        callenew_ad();
                    } else {
                        adManager.openScreen(AdNavigator.nextScreen);
                    }
                }else {
                    adManager.openScreen(AdNavigator.nextScreen);
                }
            }
        });
        // Assigned before updateDots(0) and the adapter, which both read its length. Slide 4 comes
        // before slide 3 in page order.
        slideLayouts = new int[]
                {
                        R.layout.welcome_slide1a,
                        R.layout.welcome_slide2a,
                        R.layout.welcome_slide4a,
                        R.layout.welcome_slide3a
                };

        // Draws the page 0 dots now, because the page listener only runs when a page is selected.
        updateDots(0);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        // Maps the remote value to a layout variant: small is 0, large is 1 and reverse is 2.
        if (nativeAdSize.equalsIgnoreCase("small")) {
            loadNativeAd(0);
        } else if (nativeAdSize.equalsIgnoreCase("large")) {
            loadNativeAd(1);
        } else if (nativeAdSize.equalsIgnoreCase("reverse")) {
            loadNativeAd(2);
        } else {
            // For any other value no ad is requested and the ad container is hidden.
            adLayout.setVisibility(View.GONE);
        }


        SlidePagerAdapter adapter = new SlidePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * If AdNavigator already holds an interstitial, it is shown at once. Otherwise a load starts
     * and a non-cancelable dialog shows for 5.9 seconds; the static slot is then checked again.
     * The ad is shown if it has arrived, and if not the next screen opens directly.
     */
    public final void callenew_ad() {

        InterstitialAd mInterstitialAd = AdNavigator.interstitialAd;
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    analytics.logEvent("tut_fullad_clk", analyticsBundle);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Clears the static slot so a used ad is not shown again. It then navigates
                    // and finishes, so this tutorial leaves the back stack.
                    AdNavigator.interstitialAd = null;
                    adManager.openScreen(AdNavigator.nextScreen);
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // A failed show takes the same path as a dismissal, so the user still moves
                    // on.
                    AdNavigator.interstitialAd = null;
                    adManager.openScreen(AdNavigator.nextScreen);
                    finish();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    analytics.logEvent("Tut_fullad_imp", analyticsBundle);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                }
            });
            // This is the same object as mInterstitialAd, shown through the static field.
            AdNavigator.interstitialAd.show(Tutorial_Activity.this);
        } else {
            // The timer below re-reads AdNavigator.interstitialAd after the wait instead of
            // listening for the load result.
            adManager.loadInterstitial();
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            // Non-cancelable, so the user cannot leave the wait early.
            progressDialog.setCancelable(false);

            // The no-argument Handler binds to the calling thread's looper, here the main thread
            // of the click, and the delay is fixed at 5900 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // If the activity was destroyed during the wait, nothing is shown and no
                    // navigation happens.
                    if (!isDestroyed()) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Same callbacks as the immediate path: clear the slot, navigate and
                        // finish on dismissal or failure.
                        InterstitialAd mInterstitialAd = AdNavigator.interstitialAd;
                        if (mInterstitialAd != null) {
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    analytics.logEvent("tut_fullad_clk", analyticsBundle);
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdNavigator.interstitialAd = null;
                                    adManager.openScreen(AdNavigator.nextScreen);
                                    finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    AdNavigator.interstitialAd = null;
                                    adManager.openScreen(AdNavigator.nextScreen);
                                    finish();
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                    analytics.logEvent("Tut_fullad_imp", analyticsBundle);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();

                                }
                            });
                            AdNavigator.interstitialAd.show(Tutorial_Activity.this);
                        } else {
                            // No ad arrived within the wait, so the next screen opens without one.
                            adManager.openScreen(AdNavigator.nextScreen);
                            finish();
                        }
                    }
                }
            }, 5900);
        }
    }


    /**
     * Initialised when the activity is constructed. Its callbacks read slideLayouts and resources,
     * which are only set in onCreate before the listener is attached.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateDots(position);

            // The last page relabels Next with the start string, and going back to an earlier page
            // restores it.
            if (position == slideLayouts.length - 1) {
                nextButton.setText(resources.getString(R.string.start1));
            } else {
                nextButton.setText(resources.getString(R.string.nextp));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Inflates each page on demand and removes it when the pager destroys it. The inflated view
     * itself is the key object, so isViewFromObject compares by identity.
     */
    public final class SlidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            System.gc();
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated without attaching, then added explicitly, so that the adapter alone adds
            // and removes its pages.
            View layout = inflater.inflate(slideLayouts[position], collection, false);
            collection.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }
    }

    /**
     * Rebuilds all dots from scratch on every call. Each dot first gets the inactive color indexed
     * by the current page, then the current dot gets the active color at that index. Both color
     * arrays therefore need at least one entry per slide. For example, on page 2 of 4, dots 0, 1
     * and 3 take inActiveColors[2] and dot 2 takes activeColors[2].
     */
    public final void updateDots(int currentPosition) {
        dots = new TextView[slideLayouts.length];
        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inActiveColors = getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // The HTML bullet entity renders each dot as a bullet character.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inActiveColors[currentPosition]);
            dotsLayout.addView(dots[i]);
        }

        // With no slides the loop adds nothing, and this guard avoids indexing an empty array.
        if (dots.length > 0) {
            dots[currentPosition].setTextColor(activeColors[currentPosition]);
        }
    }


    /**
     * value picks the native ad layout variant (0 small, 1 large, 2 reverse) inside
     * NativeAdLoadedListener. TutorialAdListener receives the load events.
     */
    public final void loadNativeAd(int value) {
        AdLoader.Builder builder = new AdLoader.Builder(Tutorial_Activity.this, getResources()
                .getString(R.string.tutorial_native_id_new));

        builder.forNativeAd(new NativeAdLoadedListener(Tutorial_Activity.this, value));

        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new TutorialAdListener(Tutorial_Activity.this)).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A loading dialog still up when the screen goes is closed with it, so no window is leaked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Back sends the user to the home screen with a new-task HOME intent and then kills this app's
     * process, instead of returning to an earlier screen.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception ignored) {

        }
        finish();
    }
}
