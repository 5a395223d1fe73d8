/*
 * Final stage of the native ad caching flow: a success goes to the callback, with any Exception
 * logged instead of propagated, while a failure is handed to NativeAdServiceImpl.a along with the
 * service and the callback.
 */
package ad.loader;

import com.applovin.impl.sdk.NativeAdServiceImpl;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.List;

public final class NativeAdServiceListener implements AppLovinNativeAdLoadListener
{
    public final NativeAdServiceImpl service;
    public final AppLovinNativeAdLoadListener callback;

    public NativeAdServiceListener(NativeAdServiceImpl service, AppLovinNativeAdLoadListener callback)
    {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void onNativeAdsLoaded(List<AppLovinNativeAd> loadedAds)
    {
        // Notify the callback
        if ( callback != null )
        {
            // Only Exception is caught, so an Error thrown by the callback still propagates to
            // whoever delivered the result.
            try
            {
                callback.onNativeAdsLoaded( loadedAds );
            }
            catch ( Exception e )
            {
                Logger.log( "NativeAdService", "Encountered exception whilst notifying user callback", e );
            }
        }
    }

    @Override
    public final void onNativeAdsFailedToLoad(int errorCode)
    {
        NativeAdServiceImpl.a( service, callback, errorCode );
    }
}
