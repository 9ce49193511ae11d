/*
 * A shared list of six gem tier name keys, kept in a fixed order.
 */
package app.callbacks;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GemTierNames {
    public static final List gemNames = CollectionsKt.listOf(new String[]{"gems_handful", "gems_pouch", "gems_bucket", "gems_barrel", "gems_wagon", "gems_mountain"});
}
