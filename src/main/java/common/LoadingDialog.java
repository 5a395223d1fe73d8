/*
 * Builds a dialog entirely in code, with no layout resource: a horizontal row holding a spinning
 * progress indicator and a fixed text label. Showing and dismissing it is up to the caller.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "Loading Ad..." dialog shown while an interstitial is about to appear.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // 24 dp in pixels, such as 72 px at density 3. It pads the dialog and also serves as the
        // text's left padding, which sets the gap between spinner and label.
        int padding = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("Loading Ad...");
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        setContentView(content);
    }
}
