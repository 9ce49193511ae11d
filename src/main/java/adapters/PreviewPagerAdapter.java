package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.callbacks.FenvelinFragment;
import app.callbacks.FenvelinFragment2;
import app.callbacks.ProfileFragment;
import app.callbacks.StatsFragment;

/**
 * The four pages of the home pager: shop, play, rewards and stats. The pages live in the
 * activity's fragment manager under the tags "f0" to "f3".
 */
public final class PreviewPagerAdapter extends FragmentStateAdapter {

    public PreviewPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 0 to 3; anything from 3 upward gives the stats page. This order must match the
        // tabs and the "f0" to "f3" tags.
        switch (position) {
            case 0:
                return new FenvelinFragment2();
            case 1:
                return new ProfileFragment();
            case 2:
                return new FenvelinFragment();
            default:
                return new StatsFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the number of cases above.
        return 4;
    }
}
