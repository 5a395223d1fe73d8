// Stand-in for AppLovin SDK ad helpers (not served).
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.Map;

public final class AdUtils {
    /** Debug aids such as the Ad Info button are on for debuggable apps. */
    public static boolean isEnabled(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The SDK's own HTML macros are not known here, so the HTML is used as given. */
    public static String processHtml(String html, boolean shownOutOfContext) {
        return html;
    }

    public static void putIfValid(String key, String value, Map map) {
        if (StringUtils.isValidString(value)) map.put(key, value);
    }
}
