// Stand-in for a library's confirm-dialog helper (library not identified; it looks like OneSignal's
// permission pre-prompt): its button handlers pass the choice to the callback.
package app.dialog;

import android.content.DialogInterface;

public final class ConfirmDialogButtons {
    private ConfirmDialogButtons() {
    }

    public interface Callback {
        void onAccept();

        void onDecline();
    }

    public static void onPositive(Callback callback, DialogInterface dialog, int which) {
        callback.onAccept();
    }

    public static void onNegative(Callback callback, DialogInterface dialog, int which) {
        callback.onDecline();
    }
}
