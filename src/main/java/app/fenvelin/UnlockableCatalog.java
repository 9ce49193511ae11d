package app.fenvelin;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The unlockable gifts catalog
 */
public abstract class UnlockableCatalog {

    /**
     * The gifts, in order of their threshold
     */
    public static final List<RatingGift> all = CollectionsKt.listOf(
            new RatingGift(
                    600,
                    (UnlockableRegistry.titles.get("ti15") != null ? UnlockableRegistry.titles.get("ti15").getValue() : null) + "\nTitle",
                    (UnlockableRegistry.titles.get("ti15") != null ? UnlockableRegistry.titles.get("ti15").getValue() : null) + "\nTitle",
                    null,
                    UnlockableType.TITLE,
                    new GiftActionHandler(3),
                    24
            ),
            new RatingGift(
                    900,
                    "75 Gold",
                    "Receive 75 Gold",
                    R.drawable.gold_pouch,
                    UnlockableType.GOLDS,
                    new GiftActionHandler(14),
                    16
            ),
            new RatingGift(
                    1200,
                    (UnlockableRegistry.trailColors.get("mtaqua") != null ? UnlockableRegistry.trailColors.get("mtaqua").getName() : null) + " Trail",
                    UnlockableRegistry.trailColors.get("mtaqua") != null && UnlockableRegistry.trailColors.get("mtaqua").getDescription() != null ? UnlockableRegistry.trailColors.get("mtaqua").getDescription() : "",
                    R.drawable.trail_aqua,
                    UnlockableType.MULTI_TRAIL_COLOR,
                    new GiftActionHandler(15),
                    16
            ),
            new RatingGift(
                    1500,
                    (UnlockableRegistry.titles.get("ti16") != null ? UnlockableRegistry.titles.get("ti16").getValue() : null) + "\nTitle",
                    (UnlockableRegistry.titles.get("ti16") != null ? UnlockableRegistry.titles.get("ti16").getValue() : null) + "\nTitle",
                    null,
                    UnlockableType.TITLE,
                    new GiftActionHandler(16),
                    24
            ),
            new RatingGift(
                    1800,
                    "10 Gems",
                    "Receive 10 Gems",
                    R.drawable.gems_bucket,
                    UnlockableType.GEMS,
                    new GiftActionHandler(17),
                    16
            ),
            new RatingGift(
                    2100,
                    (UnlockableRegistry.trailColors.get("mtorange") != null ? UnlockableRegistry.trailColors.get("mtorange").getName() : null) + " Trail",
                    UnlockableRegistry.trailColors.get("mtorange") != null && UnlockableRegistry.trailColors.get("mtorange").getDescription() != null ? UnlockableRegistry.trailColors.get("mtorange").getDescription() : "",
                    R.drawable.trail_orange,
                    UnlockableType.MULTI_TRAIL_COLOR,
                    new GiftActionHandler(4),
                    16
            ),
            new RatingGift(
                    2400,
                    (UnlockableRegistry.titles.get("ti8") != null ? UnlockableRegistry.titles.get("ti8").getValue() : null) + "\nTitle",
                    (UnlockableRegistry.titles.get("ti8") != null ? UnlockableRegistry.titles.get("ti8").getValue() : null) + "\nTitle",
                    null,
                    UnlockableType.TITLE,
                    new GiftActionHandler(5),
                    24
            ),
            new RatingGift(
                    2700,
                    "300 Gold",
                    "Receive 300 Gold",
                    R.drawable.gold_bucket,
                    UnlockableType.GOLDS,
                    new GiftActionHandler(6),
                    16
            ),
            new RatingGift(
                    3000,
                    (UnlockableRegistry.cursors.get("mcalien") != null ? UnlockableRegistry.cursors.get("mcalien").getName() : null) + " Cursor",
                    UnlockableRegistry.cursors.get("mcalien") != null && UnlockableRegistry.cursors.get("mcalien").getDescription() != null ? UnlockableRegistry.cursors.get("mcalien").getDescription() : "",
                    R.drawable.cursor_alien,
                    UnlockableType.MULTI_CURSOR,
                    new GiftActionHandler(7),
                    16
            ),
            new RatingGift(
                    3300,
                    "20 Gems",
                    "Receive 20 Gems",
                    R.drawable.gems_barrel,
                    UnlockableType.GEMS,
                    new GiftActionHandler(8),
                    16
            ),
            new RatingGift(
                    3600,
                    (UnlockableRegistry.trailColors.get("mtblack") != null ? UnlockableRegistry.trailColors.get("mtblack").getName() : null) + " Trail",
                    UnlockableRegistry.trailColors.get("mtblack") != null && UnlockableRegistry.trailColors.get("mtblack").getDescription() != null ? UnlockableRegistry.trailColors.get("mtblack").getDescription() : "",
                    R.drawable.trail_black,
                    UnlockableType.MULTI_TRAIL_COLOR,
                    new GiftActionHandler(9),
                    16
            ),
            new RatingGift(
                    3900,
                    (UnlockableRegistry.titles.get("ti21") != null ? UnlockableRegistry.titles.get("ti21").getValue() : null) + "\nTitle",
                    (UnlockableRegistry.titles.get("ti21") != null ? UnlockableRegistry.titles.get("ti21").getValue() : null) + "\nTitle",
                    null,
                    UnlockableType.TITLE,
                    new GiftActionHandler(10),
                    24
            ),
            new RatingGift(
                    4200,
                    "500 Gold",
                    "Receive 500 Gold",
                    R.drawable.gold_wagon,
                    UnlockableType.GOLDS,
                    new GiftActionHandler(11),
                    16
            ),
            new RatingGift(
                    4500,
                    (UnlockableRegistry.titles.get("ti12") != null ? UnlockableRegistry.titles.get("ti12").getValue() : null) + "\nTitle",
                    (UnlockableRegistry.titles.get("ti12") != null ? UnlockableRegistry.titles.get("ti12").getValue() : null) + "\nTitle",
                    null,
                    UnlockableType.TITLE,
                    new GiftActionHandler(12),
                    24
            ),
            new RatingGift(
                    4800,
                    "40 Gems",
                    "Receive 40 Gems",
                    R.drawable.gems_mountain,
                    UnlockableType.GEMS,
                    new GiftActionHandler(13),
                    16
            )
    );

}
