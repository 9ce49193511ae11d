package com.google.android.gms.internal.measurement;

/**
 * Hash helper of the app's data classes: folds one string field into a running hash.
 */
public final class C2_2 {
    private C2_2() {
    }

    public static int h(int acc, int mul, String s) {
        return (acc + s.hashCode()) * mul;
    }
}
