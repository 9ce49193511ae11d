/*
 * A Runnable for a FenvelinFragment2: selector 0 works on dragonShimmer and dragonShimmerRunnable,
 * and any other value works on paladinShimmer and paladinShimmerRunnable.
 */
package app.callbacks;

import com.facebook.shimmer.ShimmerFrameLayout;

// Restarts one of the host's shimmers and schedules the matching task again after four seconds
public final class ShimmerStarter implements Runnable {
    public final int discriminator;
    public final FenvelinFragment2 host;

    public ShimmerStarter(FenvelinFragment2 fenvelinFragment2, int discriminator) {
        this.discriminator = discriminator;
        this.host = fenvelinFragment2;
    }

    @Override
    public final void run() {
        switch (this.discriminator) {
            case 0: {
                FenvelinFragment2 host = this.host;
                ShimmerFrameLayout shimmer = host.dragonShimmer;
                // A null field means nothing is started or posted, so the chain of posts stops
                // here.
                if (shimmer != null) {
                    host.dragonShimmer = shimmer;
                    shimmer.startShimmer();
                    // The delay is posted on the shimmer view itself, so removing callbacks from
                    // that view cancels it.
                    shimmer.postDelayed(host.dragonShimmerRunnable, 4000L);
                }
                return;
            }
            default: {
                FenvelinFragment2 host = this.host;
                ShimmerFrameLayout shimmer = host.paladinShimmer;
                if (shimmer != null) {
                    host.paladinShimmer = shimmer;
                    shimmer.startShimmer();
                    shimmer.postDelayed(host.paladinShimmerRunnable, 4000L);
                }
                return;
            }
        }
    }
}
