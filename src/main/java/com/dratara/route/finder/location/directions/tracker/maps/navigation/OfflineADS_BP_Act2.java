/*
 * Shows an exit screen with fifteen promotional images and two buttons. Each image logs an
 * analytics event and opens a store listing. The leave path depends on the int "posi" in the
 * private prefs file "ExitMyPrefs". A value of 50 or 3 sends the user to the home screen and kills
 * the process. Any other value opens a reused rating dialog. There, a five-star rating either
 * starts an in-app review through requestReview, which sets posi to 50, or opens this app's own
 * store page. A lower rating raises posi by one and exits. The static flag
 * AppOpenManager.showOnNextStart is cleared before leaving for the store and set only when
 * returning to FirstPage.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.model.ReviewErrorCode;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.listeners.InAppReviewCompleteListener;
import play.internal.PendingTaskRemover;
import play.internal.PlayLogger;
import play.internal.PlayServiceConnection;
import play.internal.ServiceTask;
import play.review.ReviewService;
import play.review.ReviewServiceHolder;

/**
 * Plain Activity whose views and preference handles are public fields filled in onCreate, then
 * read later by the click handlers, onBackPressed and showRateDialog.
 */
public class OfflineADS_BP_Act2 extends Activity {
   



    /**
     * firstButton runs the same exit-or-rate decision as the back key; secondButton returns to
     * FirstPage.
     */
    public Button firstButton;
    public Button secondButton;
    /**
     * Promotional images ad1 to ad15 from the layout; onCreate gives each its own click handler
     * that opens one store listing.
     */
    public ImageView adBanner1;
    public ImageView adBanner2;
    public ImageView adBanner3;
    public ImageView adBanner4;
    public ImageView adBanner5;

    public ImageView adBanner6;
    public ImageView adBanner7;
    public ImageView adBanner8;
    public ImageView adBanner9;
    public ImageView adBanner10;
    public ImageView adBanner11;
    public ImageView adBanner12;
    public ImageView adBanner13;
    public ImageView adBanner14;
    public ImageView adBanner15;


    /**
     * These views sit inside the rating dialog and are reassigned on every showRateDialog call,
     * because setContentView there inflates a fresh rateme layout; listeners therefore always go
     * on the views currently shown.
     */
    public Button cleanNowButton;

    public RatingBar ratingBar;
    public ImageView closeUninstallImage;
    /**
     * Opened in onCreate; every decision reads it again instead of caching, so values committed
     * earlier, here or elsewhere, are seen at click time.
     */
    public SharedPreferences prefs;
    /**
     * Taken from prefs.edit() before each write and committed synchronously, so a new "posi" is
     * stored before exitToHome ends the process.
     */
    public SharedPreferences.Editor editor;
    /**
     * Copy of "posi", refreshed before each decision; 50 or 3 means leave without offering the
     * rating dialog.
     */
    public int position;
    /**
     * Copy of "isInappShown"; false sends a five-star rating to requestReview, true sends it to
     * the store page.
     */
    public boolean inAppShown;
    /**
     * Analytics instance used to log one named event per banner tap, each with the same
     * "OfflineAds" parameter.
     */
    public FirebaseAnalytics SmsCallBlocker;


    /**
     * super is not called, so back never simply closes this screen; it either leaves the app or
     * opens the rating dialog, just as firstButton does.
     */
    @Override
    public final void onBackPressed() {

        position = prefs.getInt("posi", 0);
        inAppShown = prefs.getBoolean("isInappShown", false);
        // Example: "posi" reads 0 when missing; three ratings under five stars store 1, 2, then 3,
        // and from then on back goes straight home. After a first five-star review request it is
        // 50, which also skips the dialog.
        if (position == 50 || position == 3) {
            exitToHome();
        } else {

            showRateDialog();

        }

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineads_bp_act);

        firstButton = (Button) findViewById(R.id.button1);
        secondButton = (Button) findViewById(R.id.button2);

