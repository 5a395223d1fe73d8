/*
 * Delivers a newly loaded ad to a listener as a Runnable that can be posted elsewhere; a Throwable
 * raised by the listener is logged and swallowed, so it never reaches the thread running the task.
 */
package ad.loader;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * This class notifies the given listener about a newly loaded ad.
 */
public final class AdReceivedNotifier
        implements Runnable
{
    public final AppLovinAdLoadListener listener;
    public final AppLovinAd ad ;

    public AdReceivedNotifier(final AppLovinAd ad, final AppLovinAdLoadListener listener)
    {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run()
    {
        try
        {
            listener.adReceived( ad );
        }
        catch ( Throwable t )
        {
            Logger.log( "AppLovinAdService", "Unable to notify listener about a newly loaded ad", t );
        }
    }
}
