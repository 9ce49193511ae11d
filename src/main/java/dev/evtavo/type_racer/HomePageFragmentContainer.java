/*
 * Builds the home screen: onCreateView inflates the layout, checks every required view and stores
 * them in a HomeContainerBinding. onViewCreated then wires up a ViewPager2 of preview pages, a
 * four-tab indicator, navigation arrows, a back button, and the player's level, XP percentage,
 * gold and gems counters. The indicator is kept in step with the pager by updateStepIndicator,
 * which is called at start-up, on resume and from onTabSelected. The page-change callback is also
 * given this fragment. binding is only valid between onCreateView and onDestroyView, and viewPager
 * is set in onViewCreated, so resetToFirstPage and updateStepIndicator need a live view.
 */
package dev.evtavo.type_racer;


import app.dispatch.BindingInitializer;

import paging.PageCallback;

import app.callbacks.FenvelinFragment2;
import app.callbacks.HomeCounterUpdater;
import app.callbacks.HomeFragmentClickListener;
import app.callbacks.NoOpBackCallback;
import app.callbacks.LiveDataObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import viewbinding.TabIndicatorViews;
import viewbinding.HomeContainerBinding;

import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import adapters.PreviewPagerAdapter;

import dev.evtavo.type_racer.model.PlayerSingleton;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * Container for the home page.
 */
public final class HomePageFragmentContainer extends Fragment {

    /**
     * Holds the views found in onCreateView; it is null before that and again after onDestroyView,
     * so any use outside the view's lifetime throws NullPointerException.
     */
    public HomeContainerBinding binding;
    /**
     * Assigned from binding.pager in onViewCreated and read by resetToFirstPage.
     */
    public ViewPager2 viewPager;

