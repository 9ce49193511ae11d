package app.fenvelin;

import app.core.HashCodes;

import dev.evtavo.type_racer.fenvelin.models.UnlockableType;
import kotlin.jvm.functions.Function1;

/**
 * Represents a single daily reward that a player can claim.
 */
public final class DailyGift {
  /** The day number for this reward. */
  public final int day;
  /** The display name of the reward item. */
  public final String itemName;
  /** A brief description of the reward. */
  public final String description;
  /** The drawable resource ID for the item's icon. */
  public final Integer imageResId;
  /** The category of the reward. */
  public final UnlockableType type;
  /** A function that gets executed to grant the reward to the player. */
  public final Function1<Object, Object> rewardAction;

  /**
   * All values are fixed once built. There is no claimed flag stored here, so claim state has to
   * be tracked outside this object.
   */
  public DailyGift(
      final int day,
      final String itemName,
      final String description,
      Integer imageResId,
      final UnlockableType type,
      final Function1<Object, Object> rewardAction) {
    this.day = day;
    this.itemName = itemName;
    this.description = description;
    this.imageResId = imageResId;
    this.type = type;
    this.rewardAction = rewardAction;
  }

  @Override
  public final boolean equals(Object o) {
    // Compares fields with equals on the objects themselves, so a null itemName, description,
    // imageResId or rewardAction throws instead of returning false.
    if (this != o) {
      if (o instanceof DailyGift) {
        DailyGift other = (DailyGift) o;
        // imageResId is a boxed Integer and is compared by value, not by reference.
        if (day == other.day && itemName.equals(other.itemName) && description.equals(other.description)
            && imageResId.equals(other.imageResId) && type == other.type
            && rewardAction.equals(other.rewardAction)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Mirrors equals by hashing the same fields in order. A null imageResId, type or rewardAction
    // throws here too.
    int result = HashCodes.mix(HashCodes.mix(day * 31, 31, itemName), 31, description);
    // 1237 is the hash of the always-false isClaimed flag
    result = ((imageResId.hashCode() + result) * 31 + 1237) * 31;
    result = (type.hashCode() + result) * 31;
    return rewardAction.hashCode() + result;
  }

  @Override
  public final String toString() {
    // isClaimed is always printed as false, matching the constant folded into hashCode.
    return "DailyGift(day=" + day + ", itemName=" + itemName + ", description=" + description + ", imageResId="
        + imageResId + ", isClaimed=false, type=" + type + ", rewardAction=" + rewardAction + ")";
  }
}
