/*
 * Shows the outcome of a multiplayer race: the ranked results list, the rating and gold the player
 * had before the race alongside the change and rewards, and XP progress with level-up handling.
 * onCreate copies the race values from the navigation arguments into fields. onCreateView inflates
 * the layout, checks that every required view exists, and builds the binding and unlock registry.
 * onViewCreated then fills the views, starts the animations and grants pending rating rewards.
 * PlayerSingleton supplies the player's values after the race, and the screen subtracts this
 * race's changes from them to show the starting point. The binding is only usable between
 * onCreateView and onDestroyView.
 */
package dev.evtavo.type_racer.multiresult;

import kotlin.jvm.internal.Intrinsics;



import androidx.recyclerview.widget.DefaultItemAnimator;

import actions.RewardActionFactory;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import home.MessagePriority;

import app.coroutines.FragmentCoroutine;

import app.ui.progress.UnlockListener;
import app.ui.progress.UnlockRegistry;

import app.fenvelin.RatingGift;
import app.fenvelin.UnlockableCatalog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.MultiResultBinding;

import com.airbnb.lottie.LottieAnimationView;
import dev.evtavo.type_racer.model.Levels;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.model.MultiPlayerResult;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;

import resultscreen.MultiResultArgs;
import resultscreen.ResultsAdapter;
import resultscreen.ClickHandler;
import app.callbacks.UnlockNotice;
import dev.evtavo.type_racer.R;
import resultscreen.RewardCallback;

import kotlin.collections.CollectionsKt;

import java.util.List;

/* Out of the build: imports of the library code kept in comments below.
import concurrency.DispatcherProvider;
import scheduling.SchedulerDispatcher;
import animation.UserAction;
*/

public final class MultiResultFragment extends Fragment implements UnlockListener {
    /**
     * Set at the end of onCreateView and cleared in onDestroyView; read it through requireBinding
     * so that an access outside that window fails at once.
     */
    public MultiResultBinding binding;
    public ResultsAdapter adapter;
    /**
     * Starts empty, so that onViewCreated still works and shows its "No results" toast when the
     * fragment was created without arguments.
     */
    public List results = CollectionsKt.emptyList();
    /**
     * These race values stay 0 when there are no arguments, which makes the screen show the
     * player's current values as the pre-race values.
     */
    public int goldReward;
    public int gemReward;
    public int startXp;
    public int ratingChange;
    /**
     * Created in onCreateView; the null checks further down throw
     * UninitializedPropertyAccessException if it was never set.
     */
    public UnlockRegistry unlockableManager;