    /**
     * Inflates fragment_home without attaching it to container, then checks the required views one
     * at a time in a nested chain. Before each lookup, i (or slotId inside the tab indicator) is
     * set to the ID being checked, so the failing lookup leaves its ID there for the exception
     * message. topBar, goldIcon, gemsIcon and the header guidelines are checked only for presence
     * and not kept, while guideStart, guideEnd, guideTabTop and guideTabBottom are looked up but
     * may be missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        int i = R.id.backButton;
        ImageButton backButton = inflate.findViewById(R.id.backButton);
        if (backButton != null) {
            i = R.id.topBar;
            if (inflate.findViewById(R.id.topBar) != null) {
                i = R.id.contentLayout;
                ConstraintLayout contentLayout = inflate.findViewById(R.id.contentLayout);
                if (contentLayout != null) {
                    i = R.id.tabIndicator;
                    // The tab indicator is a nested sub-layout: its children are looked up on
                    // previewSlots rather than inflate, and a failure there is reported through
                    // slotId.
                    View previewSlots = inflate.findViewById(R.id.tabIndicator);
                    if (previewSlots != null) {
                        Guideline guideline = previewSlots.findViewById(R.id.guideTabTop);
                        Guideline guideline2 = previewSlots.findViewById(R.id.guideTabBottom);
                        int slotId = R.id.tabPlayIcon;
                        ImageView tabPlayIcon = previewSlots.findViewById(R.id.tabPlayIcon);
                        if (tabPlayIcon != null) {
                            slotId = R.id.tabChallengesIcon;
                            ImageView tabChallengesIcon = previewSlots.findViewById(R.id.tabChallengesIcon);
                            if (tabChallengesIcon != null) {
                                slotId = R.id.tabShopIcon;
                                ImageView tabShopIcon = previewSlots.findViewById(R.id.tabShopIcon);
                                if (tabShopIcon != null) {
                                    slotId = R.id.tabStatsIcon;
                                    ImageView tabStatsIcon = previewSlots.findViewById(R.id.tabStatsIcon);
                                    if (tabStatsIcon != null) {
                                        slotId = R.id.tabPlayLabel;
                                        MaterialTextView tabPlayLabel = previewSlots.findViewById(R.id.tabPlayLabel);
                                        if (tabPlayLabel != null) {
                                            slotId = R.id.tabChallengesLabel;
                                            MaterialTextView tabChallengesLabel = previewSlots.findViewById(R.id.tabChallengesLabel);
                                            if (tabChallengesLabel != null) {
                                                slotId = R.id.tabShopLabel;
                                                MaterialTextView tabShopLabel = previewSlots.findViewById(R.id.tabShopLabel);
                                                if (tabShopLabel != null) {
                                                    slotId = R.id.tabStatsLabel;
                                                    MaterialTextView tabStatsLabel = previewSlots.findViewById(R.id.tabStatsLabel);
                                                    if (tabStatsLabel != null) {
                                                        slotId = R.id.tabBar;
                                                        if (previewSlots.findViewById(R.id.tabBar) != null) {
                                                            // The indicator's root must be a ConstraintLayout,
                                                            // or this cast throws ClassCastException.
                                                            ConstraintLayout slotsRoot = (ConstraintLayout) previewSlots;
                                                            // Packs the eight tab views in icon-then-label
                                                            // order: play, challenges, shop, stats.
                                                            TabIndicatorViews previewSlotViews = new TabIndicatorViews(tabPlayIcon, tabChallengesIcon, tabShopIcon, tabStatsIcon, tabPlayLabel, tabChallengesLabel, tabShopLabel, tabStatsLabel);
                                                            i = R.id.guideHeaderTop;
                                                            if (inflate.findViewById(R.id.guideHeaderTop) != null) {
                                                                i = R.id.guideHeaderBottom;
                                                                if (inflate.findViewById(R.id.guideHeaderBottom) != null) {
                                                                    i = R.id.guideCounters;
                                                                    if (inflate.findViewById(R.id.guideCounters) != null) {
                                                                        Guideline guideline3 = inflate.findViewById(R.id.guideStart);
                                                                        Guideline guideline4 = inflate.findViewById(R.id.guideEnd);
                                                                        i = R.id.rightArrow;
                                                                        ImageView rightArrow = inflate.findViewById(R.id.rightArrow);
                                                                        if (rightArrow != null) {
                                                                            i = R.id.leftArrow;
                                                                            ImageView leftArrow = inflate.findViewById(R.id.leftArrow);
                                                                            if (leftArrow != null) {
                                                                                i = R.id.goldIcon;
                                                                                if (inflate.findViewById(R.id.goldIcon) != null) {
                                                                                    i = R.id.gemsIcon;
                                                                                    if (inflate.findViewById(R.id.gemsIcon) != null) {
                                                                                        i = R.id.gemsText;
                                                                                        MaterialTextView gemsText = inflate.findViewById(R.id.gemsText);
                                                                                        if (gemsText != null) {
                                                                                            i = R.id.goldText;
                                                                                            MaterialTextView goldText = inflate.findViewById(R.id.goldText);
                                                                                            if (goldText != null) {
                                                                                                i = R.id.levelText;
                                                                                                MaterialTextView levelText = inflate.findViewById(R.id.levelText);
                                                                                                if (levelText != null) {
                                                                                                    i = R.id.percentText;
                                                                                                    MaterialTextView percentText = inflate.findViewById(R.id.percentText);
                                                                                                    if (percentText != null) {
                                                                                                        i = R.id.pager;
                                                                                                        ViewPager2 pager = inflate.findViewById(R.id.pager);
                                                                                                        if (pager != null) {
                                                                                                            // The layout's root must be a FrameLayout; it
                                                                                                            // becomes the fragment's view.
                                                                                                            FrameLayout root = (FrameLayout) inflate;
                                                                                                            // Only the views that onViewCreated and the other
                                                                                                            // methods use are copied into the binding; views
                                                                                                            // that were only checked for presence are dropped
                                                                                                            // here.
                                                                                                            HomeContainerBinding settingsBinding = new HomeContainerBinding();
                                                                                                            settingsBinding.backButton = backButton;
                                                                                                            settingsBinding.contentLayout = contentLayout;
                                                                                                            settingsBinding.previewSlots = previewSlotViews;
                                                                                                            settingsBinding.rightArrow = rightArrow;
                                                                                                            settingsBinding.leftArrow = leftArrow;
                                                                                                            settingsBinding.gemsText = gemsText;
                                                                                                            settingsBinding.goldText = goldText;
                                                                                                            settingsBinding.levelText = levelText;
                                                                                                            settingsBinding.percentText = percentText;
                                                                                                            settingsBinding.pager = pager;
                                                                                                            // binding is touched only after every lookup has
                                                                                                            // succeeded, so a failed inflate never leaves a
                                                                                                            // partly filled binding.
                                                                                                            this.binding = settingsBinding;
                                                                                                            return root;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached when a required view after the tab
                                                            // indicator is missing: a header guideline,
                                                            // guideCounters, an arrow, a currency icon, a
                                                            // counter text or the pager. i names that view.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when a tab icon, a tab label or tabBar is missing inside the
                        // indicator; slotId is resolved through the indicator's resources.
                        throw new NullPointerException("Missing required view with ID: ".concat(previewSlots.getResources().getResourceName(slotId)));
                    }
                }
            }
        }
        // Reached when backButton, topBar, contentLayout or the tabIndicator itself is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Drops the view references while the view is gone; the next onCreateView builds a fresh
     * binding.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-syncs the indicator with whatever page the pager is on, so each resume starts with
        // the matching tab highlighted.
        updateStepIndicator(((ViewPager2) binding.pager).getCurrentItem());
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Insets the inner content layout for the system bars, rather than the root FrameLayout.
        ViewUtils.padForSystemBars((ConstraintLayout) binding.contentLayout);
        // Because the callback is added with the view lifecycle owner, it is removed automatically
        // when this view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new NoOpBackCallback(true));
        viewPager = (ViewPager2) binding.pager;
        // The adapter is given the activity rather than this fragment; resetToFirstPage
        // accordingly searches the activity's fragment manager for the first page.
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(requireActivity());
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one attached, enough to hold all
        // four tabbed pages at once.
        viewPager.setOffscreenPageLimit(3);
        // Starts on page 1, the second tab, without animation; this runs before the page-change
        // callback is registered.
        viewPager.setCurrentItem(1, false);
        // Initialize step indicator
        final TabIndicatorViews indicatorWrapper = (TabIndicatorViews) binding.previewSlots;
        // Called by hand because the callback registered next did not exist when page 1 was
        // selected, so ViewPager2 does not report that selection to it.
        updateStepIndicator(1);

        // Registered after the initial page is set, so it only hears of later page changes; it is
        // given this fragment.
        viewPager.registerOnPageChangeCallback(new PageCallback(2, this));

        ((ImageView) indicatorWrapper.iconC).setOnClickListener(new HomeFragmentClickListener(this, 2));
        ((ImageView) indicatorWrapper.iconA).setOnClickListener(new HomeFragmentClickListener(this, 3));
        ((ImageView) indicatorWrapper.iconB).setOnClickListener(new HomeFragmentClickListener(this, 4));
        ((ImageView) indicatorWrapper.iconD).setOnClickListener(new HomeFragmentClickListener(this, 5));

        // Progress towards the next level, in percent
        int xpTimesHundred = PlayerSingleton.INSTANCE.getPlayer().getXp() * 100;
        // The XP needed for a level is 5·level² + 70·level + 200, and integer division truncates
        // the percentage. For example, level 2 with 150 XP gives 15000 / (20 + 140 + 200) = 15000
        // / 360 = 41%. The divisor is positive for any level of zero or more; at level 0 it is
        // 200.
        int level = PlayerSingleton.INSTANCE.getPlayer().getLevel();
        ((MaterialTextView) binding.percentText).setText(xpTimesHundred / (level * level * 5 + (level * 70 + 200)) + "%");
        ((MaterialTextView) binding.levelText).setText(String.valueOf(PlayerSingleton.INSTANCE.getPlayer().getLevel()));
        ((MaterialTextView) binding.goldText).setText(String.valueOf(PlayerSingleton.INSTANCE.getPlayer().getGold()));
        ((MaterialTextView) binding.gemsText).setText(String.valueOf(PlayerSingleton.INSTANCE.getPlayer().getGems()));

        // Routes presses of the back button through ViewUtils.setPressClick, passing
        // BindingInitializer(6, this) as the action and 4 as the last argument.
        ViewUtils.setPressClick(new View[]{(ImageButton) binding.backButton}, new BindingInitializer(6, this), 4);

        // The gold and gems labels were set once above from the player; from here on the
        // HomeCounterUpdater observers rewrite them whenever the displayed values change.
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        PlayerSingleton.INSTANCE.getDisplayedGold().observe(getViewLifecycleOwner(), new LiveDataObserver(new HomeCounterUpdater(this, 1), 0));
        PlayerSingleton.INSTANCE.getDisplayedGems().observe(getViewLifecycleOwner(), new LiveDataObserver(new HomeCounterUpdater(this, 0), 0));

        ((ImageView) binding.leftArrow).setOnClickListener(new HomeFragmentClickListener(this, 0));
        ((ImageView) binding.rightArrow).setOnClickListener(new HomeFragmentClickListener(this, 1));
    }

    /**
     * Jumps the pager to page 0 without animation; then, if that page's fragment exists, scrolls
     * it smoothly to y 4000. This needs onViewCreated to have run, since viewPager is set there.
     */
    public final void resetToFirstPage() {
        viewPager.setCurrentItem(0, false);

        // Scroll the first page's content, if that page is loaded
        Fragment child = null;
        // getActivity returns null when the fragment is detached; in that case the page switch
        // still happens but no scroll does.
        FragmentActivity host = getActivity();
        if (host != null) {
            FragmentManager registry = host.getSupportFragmentManager();
            if (registry != null) {
                // The tag "f0" matches how ViewPager2's FragmentStateAdapter tags the fragment for
                // item ID 0; the lookup gives null if that page has not been created.
                child = registry.findFragmentByTag("f0");
            }
        }
        // instanceof is false for a null child, so a missing first page, or one of another type,
        // is skipped without error.
        if (child instanceof FenvelinFragment2) {
            ((FenvelinFragment2) child).binding.scrollView.smoothScrollTo(0, 4000);
        }
    }

