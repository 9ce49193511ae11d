package app.callbacks;

import android.view.View;

import basics.KotlinUnit;
import fragment.BaseFragment;
import functions.BinaryFunction;
import resume.ResumeHandle;
import scope.LaunchScope;
import app.cosmetic.preview.SoundPlayer;
import suspend.SuspendBlock;
import suspension.SuspendState;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.measurement.J1_2;

import dev.evtavo.type_racer.SettingsFragment;

/**
 * Coroutine body for two fragments. Type 0 belongs to the profile screen and any other value to
 * the settings screen.
 */
public final class DelayedUiCoroutine extends SuspendBlock implements BinaryFunction {
    public final int type;

    public final BaseFragment owner;

    public DelayedUiCoroutine(BaseFragment fragment, ResumeHandle continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Each call builds a fresh instance through create and runs it once; this instance
                // is never resumed itself.
                DelayedUiCoroutine coroutine = (DelayedUiCoroutine) create((LaunchScope) obj, (ResumeHandle) obj2);
                KotlinUnit unit = KotlinUnit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                DelayedUiCoroutine coroutine2 = (DelayedUiCoroutine) create((LaunchScope) obj, (ResumeHandle) obj2);
                KotlinUnit unit2 = KotlinUnit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        switch (this.type) {
            case 0:
                return new DelayedUiCoroutine((ProfileFragment) this.owner, continuation, 0);
            default:
                return new DelayedUiCoroutine((SettingsFragment) this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        BaseFragment fragment = this.owner;
        switch (this.type) {
            case 0:
                {
                    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                    J1_2.q(obj);
                    ProfileFragment profileFragment = (ProfileFragment) fragment;
                    ShimmerFrameLayout shimmer = profileFragment.shimmerLayout;
                    if (shimmer != null) {
                        shimmer.b();
                    }
                    View shimmerView = profileFragment.shimmerLayout;
                    if (shimmerView != null) {
                        // The shimmer is started, then the hide task is posted to run after 6000
                        // ms.
                        shimmerView.postDelayed(profileFragment.hideShimmerTask, 6000L);
                    }
                    return unit;
                }
            default:
                {
                    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                    J1_2.q(obj);
                    SoundPlayer soundPlayer = SoundPlayer.INSTANCE;
                    // Sound playback is initialized with the settings fragment's context, so that
                    // fragment must be attached here.
                    SoundPlayer.initialize(((SettingsFragment) fragment).requireContext());
                    return unit;
                }
        }
    }
}
