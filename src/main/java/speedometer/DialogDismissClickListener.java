/*
 * Dismisses the dialog whose button was pressed, whichever button it was.
 */
package speedometer;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface,int which){
        dialogInterface.dismiss();
    }
}