    // Method to update the step indicator based on current page
    public final void updateStepIndicator(int position) {
        // Get references to the indicator elements
        final TabIndicatorViews indicatorWrapper = (TabIndicatorViews) binding.previewSlots;

        // Update indicators based on current position
        int index = 0;
        // Walks the four icon/label pairs in tab order and marks only the pair at index position
        // as selected: its label is visible and its icon has no padding. The others hide their
        // label with GONE, so it takes no space, and inset their icon by 17 on each side, which
        // draws it smaller. For position 2 the iconB/labelB pair is selected; a position outside 0
        // to 3 selects none.
        for (Object item : CollectionsKt.listOf(new Pair[]{
                new Pair(indicatorWrapper.iconC, indicatorWrapper.labelC),
                new Pair(indicatorWrapper.iconA, indicatorWrapper.labelA),
                new Pair(indicatorWrapper.iconB, indicatorWrapper.labelB),
                new Pair(indicatorWrapper.iconD, indicatorWrapper.labelD)})) {
            Pair pair = (Pair) item;
            ImageView avatarIcon = (ImageView) pair.getFirst();
            TextView label = (TextView) pair.getSecond();
            if (position == index) {
                label.setVisibility(View.VISIBLE);
                avatarIcon.setPadding(0, 0, 0, 0);
            } else {
                label.setVisibility(View.GONE);
                // setPadding takes pixels, so the inset does not scale with screen density.
                avatarIcon.setPadding(17, 17, 17, 17);
            }
            index++;
        }
    }

    // Called when a tab of the indicator is chosen, so the indicator shows it even when the pager
    // was already on that page and reports no page change
    public final void onTabSelected(int position) {
        updateStepIndicator(position);
    }

}
