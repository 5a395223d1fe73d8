/*
 * On success, hands the loaded native ads to a caching task on the SDK task scheduler. The
 * callback hears about it only when that task reports back, through a NativeAdServiceListener that
 * wraps an inner listener. On failure the code goes straight to the callback with no caching.
 */
package ad.loader;

import app.network.json.NativeAdCacheTask;
import sdk.tasks.TaskScheduler;
import com.applovin.impl.sdk.NativeAdServiceImpl;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.List;

/**
 * Forwards the result of a native ad load request to the given listener, caching the ads first.
 */
public final class NativeAdLoadForwarder
        implements AppLovinNativeAdLoadListener
{
    public final NativeAdServiceImpl service;
    public final List<AppLovinNativeAd> ads;
    public final AppLovinNativeAdLoadListener callback;

    public NativeAdLoadForwarder(final NativeAdServiceImpl service, AppLovinNativeAdLoadListener callback, List<AppLovinNativeAd> ads)
    {
        this.service = service;
        this.ads = ads;
        this.callback = callback;
    }

    @Override
    public final void onNativeAdsLoaded(final List<AppLovinNativeAd> loadedAds)
    {
        // First we'll cache all resources of all loaded ad

        final AppLovinNativeAdLoadListener loadListener = new AppLovinNativeAdLoadListener()
        {
            // Receives the list reported by the cache task, not the outer loadedAds parameter,
            // which this parameter shadows.
            @Override
            public void onNativeAdsLoaded(List<AppLovinNativeAd> loadedAds)
            {
                // callback may be null, so each forward is guarded; the failure paths repeat the
                // same check.
                if ( callback != null )
                {
                    callback.onNativeAdsLoaded( loadedAds );
                }
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode)
            {
                if ( callback != null )
                {
                    callback.onNativeAdsFailedToLoad( errorCode );
                }

            }
        };

        // Cache the resources of the ads
        NativeAdCacheTask cacheTask = new NativeAdCacheTask( loadedAds, service.a, new NativeAdServiceListener(service, loadListener ), 1 );

        // Adding the task to the queue
        service.a.taskScheduler.submit( cacheTask, TaskScheduler.CacheTaskType.CACHING_OTHER );
    }

    @Override
    public final void onNativeAdsFailedToLoad(int errorCode)
    {
        // Failures skip caching entirely and reach the callback synchronously.
        if ( callback != null )
        {
            callback.onNativeAdsFailedToLoad( errorCode );
        }
    }
}
