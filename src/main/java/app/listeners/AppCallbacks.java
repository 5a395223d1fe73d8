package app.listeners;

import android.content.IntentSender;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.AdConsentManager;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.FirstPage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.WelcomeActivity;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.ListExplorePage;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.explore.MarkerPickCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.gestures.TapListener;

/**
 * The app's small callbacks, one class for all, told apart by kind:
 * 1 FirstPage's in-app update check, 18 the consent update's failure, 19 a tap on the traffic map,
 * 20 the end of WelcomeActivity's consent gathering, 21 a tap on the explore map.
 */
public final class AppCallbacks implements OnSuccessListener<Object>, AdConsentManager.ConsentCallback,
        ConsentInformation.OnConsentInfoUpdateFailureListener, TapListener {
    public final Object target;
    public final int kind;

    public AppCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 1: an update that may be installed at once starts Play's update flow. */
    @Override
    public void onSuccess(Object result) {
        FirstPage page = (FirstPage) target;
        AppUpdateInfo info = (AppUpdateInfo) result;
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                page.taskManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, page, 100);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }

    /** Kind 20: consent is gathered; ads start once they may be requested. */
    public void onConsentGatheringComplete(FormError error) {
        WelcomeActivity activity = (WelcomeActivity) target;
        if (activity.consentManager.consentInformation.canRequestAds() && !activity.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(activity, new AdsInitListener());
        }
    }

    /** Kind 18: a failed consent update ends the gathering with its error. */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ((AppCallbacks) target).onConsentGatheringComplete(error);
    }

    /** Kind 19 looks up the traffic incidents at the tapped point; kind 21 picks the tapped marker. */
    @Override
    public void onTap(Point2D touchPoint) {
        if (kind == 19) {
            TrafficMapController controller = (TrafficMapController) target;
            GeoCoordinates point = controller.mapView.viewToGeoCoordinates(touchPoint);
            if (point != null && controller.trafficEngine != null) {
                controller.trafficEngine.lookupIncident(point, 500, new TrafficIncidentCallback(controller));
            }
        } else {
            ListExplorePage page = (ListExplorePage) target;
            page.mapView.pickMapItems(touchPoint, 2f, new MarkerPickCallback(page));
        }
    }
}
