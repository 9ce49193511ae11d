package paging;

import androidx.viewpager2.widget.ViewPager2;

import dev.evtavo.type_racer.HomePageFragmentContainer;

/**
 * Page change callback of the home pager: kind 2 moves the tab indicator to the selected page.
 */
public final class PageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final HomePageFragmentContainer container;

    public PageCallback(int kind, HomePageFragmentContainer container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onPageSelected(int position) {
        // This is called for every page the pager settles on, whether by swipe or by a
        // setCurrentItem call.
        container.updateStepIndicator(position);
    }
}
