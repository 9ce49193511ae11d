package app.cosmetic.preview;

import async.PendingTask;
import coroutines.ContinuationBase;

/**
 * Saves the suspended state of runStep so it can resume it later.
 */
public final class SuspendStepContinuation extends ContinuationBase {
    public final GameEngine owner;
    public long timestamp;
    public long duration;
    public Object result;
    public int suspendFlags;
    public PendingTask pending;
    public int stateFlags;

    public SuspendStepContinuation(GameEngine owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        // The high bit marks the call as a resumption; runStep is reentered with a zero argument.
        this.suspendFlags |= 0x80000000;
        return GameEngine.runStep(owner, 0L, this);
    }
}
