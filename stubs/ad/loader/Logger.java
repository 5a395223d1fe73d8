// Stand-in for the AppLovin SDK logger (not served): writes to android.util.Log.
package ad.loader;

import android.util.Log;

public final class Logger {
    public static void log(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void logWithThrowable(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }
}
