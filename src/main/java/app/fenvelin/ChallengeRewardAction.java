/*
 * Turns an integer id into one fixed grant on a RewardGranter, so that ChallengeManager can give
 * each Challenge its reward as a Function1 instance built from a single int. The id alone picks
 * the grant; nothing is read from the Challenge itself, so its rewardType and rewardAmount are not
 * consulted here.
 */
package app.fenvelin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rewards.RewardGranter;

/** Reward actions for challenges, chosen by id; each receives a RewardGranter and returns Unit. */
public final class ChallengeRewardAction implements Function1<Object, Object> {
  /**
   * Read on each invoke and the only value that decides the grant; for example, 0 adds 3 gems and
   * 3 unlocks ti20.
   */
  public final int actionId;

  public ChallengeRewardAction(int actionId) {
    this.actionId = actionId;
  }

  @Override
  public final Object invoke(Object o) {
    // An argument that is not a RewardGranter fails here with ClassCastException before anything
    // is granted.
    RewardGranter granter = (RewardGranter) o;
    switch (actionId) {
      case 0:
        granter.addGems(3);
        break;
      case 1:
        granter.addGold(500);
        break;
      case 2:
        granter.addGold(500);
        break;
      case 3:
        granter.unlockItem("ti20");
        break;
      case 4:
        granter.unlockItem("ti14");
        break;
      case 5:
        granter.addGold(100);
        break;
      case 6:
        granter.unlockItem("ti5");
        break;
      case 7:
        granter.unlockItem("ti19");
        break;
      case 8:
        granter.addGold(50);
        break;
      case 9:
        granter.unlockItem("ti17");
        break;
      case 10:
        granter.addGold(30);
        break;
      case 11:
        granter.addGold(40);
        break;
      case 12:
        granter.addGold(50);
        break;
      case 13:
        granter.addGold(50);
        break;
      case 14:
        granter.addGold(50);
        break;
      case 15:
        granter.addGold(100);
        break;
      case 16:
        granter.addGems(15);
        break;
      case 17:
        granter.addGold(60);
        break;
      case 18:
        granter.addGold(50);
        break;
      case 19:
        granter.addGold(100);
        break;
      case 20:
        granter.addGold(260);
        break;
      case 21:
        granter.addGems(5);
        break;
      case 22:
        granter.addGems(35);
        break;
      case 23:
        granter.addGold(270);
        break;
      case 24:
        granter.addGold(280);
        break;
      case 25:
        granter.addGems(40);
        break;
      case 26:
        granter.addGold(300);
        break;
      case 27:
        granter.addGold(320);
        break;
      case 28:
        granter.addGems(45);
        break;
      // Any id not listed above, including negatives and values above 28, grants 340 gold.
      default:
        granter.addGold(340);
        break;
    }
    // Unit.INSTANCE fills Function1's return value; callers get nothing else back.
    return Unit.INSTANCE;
  }
}
