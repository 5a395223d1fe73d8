package collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /**
     * An unmodifiable copy of the map, as Map.copyOf on newer Android versions.
     */
    public static <K, V> Map<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(new HashMap<K, V>(map));
    }
}
