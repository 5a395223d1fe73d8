/*
 * Delivers an ad load failure code to a listener as a Runnable that can be posted elsewhere; any
 * Throwable from the listener is logged rather than thrown into the running thread.
 */
package ad.loader;

import com.applovin.sdk.AppLovinAdLoadListener;

public final class AdLoadFailureNotifier implements Runnable
{
    public final AppLovinAdLoadListener listener;
    public final int errorCode;

    public AdLoadFailureNotifier(final int errorCode, final AppLovinAdLoadListener listener)
    {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public final void run()
    {
        try
        {
            listener.failedToReceiveAd( errorCode );
        }
        catch ( Throwable t )
        {
            Logger.log( "AppLovinAdService", "Unable to notify listener about ad load failure", t );
        }
    }
}
