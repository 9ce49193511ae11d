package app.dispatch;

import dev.evtavo.type_racer.GameClassicFragment;
import dev.evtavo.type_racer.GameMultiFragment;
import dev.evtavo.type_racer.dailygift.DailyLoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that runs one of several actions chosen by kind. The payload must have the type the
 * chosen kind casts it to.
 */
public final class CallbackFunction implements Function1<Object, Unit> {
    public final int kind;
    public final Object payload;

    @Override
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 3:
                ((GameClassicFragment) this.payload).showNavigationDialog();
                return Unit.INSTANCE;
            case 4:
                ((GameMultiFragment) this.payload).navigateFromGame();
                return Unit.INSTANCE;
            default:
                ((DailyLoginFragment) this.payload).goToNextDestination();
                return Unit.INSTANCE;
        }
    }

    public CallbackFunction(int r2, Object obj) {
        this.kind = r2;
        this.payload = obj;
    }
}
