/*
 * Holds one gift tied to a level number, with display text, an image resource, an unlockable type
 * and the function that grants it. Equality, hashing and the text form cover every field, and the
 * text form adds a constant isClaimed of false.
 */
package app.fenvelin;

import app.core.HashCodes;

import dev.evtavo.type_racer.fenvelin.models.UnlockableType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class LevelGift {

  /**
   * Level number; GiftCatalog passes values from 5 to 50.
   */
  public final int level;

  public final String itemName;
  public final String description;
  public final Integer imageResId;
  public final UnlockableType type;

  /**
   * Compared through its own equals. Two gifts holding different GiftActionHandler instances with
   * the same id are therefore unequal, because that class keeps Object identity.
   */
  public final Function1<Object, Object> rewardAction;

  public LevelGift(int level, String itemName, String description, Integer imageResId, UnlockableType type, Function1<Object, Object> rewardAction) {
    // itemName and type must be non-null. description may be null, and both equals and hashCode
    // allow that.
    Intrinsics.checkNotNullParameter(itemName, "itemName");
    Intrinsics.checkNotNullParameter(type, "type");
    this.level = level;
    this.itemName = itemName;
    this.description = description;
    this.imageResId = imageResId;
    this.type = type;
    this.rewardAction = rewardAction;
  }


  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof LevelGift) {
        LevelGift other = (LevelGift) o;
        if (this.level == other.level && Intrinsics.areEqual(this.itemName, other.itemName) && Intrinsics.areEqual(this.description, other.description) && this.imageResId.equals(other.imageResId) && this.type == other.type && this.rewardAction.equals(other.rewardAction)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int h = HashCodes.mix(this.level * 31, 31, this.itemName);
    String str = this.description;
    int hashCode = (h + (str == null ? 0 : str.hashCode())) * 31;
    // 1237 is the hash of the always-false isClaimed flag
    return this.rewardAction.hashCode() + (this.type.hashCode() + ((this.imageResId.hashCode() + hashCode) * 31 + 1237) * 31) * 31;
  }

  @Override
  public final String toString() {
    return "LevelGift(level=" + this.level + ", itemName=" + this.itemName + ", description=" + this.description + ", imageResId=" + this.imageResId + ", isClaimed=false, type=" + this.type + ", rewardAction=" + this.rewardAction + ")";
  }
}
