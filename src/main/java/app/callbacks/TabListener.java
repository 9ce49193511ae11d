/*
 * Sets the rewards list's adapter each time a tab is selected, reading the list through the
 * fragment's binding on every call. The challenges tab rebuilds its adapter on every selection,
 * while the level and rating tabs reuse the fragment's lazily built adapters, which keep the
 * values read when they were first made.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import databinding.RewardsBinding;

/**
 * A tab selection listener bound to one fenvelin fragment: tab 0 lists the challenges, tab 1 the
 * level rewards and tab 2 the rating rewards.
 */
public final class TabListener implements TabLayout.OnTabSelectedListener {
    public final FenvelinFragment fragment;

    public TabListener(FenvelinFragment fenvelinFragment) {
        this.fragment = fenvelinFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        RewardsBinding binding = this.fragment.binding;
        // The binding is null once the fragment's view has been destroyed, and the event is then
        // ignored.
        if (binding == null) {
            return;
        }
        RecyclerView list = (RecyclerView) binding.second;
        switch (tab.getPosition()) {
            case 0:
                this.fragment.populateList();
                break;
            case 1:
                list.setAdapter((RecyclerView.Adapter) this.fragment.levelProvider.getValue());
                break;
            // Any position other than 0 or 1 shows the rating rewards.
            default:
                list.setAdapter((RecyclerView.Adapter) this.fragment.ratingProvider.getValue());
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
