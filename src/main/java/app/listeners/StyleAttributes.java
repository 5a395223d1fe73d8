/*
 * Holds two static arrays of attribute resource ids for a progress view and a loader button, and
 * also acts as a completion listener. Both constructors ignore their arguments, and onComplete has
 * an empty body, so a task's outcome is not examined here.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dratara.route.finder.location.directions.tracker.maps.navigation.R;

public final class StyleAttributes implements OnCompleteListener, providers.ProviderMarker {
    /**
     * When this array is passed to obtainStyledAttributes, each entry's position is its index in
     * the returned TypedArray, so the entries must stay in this order. The last two ids come from
     * the number progress bar library's R class.
     */
    public static final int[] progressStyleable = {
            R.attr.drawBackgroundOutsideProgress,
            R.attr.line_count,
            R.attr.line_width,
            R.attr.progress_background_color,
            R.attr.progress_blur_radius,
            R.attr.progress_blur_style,
            R.attr.progress_end_color,
            R.attr.progress_shader,
            R.attr.progress_start_color,
            R.attr.progress_start_degree,
            R.attr.progress_stroke_cap,
            R.attr.progress_stroke_width,
            R.attr.progress_style,
            com.daimajia.numberprogressbar.R.attr.progress_text_color, com.daimajia.numberprogressbar.R.attr.progress_text_size
    };

    /**
     * Each attribute's position in this array is its TypedArray index, so any reordering has to be
     * matched wherever those indices are read.
     */
    public static final int[] loaderStyleable = {
            R.attr.mlb_animationDuration,
            R.attr.mlb_backgroundColor,
            R.attr.mlb_label,
            R.attr.mlb_labelColor,
            R.attr.mlb_labelSize,
            R.attr.mlb_loaderColor,
            R.attr.mlb_setDoneIcon,
            R.attr.mlb_setErrorIcon,
            R.attr.mlb_setNormalAfterError
    };

    /**
     * Both arguments are accepted and then discarded, so this builds the same object as the
     * no-argument constructor.
     */
    public StyleAttributes(AttributeSource source, AttributeTarget target) {
    }

    public StyleAttributes() {
    }

    @Override
    public void onComplete(@NonNull Task task) {
    }
}
