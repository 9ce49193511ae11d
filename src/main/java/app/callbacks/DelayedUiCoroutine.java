/*
 * A Kotlin suspend lambda that runs one piece of fragment UI setup, picked by type. Type 0 starts
 * the ProfileFragment shimmer and schedules it to be hidden; any other type initializes
 * SoundPlayer with the SettingsFragment's context. invoke builds a fresh instance through create
 * and runs invokeSuspend on it at once. The body has no suspension point, so it finishes within
 * that first call.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.cosmetic.preview.SoundPlayer;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import dev.evtavo.type_racer.SettingsFragment;

public final class DelayedUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int type;

    /**
     * Cast to ProfileFragment or SettingsFragment according to type, so the two must match or the
     * casts throw ClassCastException.
     */
    public final Fragment owner;

    public DelayedUiCoroutine(Fragment fragment, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Both branches do the same thing: create a copy bound to the given continuation,
                // run it with Unit, and return Unit.
                DelayedUiCoroutine coroutine = (DelayedUiCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                DelayedUiCoroutine coroutine2 = (DelayedUiCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                // The copy keeps this owner and type; only the continuation is new.
                return new DelayedUiCoroutine((ProfileFragment) this.owner, continuation, 0);
            default:
                return new DelayedUiCoroutine((SettingsFragment) this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.owner;
        switch (this.type) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the value it was resumed with is a failed Result.
                    ResultKt.throwOnFailure(obj);
                    ProfileFragment profileFragment = (ProfileFragment) fragment;
                    ShimmerFrameLayout shimmer = profileFragment.shimmerLayout;
                    // shimmerLayout may be null, and then both the start and the delayed hide are
                    // skipped.
                    if (shimmer != null) {
                        shimmer.startShimmer();
                    }
                    View shimmerView = profileFragment.shimmerLayout;
                    if (shimmerView != null) {
                        // hideShimmerTask runs 6000 ms, that is 6 s, after the shimmer starts.
                        shimmerView.postDelayed(profileFragment.hideShimmerTask, 6000L);
                    }
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    SoundPlayer soundPlayer = SoundPlayer.INSTANCE;
                    SoundPlayer.initialize(((SettingsFragment) fragment).requireContext());
                    return unit;
                }
        }
    }
}
