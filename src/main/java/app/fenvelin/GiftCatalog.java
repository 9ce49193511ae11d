/*
 * Builds, once at class load, a fixed list of fourteen LevelGift entries ordered by ascending
 * level from 5 to 50. Cursor, trail and title entries take their names and descriptions from the
 * cursor, title and trail-colour maps of UnlockableRegistry, looked up by key. Gem, gold and
 * feature entries use literal text. Each entry carries a reward action: either a
 * GiftActionHandler, whose id picks the grant, or a DailyGiftRewardAction with its own id.
 */
package app.fenvelin;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.fenvelin.models.MultiCursors;
import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor;
import dev.evtavo.type_racer.fenvelin.models.Title;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;

import java.util.List;
import java.util.Map;
import kotlin.collections.ArraysKt;

public abstract class GiftCatalog {
  /**
   * Raw List of LevelGift, set only by the static block below; the order of the array at the end
   * is the order callers see.
   */
  public static final List gifts;

  static {
    // Shared images: gemsImage serves the 100 and 200 gem gifts, goldImage the 700 and 1000 gold
    // gifts, and titleImage every title gift.
    Integer gemsImage = R.drawable.gems_mountain;
    Integer goldImage = R.drawable.gold_wagon;
    Integer titleImage = R.drawable.gold;
    // The registry maps are read raw, and each value is cast to its model type at lookup; a
    // missing key gives null, which each entry below handles on its own.
    Map cursors = (Map) UnlockableRegistry.cursors;
    Map titles = (Map) UnlockableRegistry.titles;
    Map trailColors = (Map) UnlockableRegistry.trailColors;

    LevelGift multiplayer = new LevelGift(5, "Multiplayer Mode", "Multiplayer Mode", R.drawable.ic_button_multi, UnlockableType.FEATURE, new DailyGiftRewardAction(19));

    // Each cursor or trail entry looks its key up twice, once for the name and once for the
    // description.
    MultiCursors bee = (MultiCursors) cursors.get("mcbee");
    String beeName = (bee != null ? bee.getName() : null) + " Cursor";
    MultiCursors beeInfo = (MultiCursors) cursors.get("mcbee");
    String beeDescription;
    // A missing entry or a null description falls back to the empty string, so this gift's
    // description is never null.
    if (beeInfo == null || (beeDescription = beeInfo.getDescription()) == null) {
      beeDescription = "";
    }
    LevelGift beeCursor = new LevelGift(10, beeName, beeDescription, R.drawable.cursor_bee, UnlockableType.MULTI_CURSOR, new DailyGiftRewardAction(28));

    Title title13 = (Title) titles.get("ti13");
    // For titles the name and the description are built the same way, so both read as the title
    // value, a newline and the word Title.
    String title13Name = (title13 != null ? title13.getValue() : null) + "\nTitle";
    Title title13Info = (Title) titles.get("ti13");
    String title13Description = (title13Info != null ? title13Info.getValue() : null) + "\nTitle";
    LevelGift title13Gift = new LevelGift(13, title13Name, title13Description, titleImage, UnlockableType.TITLE, new DailyGiftRewardAction(29));

    MultiTrailColor pink = (MultiTrailColor) trailColors.get("mtpink");
    String pinkName = (pink != null ? pink.getName() : null) + " Trail";
    MultiTrailColor pinkInfo = (MultiTrailColor) trailColors.get("mtpink");
    String pinkDescription;
    if (pinkInfo == null || (pinkDescription = pinkInfo.getDescription()) == null) {
      pinkDescription = "";
    }
    // GiftActionHandler id 0 unlocks the same key, mtpink, that this entry reads its name from.
    LevelGift pinkTrail = new LevelGift(16, pinkName, pinkDescription, R.drawable.trail_pink, UnlockableType.MULTI_TRAIL_COLOR, new GiftActionHandler(0));

    // GiftActionHandler id 1 adds 50 gems, matching the label.
    LevelGift gems50 = new LevelGift(20, "50 Gems", "Receive 50 Gems", R.drawable.gems_barrel, UnlockableType.GEMS, new GiftActionHandler(1));

    MultiCursors spaceman = (MultiCursors) cursors.get("mcspaceman");
    String spacemanName = (spaceman != null ? spaceman.getName() : null) + " Cursor";
    MultiCursors spacemanInfo = (MultiCursors) cursors.get("mcspaceman");
    String spacemanDescription;
    if (spacemanInfo == null || (spacemanDescription = spacemanInfo.getDescription()) == null) {
      spacemanDescription = "";
    }
    // GiftActionHandler id 2 unlocks mcspaceman, the key looked up above.
    LevelGift spacemanCursor = new LevelGift(23, spacemanName, spacemanDescription, R.drawable.cursor_spaceman, UnlockableType.MULTI_CURSOR, new GiftActionHandler(2));

    LevelGift gold500 = new LevelGift(26, "500 Gold", "Receive 500 Gold", R.drawable.gold_bucket, UnlockableType.GOLDS, new DailyGiftRewardAction(20));

    Title title9 = (Title) titles.get("ti9");
    String title9Name = (title9 != null ? title9.getValue() : null) + "\nTitle";
    Title title9Info = (Title) titles.get("ti9");
    String title9Description = (title9Info != null ? title9Info.getValue() : null) + "\nTitle";
    LevelGift title9Gift = new LevelGift(30, title9Name, title9Description, titleImage, UnlockableType.TITLE, new DailyGiftRewardAction(21));

    LevelGift gold700 = new LevelGift(33, "700 Gold", "Receive 700 Gold", goldImage, UnlockableType.GOLDS, new DailyGiftRewardAction(22));

    Title title10 = (Title) titles.get("ti10");
    String title10Name = (title10 != null ? title10.getValue() : null) + "\nTitle";
    Title title10Info = (Title) titles.get("ti10");
    String title10Description = (title10Info != null ? title10Info.getValue() : null) + "\nTitle";
    LevelGift title10Gift = new LevelGift(36, title10Name, title10Description, titleImage, UnlockableType.TITLE, new DailyGiftRewardAction(23));

    LevelGift gems100 = new LevelGift(40, "100 Gems", "Receive 100 Gems", gemsImage, UnlockableType.GEMS, new DailyGiftRewardAction(24));
    LevelGift gold1000 = new LevelGift(43, "1000 Gold", "Receive 1000 Gold", goldImage, UnlockableType.GOLDS, new DailyGiftRewardAction(25));

    Title title11 = (Title) titles.get("ti11");
    String title11Name = (title11 != null ? title11.getValue() : null) + "\nTitle";
    Title title11Info = (Title) titles.get("ti11");
    String title11Description = (title11Info != null ? title11Info.getValue() : null) + "\nTitle";
    LevelGift title11Gift = new LevelGift(46, title11Name, title11Description, titleImage, UnlockableType.TITLE, new DailyGiftRewardAction(26));

    // Fourteen gifts at levels 5, 10, 13, 16, 20, 23, 26, 30, 33, 36, 40, 43, 46 and 50; the last
    // one is built inline.
    gifts = ArraysKt.asList(new LevelGift[]{multiplayer, beeCursor, title13Gift, pinkTrail, gems50, spacemanCursor, gold500, title9Gift, gold700, title10Gift, gems100, gold1000, title11Gift, new LevelGift(50, "200 Gems", "Receive 200 Gems", gemsImage, UnlockableType.GEMS, new DailyGiftRewardAction(27))});
  }
}
