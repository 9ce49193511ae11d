package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import pairs.KeyedUnlockable;

/** Builds the catalog maps. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The entries keyed by their tags, in the given order. */
    @SafeVarargs
    public static <V> Map<String, V> mapOf(KeyedUnlockable<V>... entries) {
        Map<String, V> map = new LinkedHashMap<>();
        for (KeyedUnlockable<V> entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
