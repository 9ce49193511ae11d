package m6;

import kotlin.Unit;

/** The Unit value returned by the reward actions. */
public final class l_2 {
    public static final Unit a = Unit.INSTANCE;

    private l_2() {
    }
}
