/*
 * Supplies the endpoints and result handling for fetching native ads, using the AD_URL and
 * AD_BACKUP_URL settings with the "4.0/nad" path. A failure passes the error code to the listener.
 * A JSON response is turned into a NativeAdResponseTask that carries the same listener.
 */
package app.network.json;

import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import org.json.JSONObject;

import ad.loader.SdkContext;
import ads.reporting.TaskFactory;
import settings.Keys;

public final class FetchNextNativeAdTask extends BaseTask {
  public final AppLovinNativeAdLoadListener adLoadListener;

  public FetchNextNativeAdTask(SdkContext sdkContext, AppLovinNativeAdLoadListener adLoadListener) {
    super(TaskFactory.forNativeAds(sdkContext), null, "TaskFetchNextNativeAd", sdkContext);
    this.adLoadListener = adLoadListener;
  }

  @Override
  public String getPrimaryUrl() {
    return this.sdk.get(Keys.AD_URL) + "4.0/nad";
  }

  @Override
  public String getBackupUrl() {
    return this.sdk.get(Keys.AD_BACKUP_URL) + "4.0/nad";
  }

  @Override
  public void notifyFailed(int errorCode) {
    // The listener may be null, and then the failure code is dropped.
    if (this.adLoadListener != null) {
      this.adLoadListener.onNativeAdsFailedToLoad(errorCode);
    }
  }

  @Override
  public ApiRequest parseResponse(JSONObject response) {
    return new NativeAdResponseTask(response, this.sdk, this.adLoadListener);
  }

}
