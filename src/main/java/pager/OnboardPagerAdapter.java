/*
 * Supplies the onboarding ViewPager2 with one Page fragment per row of PAGES; createFragment
 * passes only the page index in the arguments, and each Page reads its title and text string ids
 * back from PAGES when its view is created.
 */
package pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dev.evtavo.type_racer.R;

/** The onboarding pages: one page per dot, each a title and a short text. */
public final class OnboardPagerAdapter extends FragmentStateAdapter {
    /**
     * Each row is {title string id, text string id}; the number of rows sets getItemCount.
     */
    static final int[][] PAGES = {
            {R.string.onboard_title_1, R.string.onboard_text_1},
            {R.string.onboard_title_2, R.string.onboard_text_2},
            {R.string.onboard_title_3, R.string.onboard_text_3}};

    /** mask is the Kotlin default-argument mask of the original constructor; no argument uses it. */
    public OnboardPagerAdapter(FragmentActivity activity, int mask) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Page page = new Page();
        Bundle args = new Bundle();
        // Only the index is saved, so a Page that FragmentStateAdapter recreates from saved state
        // still finds its strings in PAGES.
        args.putInt("position", position);
        page.setArguments(args);
        return page;
    }

    /** One onboarding page. */
    public static final class Page extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.onboard_page, container, false);
            // The index is always below PAGES.length, since the adapter only asks for positions
            // under getItemCount.
            int[] page = PAGES[requireArguments().getInt("position")];
            ((TextView) view.findViewById(R.id.onboardTitle)).setText(page[0]);
            ((TextView) view.findViewById(R.id.onboardText)).setText(page[1]);
            return view;
        }
    }
}
