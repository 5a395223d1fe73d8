// Stand-in for Play Core's internal logger: messages go to the "PlayCore" log tag.
package g4;

import android.util.Log;

import java.util.Locale;

public final class g_2 {
    public final String a;

    public g_2(String tag) {
        this.a = tag;
    }

    public void a(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", b(a, format, args));
        }
    }

    public static String b(String tag, String format, Object[] args) {
        return tag + " : " + (args.length == 0 ? format : String.format(Locale.US, format, args));
    }
}