    /**
     * Intrinsics.checkNotNull throws a NullPointerException when binding is null, for example if
     * it is called after onDestroyView.
     */
    private MultiResultBinding requireBinding() {
        MultiResultBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            MultiResultArgs args = MultiResultArgs.fromBundle(arguments);
            // toList makes a separate list, so later changes to the argument's collection do not
            // reach the adapter.
            this.results = CollectionsKt.toList(args.results);
            this.goldReward = args.goldReward;
            this.gemReward = args.gemReward;
            this.startXp = args.startXp;
            this.ratingChange = args.ratingChange;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_multi_result, container, false);
        // missingId always holds the ID of the view being checked. When a lookup returns null, the
        // nesting falls through to the exception below, which then names the view that is absent
        // from the layout.
        int missingId = R.id.btnViewReplay;
        MaterialButton btnViewReplay = rootView.findViewById(R.id.btnViewReplay);
        if (btnViewReplay != null) {
            missingId = R.id.btnClose;
            MaterialButton btnClose = rootView.findViewById(R.id.btnClose);
            if (btnClose != null) {
                missingId = R.id.cardRewards;
                if (rootView.findViewById(R.id.cardRewards) != null) {
                    missingId = R.id.cardButtons;
                    if (rootView.findViewById(R.id.cardButtons) != null) {
                        missingId = R.id.ratingContent;
                        if (rootView.findViewById(R.id.ratingContent) != null) {
                            missingId = R.id.rewardsContent;
                            if (rootView.findViewById(R.id.rewardsContent) != null) {
                                missingId = R.id.cardChart;
                                if (rootView.findViewById(R.id.cardChart) != null) {
                                    // Casting assumes the layout's root element is a
                                    // ConstraintLayout; any other root makes this throw
                                    // ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    missingId = R.id.textViewReplay;
                                    MaterialTextView titleText = rootView.findViewById(R.id.textViewReplay);
                                    if (titleText != null) {
                                        Guideline guideline7 = rootView.findViewById(2131362150);
                                        Guideline guideline6 = rootView.findViewById(2131362151);
                                        missingId = R.id.textGoldReward;
                                        MaterialTextView textGoldReward = rootView.findViewById(R.id.textGoldReward);
                                        if (textGoldReward != null) {
                                            missingId = R.id.textGemReward;
                                            MaterialTextView textGemReward = rootView.findViewById(R.id.textGemReward);
                                            if (textGemReward != null) {
                                                missingId = R.id.guideline184;
                                                if (rootView.findViewById(R.id.guideline184) != null) {
                                                    missingId = R.id.guideline187;
                                                    if (rootView.findViewById(R.id.guideline187) != null) {
                                                        Guideline guideline3 = rootView.findViewById(2131362186);
                                                        missingId = R.id.guideStats8;
                                                        if (rootView.findViewById(R.id.guideStats8) != null) {
                                                            missingId = R.id.guideline190;
                                                            if (rootView.findViewById(R.id.guideline190) != null) {
                                                                missingId = R.id.guideline191;
                                                                if (rootView.findViewById(R.id.guideline191) != null) {
                                                                    Guideline guideline2 = rootView.findViewById(2131362200);
                                                                    Guideline guideline8 = rootView.findViewById(2131362203);
                                                                    missingId = R.id.imageRating;
                                                                    if (rootView.findViewById(R.id.imageRating) != null) {
                                                                        missingId = R.id.imageGold;
                                                                        if (rootView.findViewById(R.id.imageGold) != null) {
                                                                            missingId = R.id.imageGems;
                                                                            if (rootView.findViewById(R.id.imageGems) != null) {
                                                                                missingId = R.id.rewardsRow;
                                                                                if (rootView.findViewById(R.id.rewardsRow) != null) {
                                                                                    LinearLayout rewardsLayout = rootView.findViewById(2131362355);
                                                                                    missingId = R.id.animation;
                                                                                    LottieAnimationView animation = rootView.findViewById(R.id.animation);
                                                                                    if (animation != null) {
                                                                                        missingId = R.id.animationLevelUp;
                                                                                        LottieAnimationView animationLevelUp = rootView.findViewById(R.id.animationLevelUp);
                                                                                        if (animationLevelUp != null) {
                                                                                            missingId = R.id.progressXp;
                                                                                            ProgressBar progressXp = rootView.findViewById(R.id.progressXp);
                                                                                            if (progressXp != null) {
                                                                                            missingId = R.id.textPlayerRating;
                                                                                            MaterialTextView textPlayerRating = rootView.findViewById(R.id.textPlayerRating);
                                                                                            if (textPlayerRating != null) {
                                                                                            missingId = R.id.textGold;
                                                                                            MaterialTextView textPlayerXp = rootView.findViewById(R.id.textGold);
                                                                                            if (textPlayerXp != null) {
                                                                                            missingId = R.id.recycler;
                                                                                            RecyclerView recycler = rootView.findViewById(R.id.recycler);
                                                                                            if (recycler != null) {
                                                                                            missingId = R.id.textClose;
                                                                                            MaterialTextView levelText = rootView.findViewById(R.id.textClose);
                                                                                            if (levelText != null) {
                                                                                            missingId = R.id.levelText;
                                                                                            MaterialTextView textLevelValue = rootView.findViewById(R.id.levelText);
                                                                                            if (textLevelValue != null) {
                                                                                            missingId = R.id.percentText;
                                                                                            MaterialTextView textXpValue = rootView.findViewById(R.id.percentText);
                                                                                            if (textXpValue != null) {
                                                                                            missingId = R.id.textRatingChange;
                                                                                            MaterialTextView textPlayerRatingChange = rootView.findViewById(R.id.textRatingChange);
                                                                                            if (textPlayerRatingChange != null) {
                                                                                            missingId = R.id.soundHeader;
                                                                                            // These three views are only checked for presence
                                                                                            // and are not kept in the binding.
                                                                                            if (rootView.findViewById(R.id.soundHeader) != null) {
                                                                                            missingId = R.id.labelRewards;
                                                                                            if (rootView.findViewById(R.id.labelRewards) != null) {
                                                                                            missingId = R.id.labelLevel;
                                                                                            if (rootView.findViewById(R.id.labelLevel) != null) {
                                                                                                // The binding constructor is positional, so the
                                                                                                // arguments must stay in the order of
                                                                                                // MultiResultBinding's parameters.
                                                                                                this.binding = new MultiResultBinding(root, btnViewReplay, btnClose, titleText, textGoldReward, textGemReward, animation, animationLevelUp, progressXp, textPlayerRating, textPlayerXp, recycler, levelText, textLevelValue, textXpValue, textPlayerRatingChange);
                                                                                                // Passes this fragment, as an UnlockListener, to the
                                                                                                // registry; onItemUnlocked is the callback that it
                                                                                                // implements.
                                                                                                this.unlockableManager = new UnlockRegistry(this.requireContext(), this);
                                                                                                ConstraintLayout bindingRoot = requireBinding().root;
                                                                                                Intrinsics.checkNotNullExpressionValue(bindingRoot, "getRoot(...)");
                                                                                                return bindingRoot;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the last checked ID into its full resource name, so the exception
        // message identifies the absent view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both Lottie animations are stopped while the binding is still set, because
        // requireBinding throws once binding is nulled below.
        requireBinding().animation.cancelAnimation();
        requireBinding().animation.clearAnimation();
        ((LottieAnimationView) requireBinding().animationLevelUp).cancelAnimation();
        ((LottieAnimationView) requireBinding().animationLevelUp).clearAnimation();
        // Dropping the binding releases the view hierarchy, which the fragment can outlive.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintLayout root = requireBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewUtils.padForSystemBars(root);
        // The root's view state is not saved or restored with its parent's, because onViewCreated
        // fills every view again from the arguments and the player.
        requireBinding().root.setSaveFromParentEnabled(false);
        OnBackPressedDispatcher onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // The callback is tied to the view lifecycle owner and starts enabled, so while this view
        // exists back presses go to the RewardActionFactory handler instead of the default
        // behaviour, and the callback is removed when the view is destroyed.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this.getViewLifecycleOwner(), true, (kotlin.jvm.functions.Function1) new RewardActionFactory(3));
        TextView ratingText = requireBinding().textRating;
        PlayerSingleton singleton = PlayerSingleton.INSTANCE;
        // Shows the rating before the race by taking the change back off the current rating; for
        // example, a rating of 1520 with ratingChange 20 shows 1500. This assumes the player was
        // already updated with the race outcome.
        ratingText.setText(String.valueOf(singleton.getPlayer().getRating() - this.ratingChange));
        // Pre-race gold is worked out the same way; for example, 350 gold with goldReward 50 shows
        // 300.
        requireBinding().textGold.setText(String.valueOf(singleton.getPlayer().getGold() - this.goldReward));
        // Zero counts as a gain here, so an unchanged rating shows "+0" in the rating-up colour.
        if (this.ratingChange >= 0) {
            requireBinding().textRatingChange.setText("+" + this.ratingChange);
            TextView changeText = requireBinding().textRatingChange;
            Context context = requireBinding().textRatingChange.getContext();
            int colorRes = R.color.modes_rating_up;
            changeText.setTextColor(ContextCompat.getColor(context, colorRes));
        } else {
            // No sign is added here because String.valueOf of a negative number already has one;
            // -15 shows as "-15".
            requireBinding().textRatingChange.setText(String.valueOf(this.ratingChange));
            TextView changeText = requireBinding().textRatingChange;
            Context context = requireBinding().textRatingChange.getContext();
            int colorRes = R.color.modes_rating_down;
            changeText.setTextColor(ContextCompat.getColor(context, colorRes));
        }

        // Rewards are always prefixed with "+", even when they are 0.
        requireBinding().textGoldReward.setText("+" + this.goldReward);
        requireBinding().textGemReward.setText("+" + this.gemReward);
        ((RecyclerView) requireBinding().recycler).setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is given the results list copied in onCreate; the null check below only
        // guards the field read.
        this.adapter = new ResultsAdapter(this.results);
        RecyclerView recycler = (RecyclerView) requireBinding().recycler;
        ResultsAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recycler.setAdapter(currentAdapter);
        ((RecyclerView) requireBinding().recycler).setSaveEnabled(false);
        RecyclerView animatedRecycler = (RecyclerView) requireBinding().recycler;
        // All four item animations use the same 300 ms duration.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300L);
        itemAnimator.setRemoveDuration(300L);
        itemAnimator.setMoveDuration(300L);
        itemAnimator.setChangeDuration(300L);
        animatedRecycler.setItemAnimator(itemAnimator);
        MaterialButton closeButton = requireBinding().btnClose;
        // The close button and its label share one ClickHandler (case 0), so both react the same
        // way; the replay pair below uses case 1.
        ViewUtils.setPressClick(new View[]{closeButton, requireBinding().textClose}, new ClickHandler(this, 0), 2);
        MaterialButton replayButton = requireBinding().btnViewReplay;
        ViewUtils.setPressClick(new View[]{replayButton, requireBinding().textViewReplay}, false, 0.95F, new ClickHandler(this, 1));
        // An empty list only shows a toast; the rest of the setup still runs, and the win
        // animation check below handles the empty case.
        if (this.results.isEmpty()) {
            Toast.makeText(this.requireContext(), "No results to display.", Toast.LENGTH_SHORT).show();
        }

        requireBinding().textLevel.setText(String.valueOf(singleton.getPlayer().getLevel()));
        // Shows XP as "current / required", for example "40 / 120"; Levels.requiredXp() takes no
        // level argument, so the same requirement is used for every level.
        requireBinding().textXp.setText(singleton.getPlayer().getXp() + " / " + Levels.requiredXp());
        // XP below the race's gain is read as a level-up, because XP wrapped around into the new
        // level. Level 1 is excluded, since a player cannot have reached it by levelling up. In
        // that case the bar restarts at 0 and the level-up rewards are registered.
        if (singleton.getPlayer().getXp() - this.startXp < 0 && singleton.getPlayer().getLevel() != 1) {
            ((LottieAnimationView) requireBinding().animationLevelUp).setVisibility(View.VISIBLE);
            // The bar is reset to 0 here, so the animator below fills it from the start of the new
            // level.
            requireBinding().progressBar.setProgress(0);
            ViewUtils.popLevelUp(requireBinding().textLevel);
            if (this.unlockableManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
                throw null;
            }
            // Registers RewardCallback case 0 for the level the player has now reached.
            UnlockRegistry.addItemListener(singleton.getPlayer().getLevel(), new RewardCallback(this, 0));
            FragmentActivity host = this.getActivity();
            HomePageActivity activity;
            // The message is only shown when the host activity is a HomePageActivity; under any
            // other host this step is skipped.
            if (host instanceof HomePageActivity) {
                activity = (HomePageActivity) host;
            } else {
                activity = null;
            }
            if (activity != null) {
                HomePageActivity.showMessage(activity, "Level up!\nUnlocked 3 Gems", R.drawable.gems, MessagePriority.MEDIUM, 8);
            }
        } else {
            // Shows the XP gained in this race as a percentage of Levels.requiredXp(). For example, a gain of
            // 30 with c() = 120 gives 25. Integer division truncates the result, and the code
            // relies on c() never being zero.
            requireBinding().progressBar.setProgress((singleton.getPlayer().getXp() - this.startXp) * 100 / Levels.requiredXp());
        }

        // isEmpty is checked first so that get(0) cannot throw; the win animation plays only when
        // the first result belongs to the user.
        if (!this.results.isEmpty() && ((MultiPlayerResult)this.results.get(0)).isUser()) {
            LottieAnimationView winAnimation = requireBinding().animation;
            /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
            winAnimation.D.add(UserAction.PLAY_OPTION);
            winAnimation.x.k();
            */
            winAnimation.playAnimation();
        }

        // The coroutine is scoped to the fragment's lifecycle rather than the view's, and it runs
        // on Dispatchers.Default, off the main thread.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
        SchedulerDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        */
        BuildersKt.launch(lifecycleScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new FragmentCoroutine(this, null, 8));
        // Animates the bar from its current value to the player's total XP as a percentage of
        // Levels.requiredXp() over one second. For example, with startXp 30, XP 60 and 120
        // required, the bar is first set to 25 and then moves to 50.
        ObjectAnimator animator = ObjectAnimator.ofInt(requireBinding().progressBar, "progress", new int[]{singleton.getPlayer().getXp() * 100 / Levels.requiredXp()});
        animator.setDuration(1000L);
        animator.start();
        if (this.unlockableManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
            throw null;
        }
        // The rating is read once, so rewards granted in the loop cannot change which thresholds
        // count as passed.
        int rating = singleton.getPlayer().getRating();
        RewardCallback ratingCallback = new RewardCallback(this, 1);
        // Grant every rating reward below the current rating that was not claimed yet
        for (RatingGift gift : (List<RatingGift>) UnlockableCatalog.all) {
            int threshold = gift.rating;
            // The comparison is strict, so a gift whose threshold equals the current rating is not
            // granted until the rating rises above it.
            if (threshold < rating) {
                PlayerSingleton current = PlayerSingleton.INSTANCE;
                // Claims are stored as the threshold's text, so when two gifts share a threshold,
                // the second one finds the key already present and is skipped.
                if (!current.getPlayer().getClaimedRatingRewards().contains(String.valueOf(threshold))) {
                    // The reward runs before the claim is recorded; if it throws, nothing is
                    // marked claimed and the gift is offered again on a later visit.
                    gift.rewardAction.invoke(ratingCallback);
                    current.getPlayer().getClaimedRatingRewards().add(String.valueOf(threshold));
                    // The claimed marker is saved, so a restart cannot grant this reward again.
                    current.savePlayer();
                }
            }
        }
    }

    @Override
    public final void onItemUnlocked(UnlockableType type, String description, String pictureId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(pictureId, "pictureId");
        // Looks up the picture name as a drawable in this app's package; getIdentifier returns 0
        // when no such drawable exists.
        int resId = this.getResources().getIdentifier(pictureId, "drawable", this.requireContext().getPackageName());
        NavBackStackEntry currentState = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // Navigates only while the current destination is matchResultsFragment, so an unlock that
        // arrives after the user has moved on shows no notice.
        if (currentState != null && currentState.getDestination().getId() == R.id.matchResultsFragment) {
            NavHostFragment.findNavController(this).navigate(new UnlockNotice(type, resId, description));
        }

    }
}
