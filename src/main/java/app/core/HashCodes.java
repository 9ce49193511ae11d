package app.core;

/**
 * Hash helper of the app's data classes: folds one string field into a running hash.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int mix(int hash, int multiplier, String value) {
        // mix(1, 31, "a") = (1 + 97) * 31 = 3038. Overflow wraps silently. value must not be null.
        return (hash + value.hashCode()) * multiplier;
    }
}
