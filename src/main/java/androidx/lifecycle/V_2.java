package androidx.lifecycle;

import dev.evtavo.type_racer.model.PlayerSingleton;

/**
 * The app's currencies manager (kept under the name its callers use): q adds gems and r adds gold
 * to the player, then saves it, which also updates the displayed gold and gems.
 */
public final class V_2 {
    public final int kind;

    public V_2(int kind) {
        this.kind = kind;
    }

    public static void q(int gems) {
        PlayerSingleton.INSTANCE.getPlayer().setGems(PlayerSingleton.INSTANCE.getPlayer().getGems() + gems);
        PlayerSingleton.INSTANCE.savePlayer();
    }

    public static void r(int gold) {
        PlayerSingleton.INSTANCE.getPlayer().setGold(PlayerSingleton.INSTANCE.getPlayer().getGold() + gold);
        PlayerSingleton.INSTANCE.savePlayer();
    }
}
