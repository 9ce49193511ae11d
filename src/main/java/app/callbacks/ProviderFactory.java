package app.callbacks;

import app.ui.progress.LevelAdapter;
import app.ui.progress.UnlockAdapter;
import app.fenvelin.GiftActionHandler;
import dev.evtavo.type_racer.model.PlayerSingleton;
import factory.InitializerBuilder;
import functions.ValueProvider;
import runtime.ClassLookup;
import savedstate.HandlesViewModel;

/**
 * Creates the value chosen by the selector given at construction. Player values are read each time
 * create is called, not when the factory is built.
 */
public final class ProviderFactory implements ValueProvider {
    public final int switchingField;

    public ProviderFactory(int i) {
        this.switchingField = i;
    }

    @Override
    public final Object create() {
        switch (this.switchingField) {
            case 0:
                return new UnlockAdapter(PlayerSingleton.INSTANCE.getPlayer().getRating());
            case 1:
                return new LevelAdapter(PlayerSingleton.INSTANCE.getPlayer().getLevel());
            case 2:
                return PlayerSingleton.createPrimary();
            case 3:
                return PlayerSingleton.createSecondary();
            case 4:
                return PlayerSingleton.createTertiary();
            case 5:
                return new androidx.lifecycle.S_2();
            // Any selector other than 0 to 5 builds this initializer set.
            default:
                InitializerBuilder builder = new InitializerBuilder(12);
                builder.addInitializer(ClassLookup.kotlinClassOf(HandlesViewModel.class), new GiftActionHandler(27));
                return builder.build();
        }
    }
}
