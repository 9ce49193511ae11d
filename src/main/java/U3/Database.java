package U3;

/** Binding of the two-card avatar row (angel, paladin). */
public final class Database {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public Database(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }
}
