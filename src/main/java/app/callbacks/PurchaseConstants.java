/*
 * Holds fixed amount tables. gemPacks pairs six store product IDs with gem amounts taken from
 * gemPackValues by position, so "gems_barrel" gives 1200 and "gems_mountain" gives 4100.
 */
package app.callbacks;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public abstract class PurchaseConstants {
    /**
     * Reordering this array changes which product each amount belongs to.
     */
    public static final int[] gemPackValues = new int[]{80, 200, 500, 1200, 2100, 4100};
    public static final int[] tierValues = new int[]{100, 1000, 10000};
    public static final int[] smallTierValues = new int[]{20, 150, 1000};
    public static final Map<String, Integer> gemPacks;

    static {
        gemPacks = MapsKt.mapOf(new Pair<>("gems_handful",  gemPackValues[0]), new Pair<>("gems_pouch",   gemPackValues[1]), new Pair<>("gems_bucket",   gemPackValues[2]), new Pair<>("gems_barrel",   gemPackValues[3]), new Pair<>("gems_wagon",    gemPackValues[4]), new Pair<>("gems_mountain", gemPackValues[5])
        );
    }
}
