// Stand-in for the button handler of gb.a_2's dialog (obfuscated, imported by the first commit as
// the top-level name gb.a_2$b): the button closes the owner's dialog.
package gb;

import android.content.DialogInterface;

public final class a_2$b {
    private a_2$b() {
    }

    public static void a(a_2 owner, DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.dialog = null;
    }
}
