// Stand-in for a library's confirm-dialog helper (obfuscated f8.c_2, library not identified; it
// looks like OneSignal's permission pre-prompt): its button handlers pass the choice to the callback.
package f8;

import android.content.DialogInterface;

public final class c_2 {
    private c_2() {
    }

    public interface a_2 {
        void onAccept();

        void onDecline();
    }

    /** Positive button. */
    public static void a(a_2 callback, DialogInterface dialog, int which) {
        callback.onAccept();
    }

    /** Negative button. */
    public static void b(a_2 callback, DialogInterface dialog, int which) {
        callback.onDecline();
    }
}
