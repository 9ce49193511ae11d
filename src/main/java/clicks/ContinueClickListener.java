/*
 * Moves the onboarding pager forward one page per call, and on the last page pops the fragment off
 * the navigation back stack.
 */
package clicks;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import dev.evtavo.type_racer.onboarding.OnboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pager.OnboardPagerAdapter;

/** Continue on the onboarding screen: the next page, or on the last page leave onboarding. */
public final class ContinueClickListener implements Function0<Unit> {
    private final OnboardFragment fragment;
    private final OnboardPagerAdapter adapter;

    public ContinueClickListener(OnboardFragment fragment, OnboardPagerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke() {
        ViewPager2 pager = fragment.binding.viewPager;
        // With three pages, items 0 and 1 advance, while item 2 is not below 2 and so leaves. With
        // zero pages, item 0 is not below -1, so the very first call leaves.
        if (pager.getCurrentItem() < adapter.getItemCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
        return Unit.INSTANCE;
    }
}
