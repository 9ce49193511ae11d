/*
 * Holds resumption state for SoundPlayer.loadBots. resumeStep stores the incoming result and sets
 * the high bit of resultFlags. It then reenters loadBots with null arguments, passing itself as
 * the continuation.
 */
package app.cosmetic.preview;

import android.content.Context;

import coroutines.ContinuationBase;

public final class LoadBotsContinuation extends ContinuationBase {
    public final SoundPlayer owner;
    public Object result;
    public int resultFlags;
    public Context context;

    public LoadBotsContinuation(SoundPlayer owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        this.resultFlags |= 0x80000000;
        return owner.loadBots(null, null, this);
    }
}
