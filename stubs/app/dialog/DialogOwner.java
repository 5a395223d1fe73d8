// Stand-in for a library's dialog owner (library not identified): keeps the dialog it shows, and
// its button handler closes that dialog.
package app.dialog;

import android.content.DialogInterface;

public class DialogOwner {
    public DialogInterface dialog;

    public static void onCloseClick(DialogOwner owner, DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.dialog = null;
    }
}
