/*
 * Supplies the values for Kotlin lazy delegates, and the selector given at construction decides
 * what invoke builds: an UnlockAdapter over the player's rating for 0, a LevelAdapter over the
 * level for 1, displayed gold for 2, displayed gems for 3, and an avatar-change holder for 4 or
 * any other value.
 */
package app.callbacks;

import app.ui.progress.LevelAdapter;
import app.ui.progress.UnlockAdapter;
import dev.evtavo.type_racer.model.PlayerSingleton;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int switchingField;

    public ProviderFactory(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final Object invoke() {
        // Rating and level are read when invoke runs, not when the factory is made, and each call
        // builds a new object.
        switch (this.switchingField) {
            case 0:
                return new UnlockAdapter(PlayerSingleton.INSTANCE.getPlayer().getRating());
            case 1:
                return new LevelAdapter(PlayerSingleton.INSTANCE.getPlayer().getLevel());
            case 2:
                return PlayerSingleton.createDisplayedGold();
            case 3:
                return PlayerSingleton.createDisplayedGems();
            case 4:
            default:
                return PlayerSingleton.createAvatarChanged();
        }
    }
}
