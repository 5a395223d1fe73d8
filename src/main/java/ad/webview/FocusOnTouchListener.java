/*
 * Gives the touched view focus if it lacks it, then returns false so the touch still reaches the
 * view's own handling.
 */
package ad.webview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener
    implements android.view.View.OnTouchListener
{

    public FocusOnTouchListener()
    {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event)
    {
        if (!view.hasFocus())
        {
            view.requestFocus();
        }
        return false;
    }
}
