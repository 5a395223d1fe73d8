/*
 * Runs on every global layout pass of the tree it is registered on, and re-attaches the button to
 * the given layout whenever something has removed it.
 */
package ad.loader;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class AdInfoButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    private final View button;
    private final FrameLayout layout;

    public AdInfoButtonLayoutListener(final View button, final FrameLayout layout)
    {
        this.button = button;
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout()
    {
        // Re-add the button if it was detached from its parent
        if ( button.getParent() == null )
        {
            layout.addView( button );
        }
    }
}
