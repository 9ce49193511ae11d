/*
 * Builds, at class load, an array keyed by Currency ordinal: GOLD maps to 1, GEMS to 2, and every
 * other constant stays 0.
 */
package app.callbacks;

import dev.evtavo.type_racer.fenvelin.constants.Currency;

// Lookup table used for switching over Currency values.
public abstract class CurrencyIndexMap {
    public static final int[] $SwitchMap$dev$evtavo$type_racer$fenvelin$constants$Currency;

    static {
        int[] iArr = new int[Currency.values().length];
        // A missing constant leaves its slot at 0 instead of failing class loading.
        try {
            iArr[Currency.GOLD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Currency.GEMS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$dev$evtavo$type_racer$fenvelin$constants$Currency = iArr;
    }
}
