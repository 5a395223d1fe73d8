// Stand-in for the AppLovin SDK's string helpers (not served).
package app.common;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public final class StringUtils {
    public static boolean isValidString(String s) {
        return !TextUtils.isEmpty(s);
    }

    /** Never null: a missing value is sent as "". */
    public static String sanitize(String s) {
        return s != null ? s : "";
    }

    public static String appendQueryParameters(String url, Map<?, ?> parameters) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<?, ?> entry : parameters.entrySet()) {
            if (entry.getValue() != null) builder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }
}
