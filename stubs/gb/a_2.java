// Stand-in for a library's dialog owner (obfuscated gb.a_2, library not identified): keeps the
// dialog it shows.
package gb;

import android.content.DialogInterface;

public class a_2 {
    public DialogInterface dialog;
}
