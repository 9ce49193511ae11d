package pairs;

/** One catalog entry: the id tag and the unlockable it names. */
public final class KeyedUnlockable<V> {
    public final String key;
    public final V value;

    public KeyedUnlockable(String key, V value) {
        this.key = key;
        this.value = value;
    }
}
