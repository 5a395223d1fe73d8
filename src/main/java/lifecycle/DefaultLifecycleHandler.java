package lifecycle;

import android.app.Activity;

/**
 * {@link ActivityLifecycleHandler} whose callbacks do nothing.
 *
 * <p> Subclasses override only the callbacks they need rather than
 * implementing the complete interface manually.
 */
public class DefaultLifecycleHandler implements ActivityLifecycleHandler
{
    /**
     * A handler registered without overrides has no effect on any activity.
     */
    @Override
    public void onActivityAvailable(Activity activity)
    {
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
    }
}
