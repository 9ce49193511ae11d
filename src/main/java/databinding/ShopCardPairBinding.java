/*
 * Plain holder for two cards plus an int and a boolean; the constructor only stores its arguments,
 * and nothing in this type reads kind or flag.
 */
package databinding;

/** Binding of the two-card avatar row (angel, paladin). */
public final class ShopCardPairBinding {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public ShopCardPairBinding(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }
}
