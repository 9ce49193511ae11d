/*
 * Maps an integer id to a single grant on a RewardGranter, giving gold, gems or an item unlocked
 * by key, in the Function1<Object, Object> shape that DailyGift.rewardAction holds. Each call
 * grants afresh; nothing here records that an id was already used, so invoking the same instance
 * twice repeats its grant.
 */
package app.fenvelin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rewards.RewardGranter;

/** Reward actions for daily gifts, chosen by id; each receives a RewardGranter and returns Unit. */
public final class DailyGiftRewardAction implements Function1<Object, Object> {
  /**
   * Fixed at construction and the only input to the choice; for example, 0 gives 180 gold, 1 gives
   * 50 gems and 3 unlocks mtviolet.
   */
  public final int actionId;

  public DailyGiftRewardAction(int actionId) {
    this.actionId = actionId;
  }

  /**
   * Grants one reward chosen only by actionId. Several ids grant the same reward, such as 500 gold
   * for ids 2 and 20.
   */
  @Override
  public final Object invoke(Object o) {
    // The cast rejects any argument that is not a RewardGranter with ClassCastException, so
    // nothing is granted in that case.
    RewardGranter granter = (RewardGranter) o;
    switch (actionId) {
      case 0:
        granter.addGold(180);
        break;
      case 1:
        granter.addGems(50);
        break;
      case 2:
        granter.addGold(500);
        break;
      case 3:
        granter.unlockItem("mtviolet");
        break;
      case 4:
        granter.addGold(70);
        break;
      case 5:
        granter.addGems(10);
        break;
      case 6:
        granter.addGold(100);
        break;
      case 7:
        granter.unlockItem("mcknight");
        break;
      case 8:
        granter.addGold(120);
        break;
      case 9:
        granter.addGems(15);
        break;
      case 10:
        granter.addGold(150);
        break;
      case 11:
        granter.addGems(20);
        break;
      case 12:
        granter.addGold(200);
        break;
      case 13:
        granter.addGold(220);
        break;
      case 14:
        granter.addGems(25);
        break;
      case 15:
        granter.addGold(220);
        break;
      case 16:
        granter.addGold(240);
        break;
      case 17:
        granter.addGems(30);
        break;
      case 18:
        granter.addGold(250);
        break;
      case 19:
        granter.unlockItem("fe_multi");
        break;
      case 20:
        granter.addGold(500);
        break;
      case 21:
        granter.unlockItem("ti9");
        break;
      case 22:
        granter.addGold(700);
        break;
      case 23:
        granter.unlockItem("ti10");
        break;
      case 24:
        granter.addGems(100);
        break;
      case 25:
        granter.addGold(1000);
        break;
      case 26:
        granter.unlockItem("ti11");
        break;
      case 27:
        granter.addGems(200);
        break;
      case 28:
        granter.unlockItem("mcbee");
        break;
      // Ids outside 0 to 28, negatives included, all unlock ti13 instead of adding currency.
      default:
        granter.unlockItem("ti13");
        break;
    }
    // Returning Unit.INSTANCE fulfils Function1's contract; the result carries no information.
    return Unit.INSTANCE;
  }
}
