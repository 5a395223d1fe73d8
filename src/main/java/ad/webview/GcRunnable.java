/*
 * Requests a garbage collection when run; the runtime is free to ignore it.
 */
package ad.webview;

public final class GcRunnable
    implements Runnable
{

    public GcRunnable()
    {
    }

    @Override
    public final void run()
    {
        System.gc();
    }
}
