/*
 * Keeps the User Messaging Platform consent information for a given context. The constructor
 * fetches it, and the static instance field is not assigned here.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class AdConsentManager {
  public static AdConsentManager instance;
  public final ConsentInformation consentInformation;

  public interface ConsentCallback {
  }

  public AdConsentManager(Context context) {
    // The consent information is obtained once, at construction, and kept in a final field.
    this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
  }
}
