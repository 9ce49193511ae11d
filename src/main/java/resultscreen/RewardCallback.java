package resultscreen;

import app.ui.progress.UnlockRegistry;

import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.multiresult.MultiResultFragment;

import rewards.RewardGranter;

/**
 * Grants the multiplayer result screen's rewards to the player: kind 0 the new level's gift, kind 1
 * a rating gift. Items go through the screen's UnlockRegistry, which reports them back to the
 * screen for the unlock notice.
 */
public final class RewardCallback implements RewardGranter {
    public final MultiResultFragment fragment;
    public final int kind;

    public RewardCallback(MultiResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void addGold(int amount) {
        // amount is added as given, with no bound check, so a negative amount subtracts. The
        // player is saved before the display is refreshed.
        PlayerSingleton.player.setGold(PlayerSingleton.player.getGold() + amount);
        PlayerSingleton.INSTANCE.savePlayer();
        // The displayed value is read after the add, so it shows the new total.
        PlayerSingleton.INSTANCE.updateDisplayedGold(PlayerSingleton.player.getGold());
    }

    @Override
    public final void addGems(int amount) {
        PlayerSingleton.player.setGems(PlayerSingleton.player.getGems() + amount);
        PlayerSingleton.INSTANCE.savePlayer();
        PlayerSingleton.INSTANCE.updateDisplayedGems(PlayerSingleton.player.getGems());
    }

    @Override
    public final void unlockItem(String id) {
        // Bit 4 saves the player after the unlock.
        UnlockRegistry.unlock(this.fragment.unlockableManager, id, 4);
    }
}
