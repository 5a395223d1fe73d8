/*
 * Builds a mutable HashMap that holds one key and value, which callers can still add to.
 */
package util;

import java.util.HashMap;

public final class StringUtils {
    private StringUtils() {
    }

    public static <K, V> HashMap<K, V> singletonHashMap(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
