package util;

import java.util.HashMap;

public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static <K, V> HashMap<K, V> singletonHashMap(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
