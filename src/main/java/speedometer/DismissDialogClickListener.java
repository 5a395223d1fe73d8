/*
 * Dismisses the dialog given at construction when a view is clicked. SpeedLocationListener
 * attaches it to the speed alert's yes button.
 */
package speedometer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public DismissDialogClickListener(Dialog dialog){
        this.dialog=dialog;
    }
    @Override
    @SuppressLint("MissingPermission")
    public void onClick(View view){
        this.dialog.dismiss();
    }

}
