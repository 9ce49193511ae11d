/*
 * Opens the onboarding pager inside HomePageActivity's nav host and checks two things: that its
 * three page dots follow the current page, and that its buttons move through the pages and then
 * out. dot reads which drawable resource a dot's background came from, so selected and unselected
 * states are compared as resource ids.
 */
package dev.evtavo.type_racer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import dev.evtavo.type_racer.onboarding.OnboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The onboarding pager, reached as the nav graph destination R.id.onboardFragment of the home. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static int dot(ImageView dot) {
        return shadowOf(dot.getBackground()).getCreatedFromResId();
    }

    @Test
    public void dotsFollowPagesAndContinueLeavesOnLastPage() {
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Start-up work is drained before the nav host is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
        NavController nav = host.getNavController();
        // Goes straight to the onboarding destination, with no first-run condition involved.
        nav.navigate(R.id.onboardFragment);
        shadowOf(Looper.getMainLooper()).idle();
        // The host's primary navigation fragment is the destination now on screen.
        OnboardFragment f = (OnboardFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ViewPager2 pager = f.binding.viewPager;

        // Three pages, so index 2 is the last.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(R.drawable.shape_dot_selected, dot(f.binding.dot1));
        assertEquals(R.drawable.shape_dot_unselected, dot(f.binding.dot2));

        // false skips the smooth scroll, so the page change takes effect without animation.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.shape_dot_unselected, dot(f.binding.dot1));
        assertEquals(R.drawable.shape_dot_selected, dot(f.binding.dot2));

        // Continue on a middle page advances one page, from 1 to 2, rather than leaving.
        f.binding.continueButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.drawable.shape_dot_selected, dot(f.binding.dot3));

        // Back is swallowed while onboarding is shown; Continue on the last page leaves it.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.onboardFragment, nav.getCurrentDestination().getId());
        // A separate button from continueButton is the one that exits from the last page.
        f.binding.tvContinueButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.home, nav.getCurrentDestination().getId());
    }
}
