/*
 * When a daily gift row is tapped, invoke casts the stored target to DailyLoginFragment and
 * launches a CoroutineTask for that fragment and gift, returning at once while the claim runs as a
 * coroutine.
 */
package handlers;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.CoroutineTask;
import app.fenvelin.DailyGift;

import dev.evtavo.type_racer.dailygift.DailyLoginFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Row click of the daily gift list; kind 6 claims the tapped gift for the DailyLoginFragment
 * target (CoroutineTask's claim, its default kind).
 */
public final class RewardClickListener implements Function1<DailyGift, Unit> {
    public final int kind;
    public final Object target;

    public RewardClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(DailyGift gift) {
        // target must be a DailyLoginFragment; any other object fails here with a
        // ClassCastException.
        DailyLoginFragment fragment = (DailyLoginFragment) this.target;
        // The scope belongs to the fragment's view lifecycle, so the task is cancelled when the
        // view is destroyed; getViewLifecycleOwner throws if the fragment has no view, so taps
        // must only arrive while the list is shown.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (Function2) new CoroutineTask(fragment, gift, 12));
        return Unit.INSTANCE;
    }
}
