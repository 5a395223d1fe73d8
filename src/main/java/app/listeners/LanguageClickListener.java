/*
 * A click handler on the first page that opens the language screen and records the tap as an
 * analytics event.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.language.LanguageActivity;

public final class LanguageClickListener implements View.OnClickListener {

    public final FirstPage activity;

    public LanguageClickListener(FirstPage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the application context and given FLAG_ACTIVITY_NEW_TASK, so
        // the language screen starts in a new task.
        Intent intent = new Intent(activity.getApplicationContext(), LanguageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // The event is logged after the screen starts, using the first page's analytics bundle.
        activity.analytics.logEvent("Firstpage_lang_btn", activity.analyticsBundle);
    }
}
