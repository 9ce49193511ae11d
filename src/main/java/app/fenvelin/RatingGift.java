/*
 * Holds one gift tied to a rating value, with the same fields as LevelGift except that imageResId
 * may be null. The constructor's mask can force the image to null, and equals and hashCode accept
 * a null image.
 */
package app.fenvelin;

import app.core.HashCodes;

import dev.evtavo.type_racer.fenvelin.models.UnlockableType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class RatingGift {

  public final int rating;

  public final String itemName;
  public final String description;
  public final Integer imageResId;
  public final UnlockableType type;

  public final Function1<Object, Object> rewardAction;

  /**
   * Only the 8 bit of the mask is read; other bits have no effect. For example, mask 8 with
   * imageResId 42 stores null, while mask 0 or 7 keeps 42.
   */
  public RatingGift(int rating, String itemName, String description, Integer imageResId, UnlockableType type, Function1<Object, Object> rewardAction, int mask) {
    // bit 8 of the mask marks imageResId as left at its default
    imageResId = (mask & 8) != 0 ? null : imageResId;
    Intrinsics.checkNotNullParameter(itemName, "itemName");
    Intrinsics.checkNotNullParameter(type, "type");
    this.rating = rating;
    this.itemName = itemName;
    this.description = description;
    this.imageResId = imageResId;
    this.type = type;
    this.rewardAction = rewardAction;
  }


  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof RatingGift) {
        RatingGift ratingGift = (RatingGift) o;
        // imageResId is compared with areEqual, so two gifts with null images match when their
        // other fields do.
        if (this.rating == ratingGift.rating && Intrinsics.areEqual(this.itemName, ratingGift.itemName) && Intrinsics.areEqual(this.description, ratingGift.description) && Intrinsics.areEqual(this.imageResId, ratingGift.imageResId) && this.type == ratingGift.type && this.rewardAction.equals(ratingGift.rewardAction)) {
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
    int h = HashCodes.mix(this.rating * 31, 31, this.itemName);
    String str = this.description;
    int hashCode = (h + (str == null ? 0 : str.hashCode())) * 31;
    // A null image adds 0 to the hash, just as a null description does above.
    Integer num = this.imageResId;
    // 1237 is the hash of the always-false isClaimed flag
    return this.rewardAction.hashCode() + (this.type.hashCode() + ((hashCode + (num != null ? num.hashCode() : 0)) * 31 + 1237) * 31) * 31;
  }

  @Override
  public final String toString() {
    // isClaimed is printed as the literal false; no field backs it.
    return "RatingGift(rating=" + this.rating + ", itemName=" + this.itemName + ", description=" + this.description + ", imageResId=" + this.imageResId + ", isClaimed=false, type=" + this.type + ", rewardAction=" + this.rewardAction + ")";
  }
}
