package app.cosmetic.preview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the suspended state of runIntro so it can resume it later.
 */
public final class SuspendStepContinuation extends ContinuationImpl {
    public final GameEngine owner;
    public long timestamp;
    public long duration;
    public Object result;
    public int suspendFlags;
    public Object pending;
    public int stateFlags;

    public SuspendStepContinuation(GameEngine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks the call as a resumption; runIntro is reentered with a zero argument.
        this.suspendFlags |= 0x80000000;
        return GameEngine.runIntro(owner, 0L, this);
    }
}
