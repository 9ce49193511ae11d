package app.fenvelin;

import dev.evtavo.type_racer.model.PlayerSingleton;

/**
 * The app's currencies manager: addGems and addGold add to the player, then save it, which also
 * updates the displayed gold and gems.
 */
public final class CurrenciesManager {
    public final int kind;

    public CurrenciesManager(int kind) {
        this.kind = kind;
    }

    /**
     * A negative amount subtracts. The sum is not bounded here, and plain int addition wraps past
     * Integer.MAX_VALUE.
     */
    public static void addGems(int gems) {
        PlayerSingleton.INSTANCE.getPlayer().setGems(PlayerSingleton.INSTANCE.getPlayer().getGems() + gems);
        // Save after every change so the new total is persisted and shown.
        PlayerSingleton.INSTANCE.savePlayer();
    }

    /**
     * Same rules as addGems: a negative amount subtracts and the sum is unbounded.
     */
    public static void addGold(int gold) {
        PlayerSingleton.INSTANCE.getPlayer().setGold(PlayerSingleton.INSTANCE.getPlayer().getGold() + gold);
        PlayerSingleton.INSTANCE.savePlayer();
    }
}
