package n6;

import java.util.List;

import kotlin.collections.ArraysKt;

/** List helpers of the catalogs. */
public final class h_2 {
    private h_2() {
    }

    /** The elements as a read-only list, in order. */
    public static <T> List<T> M(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
