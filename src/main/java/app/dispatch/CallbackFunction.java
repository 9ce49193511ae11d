package app.dispatch;

import dev.evtavo.type_racer.GameClassicFragment;
import dev.evtavo.type_racer.GameMultiFragment;
import dev.evtavo.type_racer.dailygift.DailyLoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/* Out of the build: imports of the library code kept in comments below.
import collections.BaseCollection;
import core.KotlinUnit;
import coroutines.JobHandle;
import coroutines.JobScope;
import fragmentnav.EntryObserver;
import fragmentnav.FragmentScreenNavigator;
import navigation.UnlockableItem2;
import text.MatchedText;
import values.ValueSource;
*/

/**
 * Callback that runs one of several actions chosen by kind. The payload must have the type the
 * chosen kind casts it to.
 */
public final class CallbackFunction implements Function1<Object, Unit> {
    public final int kind;
    public final Object payload;

    /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    /**
     * The job scope argument is not kept; this constructor always builds kind 2.
     */
    /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    public CallbackFunction(JobHandle jobHandle, JobScope jobScope) {
        this.kind = 2;
        this.payload = jobHandle;
    }
    */

    @Override
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
            case 0:
                return ((ValueSource) this.payload).get();
            case 1:
                return ((MatchedText) this.payload).valueAt((Integer) obj);
            case 2:
                ((JobHandle) this.payload).finish(null);
                return KotlinUnit.INSTANCE;
            */
            case 3:
                ((GameClassicFragment) this.payload).showNavigationDialog();
                return Unit.INSTANCE;
            case 4:
                ((GameMultiFragment) this.payload).navigateFromGame();
                return Unit.INSTANCE;
            default:
                ((DailyLoginFragment) this.payload).goToNextDestination();
                return Unit.INSTANCE;
            /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
            case 6:
                // An element that is the collection itself prints as "(this Collection)" instead
                // of recursing.
                return obj == ((BaseCollection) this.payload) ? "(this Collection)" : String.valueOf(obj);
            default:
                // Kinds 7 and above create an observer for the given entry.
                FragmentScreenNavigator navigator = (FragmentScreenNavigator) this.payload;
                UnlockableItem2 entry = (UnlockableItem2) obj;
                return new EntryObserver(navigator, entry);
            */
        }
    }

    public CallbackFunction(int r2, Object payload) {
        this.kind = r2;
        this.payload = payload;
    }
}
