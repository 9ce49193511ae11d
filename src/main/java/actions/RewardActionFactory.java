/*
 * Maps a challenge kind to one fixed reward and applies it to the RewardGranter passed to invoke,
 * acting as a Kotlin one-argument function. Kinds 2 and 3 return before the argument is touched,
 * so for them it need not be a granter. Every other kind casts it and makes exactly one grant: an
 * amount of gold or gems, or one unlocked item.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rewards.RewardGranter;

/**
 * Challenge rewards chosen by kind (see ChallengeManager); each receives the RewardGranter.
 */
public final class RewardActionFactory implements Function1 {
    /**
     * Set once. A kind with no case of its own, including 0, 1 and any above 27, falls to the
     * default of 50 gold.
     */
    public final int kind;

    public RewardActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 2 and 3: the classic and multiplayer result screens' back press, which is swallowed
        // (the screen is left through its buttons).
        if (this.kind == 2 || this.kind == 3) {
            return kotlin.Unit.INSTANCE;
        }
        // The cast comes after the early return, so the back-press kinds may be passed any value,
        // even null.
        RewardGranter granter = (RewardGranter) value;
        switch (this.kind) {
            case 4:
                granter.addGold(30);
                break;
            case 5:
                granter.addGold(60);
                break;
            case 6:
                granter.addGold(40);
                break;
            case 7:
                granter.addGems(20);
                break;
            // Kinds 8 and 18 unlock an item by its id string instead of adding currency.
            case 8:
                granter.unlockItem("ti18");
                break;
            case 9:
                granter.addGold(60);
                break;
            case 10:
                granter.addGold(50);
                break;
            case 11:
                granter.addGold(65);
                break;
            case 12:
                granter.addGold(150);
                break;
            case 13:
                granter.addGold(200);
                break;
            case 14:
                granter.addGold(65);
                break;
            case 15:
                granter.addGems(10);
                break;
            case 16:
                granter.addGold(50);
                break;
            case 17:
                granter.addGold(70);
                break;
            case 18:
                granter.unlockItem("ti4");
                break;
            case 19:
                granter.addGold(250);
                break;
            case 20:
                granter.addGems(50);
                break;
            case 21:
                granter.addGold(70);
                break;
            case 22:
                granter.addGold(50);
                break;
            case 23:
                granter.addGold(75);
                break;
            case 24:
                granter.addGold(350);
                break;
            case 25:
                granter.addGold(400);
                break;
            case 26:
                granter.addGold(100);
                break;
            case 27:
                granter.addGems(20);
                break;
            default:
                granter.addGold(50);
                break;
        }
        // Each granting kind reaches this return after exactly one call on the granter.
        return Unit.INSTANCE;
    }
}