        adBanner1 = (ImageView) findViewById(R.id.ad1);
        adBanner2 = (ImageView) findViewById(R.id.ad2);
        adBanner3 = (ImageView) findViewById(R.id.ad3);
        adBanner4 = (ImageView) findViewById(R.id.ad4);
        adBanner5 = (ImageView) findViewById(R.id.ad5);
        adBanner6 = (ImageView) findViewById(R.id.ad6);
        adBanner7 = (ImageView) findViewById(R.id.ad7);
        adBanner8 = (ImageView) findViewById(R.id.ad8);
        adBanner9 = (ImageView) findViewById(R.id.ad9);
        adBanner10 = (ImageView) findViewById(R.id.ad10);
        adBanner11 = (ImageView) findViewById(R.id.ad11);
        adBanner12 = (ImageView) findViewById(R.id.ad12);
        adBanner13 = (ImageView) findViewById(R.id.ad13);
        adBanner14 = (ImageView) findViewById(R.id.ad14);
        adBanner15 = (ImageView) findViewById(R.id.ad15);




        // One Dialog per activity, reused by every showRateDialog call; its field is declared
        // further down the class, which Java allows.
        dialog = new Dialog(this);


        ImageView offlineImage = (ImageView) findViewById(R.id.offline_image);

        // Created before any listener is attached, since every banner handler logs through it.
        SmsCallBlocker = FirebaseAnalytics.getInstance(this);

        System.gc();

        // MODE_PRIVATE keeps the file to this app. This class writes "posi" and only ever reads
        // "isInappShown".
        prefs = getSharedPreferences("ExitMyPrefs", MODE_PRIVATE);

        // Every banner handler follows one pattern: clear showOnNextStart, log its event, open the
        // https store URL, and if no activity can handle that, retry with the market scheme for
        // the same package id.
        adBanner1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Cleared before leaving for the store; secondButton is the only place in this
                // class that sets it to true.
                AppOpenManager.showOnNextStart = false;
                Bundle params = new Bundle();
                params.putString("OfflineAds", "OfflineAds");
                SmsCallBlocker.logEvent("AD1_Call_LOC", params);

