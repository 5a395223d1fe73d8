/*
 * Thin pass-through from the native ad load callbacks to a NativeAdLoadForwarder; success and
 * failure both reach it unchanged.
 */
package ad.loader;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.List;

/**
 * Forwards the result of a native ad load request to the wrapped listener.
 */
public final class NativeAdLoadDelegate
        implements AppLovinNativeAdLoadListener
{
    public final AppLovinNativeAdLoadListener delegate;

    public NativeAdLoadDelegate(final NativeAdLoadForwarder forwarder)
    {
        this.delegate = forwarder;
    }

    @Override
    public final void onNativeAdsLoaded(final List<AppLovinNativeAd> loadedAds)
    {
        // A null forwarder turns both callbacks into no-ops instead of throwing
        // NullPointerException.
        if ( delegate != null )
        {
            delegate.onNativeAdsLoaded( loadedAds );
        }
    }

    @Override
    public final void onNativeAdsFailedToLoad(int errorCode)
    {
        if ( delegate != null )
        {
            delegate.onNativeAdsFailedToLoad( errorCode );
        }
    }
}
