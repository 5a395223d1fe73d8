/*
 * Holds ads in first-in order, up to a capacity of at most 25, with every access guarded by one
 * shared lock.
 */
package ad.loader;

import ads.reporting.AdItem;

import java.util.LinkedList;

public final class AdQueue
{
    private static final int MAX_CAPACITY     = 25;

    public int              capacity;
    public final LinkedList queue;
    public final Object     lock = new Object();

    /**
     * Example: 40 becomes 25 and 10 stays 10; zero or a negative value is kept, and then every
     * enqueue is discarded.
     */
    public AdQueue(final int capacity)
    {
        // Clamp to the maximum capacity
        this.capacity = capacity > MAX_CAPACITY ? MAX_CAPACITY  : capacity;
        this.queue = new LinkedList();
    }

    public final void enqueue(final AdItem ad)
    {
        synchronized ( lock )
        {
            // Calling size() while holding lock works because Java monitors are reentrant.
            final int size = size();

            if ( size < capacity )
            {

                queue.offer( ad );
            }
            else
            {
                Logger.log( "AppLovinSdk", "Maximum queue capacity reached - discarding ad...", null );
            }
        }
    }

    public final int size()
    {
        synchronized ( lock )
        {
            return queue.size();
        }
    }

}
