/*
 * Whenever invoked, adds 85 gold through the given granter whatever the kind value, and returns
 * Unit.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rewards.RewardGranter;

/** Challenge reward: kind 1 grants 85 gold (c40). */
public final class CoinRewardAction implements Function1 {
    public final int kind;

    public CoinRewardAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ((RewardGranter) value).addGold(85);
        return Unit.INSTANCE;
    }
}
