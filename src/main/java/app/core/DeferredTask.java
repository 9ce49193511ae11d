/*
 * Runs a deferred step chosen by kind against owner; only kind 10 does anything, hiding the play
 * page's shimmer.
 */
package app.core;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.callbacks.ProfileFragment;

/**
 * Runnable posted for later. Kind 10 ends the play page shimmer.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object owner;

    public DeferredTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                ShimmerFrameLayout shimmer = ((ProfileFragment) this.owner).shimmerLayout;
                // The layout field can be null, so the step is skipped rather than failing.
                if (shimmer != null) {
                    shimmer.hideShimmer();
                }
                return;
        }
    }
}
