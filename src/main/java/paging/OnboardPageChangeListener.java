package paging;

import androidx.viewpager2.widget.ViewPager2;

import dev.evtavo.type_racer.onboarding.OnboardFragment;

/** Moves the onboarding dots with the selected page. */
public final class OnboardPageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final OnboardFragment fragment;

    /** dotCount is the number of dots (one per page). */
    public OnboardPageChangeListener(int dotCount, OnboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, the same index the adapter uses for PAGES.
        fragment.updateDots(position);
    }
}