                try {
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Mobile.Number.Locator.Caller.Location"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    // Reached only when starting the web URL threw ActivityNotFoundException.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Mobile.Number.Locator.Caller.Location")));

                }

            }


        });

        adBanner2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                Bundle params = new Bundle();
                params.putString("OfflineAds", "OfflineAds");
                SmsCallBlocker.logEvent("AD2_MNR", params);

                try {
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.phone.caller.ringtone.my.name.ringtone.maker"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.phone.caller.ringtone.my.name.ringtone.maker")));

                }

            }


        });


        adBanner3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD9_TLW", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Transparent.Screen.Live.Wallpaper"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Transparent.Screen.Live.Wallpaper")));

                }
            }

        });


        adBanner4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD4_FR", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Free.Music.Ringtones.Download"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Free.Music.Ringtones.Download")));

                }
            }

        });


        adBanner5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD5_Smarty", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Man.Photo.Editor.Men.HairStyle.Suits.Mustache"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Man.Photo.Editor.Men.HairStyle.Suits.Mustache")));

                }
            }

        });


        adBanner6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD6_Call_SPK", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Incoming.Caller.Name.Announcer.Speaker"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Incoming.Caller.Name.Announcer.Speaker")));

                }
            }

        });

        adBanner7.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD7_Piano", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Play.Piano.Keyboard"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Play.Piano.Keyboard")));

                }
            }

        });



        adBanner8.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD8_WPF", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Happy.New.Year.Photo_Frames_2020.Greeting.Wishes"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Happy.New.Year.Photo_Frames_2020.Greeting.Wishes")));

                }
            }

        });


        adBanner9.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD9_TLW", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Transparent.Screen.Live.Wallpaper"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Transparent.Screen.Live.Wallpaper")));

                }
            }

        });


        adBanner10.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD10_WallP", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.HD.Wallpapers.Best.Wall.Backgrounds"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.HD.Wallpapers.Best.Wall.Backgrounds")));

                }
            }

        });


        adBanner11.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD11_CSPF", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Couple.Suits.Traditional.Photo.Dresses.Maker"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Couple.Suits.Traditional.Photo.Dresses.Maker")));

                }
            }

        });



        adBanner12.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD12_SR", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Screen.Recorder.Audio.Video.Recorder"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Screen.Recorder.Audio.Video.Recorder")));

                }
            }

        });


        adBanner13.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD13_BLW", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.BorderLight.LED.Color.Live.Wallpaper"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.BorderLight.LED.Color.Live.Wallpaper")));

                }
            }

        });


        adBanner14.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD14_FOC", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Flashlightonclap"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Flashlightonclap")));

                }
            }

        });


        adBanner15.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AppOpenManager.showOnNextStart = false;
                try {
                    Bundle params = new Bundle();
                    params.putString("OfflineAds", "OfflineAds");
                    SmsCallBlocker.logEvent("AD15_CCS", params);
                    Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Color.Call.Flash.Call_Screen.Color.Phone_Flash"));
                    startActivity(urlIntent);
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.Color.Call.Flash.Call_Screen.Color.Phone_Flash")));

                }
            }

        });


        // Same logic as onBackPressed; both values are read at tap time, so a write made by the
        // dialog flow takes effect on the next tap.
        firstButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                position = prefs.getInt("posi", 0);
                inAppShown = prefs.getBoolean("isInappShown", false);

                if (position == 50 || position == 3) {
                    exitToHome();
                } else {

                    showRateDialog();

                }

            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Only this path sets the flag true; the screen finishes after starting FirstPage
                // so it is not left on the back stack.
                AppOpenManager.showOnNextStart = true;
                Intent intent = new Intent(OfflineADS_BP_Act2.this, FirstPage.class);
                startActivity(intent);
                finish();
            }
        });

    }

    public Dialog dialog;

    /**
     * Sends the user to the launcher with a HOME intent, then ends this app's own process. Used
     * when posi is 50 or 3, and after a rating below five stars.
     */
    public final void exitToHome() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets the home screen start in its own task rather than on top of this
        // activity's task.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);

        try {
            // Exceptions from killing this process's own pid are swallowed so the exit sequence
            // carries on.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception ignored) {
        }
        finish();

    }


    /**
     * Fills the shared dialog with the rateme layout and wires its rating bar, submit button and
     * close image; each call replaces the content, so nothing from an earlier showing is kept.
     */
    public final void showRateDialog() {
        dialog.setContentView(R.layout.rateme);
        // Full width with height fitted to the content; the transparent window background leaves
        // only the layout's own drawing visible.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so back and outside taps do nothing; it closes only through the close
        // image, a five-star path, or exitToHome.
        dialog.setCancelable(false);

        ratingBar = dialog.findViewById(R.id.ratingBar2);


        cleanNowButton = dialog.findViewById(R.id.clean_now_uninstalled);

        closeUninstallImage = dialog.findViewById(R.id.closeUninstall_uninstalled);


        cleanNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Three bands by rating: 5 goes to the review or store path; above 0 up to 4.5
                // counts as feedback and exits; 0, meaning nothing chosen, only shows a prompt and
                // leaves the dialog open.
                if (ratingBar.getRating() >= 5) {
                    try {

                        AppOpenManager.showOnNextStart = false;

                        // Read again here because the dialog may have stayed open while
                        // preferences changed.
                        position = prefs.getInt("posi", 0);
                        inAppShown = prefs.getBoolean("isInappShown", false);

                        if (!inAppShown) {
                            // requestReview returns at once; its outcome arrives later on the
                            // InAppReviewCompleteListener. Setting posi to 50 right after makes
                            // later exits skip the dialog.
                            requestReview(OfflineADS_BP_Act2.this);

                            editor = prefs.edit();
                            editor.putInt("posi", 50);
                            editor.commit();

                            dialog.dismiss();
                        } else {

                            position = prefs.getInt("posi", 0);


                            editor = prefs.edit();
                            // Pre-increment stores the bumped value, so a posi of 1 is written as
                            // 2.
                            editor.putInt("posi", ++position);
                            editor.commit();

                            dialog.dismiss();


                            // Store page for this app's own package, built by putting
                            // getPackageName() into the %1$s slot.
                            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://play.google.com/store/apps/details?id=%1$s", getPackageName())));
                            OfflineADS_BP_Act2.this.startActivity(in);
                            Toast.makeText(OfflineADS_BP_Act2.this, "Please give rating on PlayStore", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {

                        // Catches any exception from starting the review or the store page; the
                        // dialog stays unless dismiss had already run.
                        Toast.makeText(OfflineADS_BP_Act2.this, "Exception occured", Toast.LENGTH_SHORT).show();
                    }
                } else if (ratingBar.getRating() > 0 && ratingBar.getRating() <= 4.5) {
                    // Bump posi and commit before exitToHome so the count survives the process
                    // kill; starting from 0, the third such exit stores 3, after which the dialog
                    // is skipped.
                    position = prefs.getInt("posi", 0);

                    editor = prefs.edit();
                    editor.putInt("posi", ++position);
                    editor.commit();

                    Toast.makeText(OfflineADS_BP_Act2.this, "Thanks for the feedback.We will look into this", Toast.LENGTH_SHORT).show();

                    exitToHome();

                } else {
                    Toast.makeText(OfflineADS_BP_Act2.this, "Please select the rating", Toast.LENGTH_SHORT).show();

                }


            }
        });


        closeUninstallImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Closes without writing preferences, so the next back press shows the dialog
                // again.
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Builds an in-app review request for the given activity and attaches one completion listener,
     * which receives the activity and the holder whichever branch produced the task.
     */
    public static void requestReview(OfflineADS_BP_Act2 offlineADS_bp_act2) {

        // Uses the application context when present, the activity itself otherwise.
        Context mContext = offlineADS_bp_act2.getApplicationContext();
        if (mContext == null) {
            mContext = offlineADS_bp_act2;
        }


        // Play Core in-app review request: fails at once without the Play Store,
        // otherwise queues the request on the review service connection
        final ReviewServiceHolder reviewManager = new ReviewServiceHolder(new ReviewService(mContext));
        ReviewService reviewService = reviewManager.reviewService;
        PlayLogger logger = ReviewService.LOGGER;
        logger.info("requestInAppReview (%s)", reviewService.packageName);
        Task task;
        // With no service connection, the task is created already failed with PLAY_STORE_NOT_FOUND
        // and nothing is posted or registered.
        if (reviewService.connection == null) {
            Object[] noArgs = new Object[0];
            // The message is built only when Log.ERROR is enabled for the "PlayCore" tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
            }
            task = Tasks.forException(new ReviewException(ReviewErrorCode.PLAY_STORE_NOT_FOUND));
        } else {
            // The one TaskCompletionSource is both the handle returned to the caller and the
            // result sink handed to the request runnable.
            TaskCompletionSource source = new TaskCompletionSource<>();
            PlayServiceConnection connection = reviewService.connection;
            // requestRunnable is not run here; it is wrapped by bindRunnable below, which the
            // connection's handler executes.
            ServiceTask requestRunnable = new ServiceTask(reviewService, source, source, 2);
            // The source is added to pending tasks and given its PendingTaskRemover inside one
            // locked block, so no other holder of connection.lock sees it registered without that
            // completion hook.
            synchronized (connection.lock) {
                connection.pendingTasks.add(source);
                source.getTask().addOnCompleteListener(new PendingTaskRemover(connection, source));
            }
            synchronized (connection.lock) {
                // getAndIncrement returns the old count: the first request sees 0 and logs
                // nothing, while a second sees 1 and writes only a debug note.
                if (connection.connectCount.getAndIncrement() > 0) {
                    PlayLogger connectionLogger = connection.logger;
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", PlayLogger.format(connectionLogger.tag, "Already connected to the service.", noArgs));
                    }
                }
            }
            ServiceTask bindRunnable = new ServiceTask(connection, source, requestRunnable, 0);
            // Posting hands the wrapped bind and request work to the connection handler's thread
            // instead of running it on the caller's.
            connection.getHandler().post(bindRunnable);
            // The returned task completes only when the posted work sets a result or exception on
            // source.
            task = source.getTask();
        }
        // Attached after either branch; for the already failed task the listener is still called,
        // since listeners added to a completed Task run as well.
        task.addOnCompleteListener(new InAppReviewCompleteListener(offlineADS_bp_act2, reviewManager));
    }


}
