/*
 * Handles the flush-zones POST: a successful JSON reply goes to NetworkUtils.processResponse, and
 * failures are ignored.
 */
package app.network.json;

import org.json.JSONObject;

import ad.loader.SdkContext;
import app.common.NetworkUtils;

public final class FlushZonesCallback extends ResponseTask<JSONObject> {
  public FlushZonesCallback(com.applovin.impl.sdk.network.a_2 postRequest, SdkContext sdkContext) {
    super(postRequest, sdkContext, false);
  }

  /**
   * The status code is unused.
   */
  public void onFailure(int statusCode) {
  }

  public void onSuccess(int statusCode, JSONObject data) {
    NetworkUtils.processResponse(data, this.sdk);
  }

}
