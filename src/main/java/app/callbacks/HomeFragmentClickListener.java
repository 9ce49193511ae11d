/*
 * Turns clicks on the home container's controls into page changes, with kind choosing the action.
 * Kinds 0 and 1 both call resetToFirstPage. Kinds 2 to 4 move the ViewPager2 to pages 0 to 2 with
 * a smooth scroll, and any other kind moves it to page 3. Only kind 3 checks that the move took
 * effect before it plays a sound and calls onTabSelected(1).
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import dev.evtavo.type_racer.HomePageFragmentContainer;

import app.cosmetic.preview.SoundPlayer;


public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final HomePageFragmentContainer container;

    public HomeFragmentClickListener(HomePageFragmentContainer homePageFragmentContainer, int kind) {
        this.kind = kind;
        this.container = homePageFragmentContainer;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        HomePageFragmentContainer homePageFragmentContainer = this.container;
        switch (i) {
            case 0:
                homePageFragmentContainer.resetToFirstPage();
                return;
            case 1:
                homePageFragmentContainer.resetToFirstPage();
                return;
            case 2: {
                // Every pager branch reads viewPager at click time and throws
                // UninitializedPropertyAccessException if the click comes before the field is set.
                ViewPager2 viewPager = homePageFragmentContainer.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(0, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
            }
            case 3: {
                ViewPager2 viewPager = homePageFragmentContainer.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(1, true);
                    // The field is read a second time after setCurrentItem, and the second read
                    // carries its own null check.
                    ViewPager2 currentPager = homePageFragmentContainer.viewPager;
                    if (currentPager != null) {
                        // Only react when the pager actually landed on this tab.
                        if (currentPager.getCurrentItem() == 1) {
                            SoundPlayer soundPlayer = SoundPlayer.INSTANCE;
                            SoundPlayer.play();
                            // onTabSelected receives the same index the pager was just moved to.
                            homePageFragmentContainer.onTabSelected(1);
                            return;
                        }
                        // Reached when the pager reports another item, for instance when
                        // setCurrentItem clamped or ignored the index. Then neither the sound nor
                        // onTabSelected runs.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            case 4: {
                ViewPager2 viewPager = homePageFragmentContainer.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(2, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
            }
            // Covers every kind above 4 and any negative kind, so all of them send the pager to
            // page 3.
            default: {
                ViewPager2 viewPager = homePageFragmentContainer.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(3, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
            }
        }
    }
}
