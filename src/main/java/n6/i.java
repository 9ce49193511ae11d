package n6;

import kotlin.collections.CollectionsKt;

/** Iterable helpers: j0 joins the elements with the separator (the other arguments are the defaults the mask selects). */
public final class i {
    private i() {
    }

    public static String j0(Iterable<?> elements, String separator, Object prefix, Object postfix, Object transform, int mask) {
        return CollectionsKt.joinToString(elements, separator, "", "", -1, "...", null);
    }
}
