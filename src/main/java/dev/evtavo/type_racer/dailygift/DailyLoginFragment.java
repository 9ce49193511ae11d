/*
 * Shows the daily login rewards screen. onCreateView checks the layout by hand and builds a
 * DailyLoginBinding. onViewCreated builds the reward list, creates an UnlockRegistry that receives
 * this fragment as an UnlockListener, and starts a coroutine in the view's lifecycle scope. Button
 * presses, back presses and reward clicks go to callback objects that receive this fragment, and
 * its public fields give them the binding, the managers and the adapter. Both navigation methods
 * act only while the daily login screen is the current destination: one leaves for the main menu
 * and removes this screen from the back stack, the other opens an unlock notice.
 */
package dev.evtavo.type_racer.dailygift;

import app.coroutines.FragmentCoroutine;

import app.callbacks.UnlockNotice;
import app.dispatch.BindingInitializer;
import app.dispatch.CallbackFunction;

import handlers.RewardClickListener;

import layouts.DailyLoginBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import app.fenvelin.CurrenciesManager;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dailyrewards.DailyRewardsAdapter;

import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;

import app.ui.progress.UnlockRegistry;
import app.ui.progress.UnlockListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DailyLoginFragment extends Fragment implements UnlockListener {


    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public DailyLoginBinding view;
    public UnlockRegistry unlockableManager;
    public CurrenciesManager currenciesManager;
    public DailyRewardsAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflated = inflater.inflate(R.layout.fragment_daily_login, container, false);
        // Set before each lookup so that the thrown message names the first required view that was
        // not found.
        int missingId = R.id.backToMainMenuButton;
        ImageButton backButton = inflated.findViewById(R.id.backToMainMenuButton);
        if (backButton != null) {
            // The root must be a ConstraintLayout; this cast throws before any later check runs.
            ConstraintLayout rootView = (ConstraintLayout) inflated;
            missingId = R.id.dailyGuideTop;
            if (inflated.findViewById(R.id.dailyGuideTop) != null) {
                Guideline firstGuideline = inflated.findViewById(R.id.dailyGuideStart);
                Guideline secondGuideline = inflated.findViewById(R.id.dailyGuideEnd);
                missingId = R.id.dailyRewardsList;
                RecyclerView rewardsList = inflated.findViewById(R.id.dailyRewardsList);
                if (rewardsList != null) {
                    missingId = R.id.dailyTitle;
                    if (inflated.findViewById(R.id.dailyTitle) != null) {
                        missingId = R.id.dailyInfoText;
                        MaterialTextView infoText = inflated.findViewById(R.id.dailyInfoText);
                        if (infoText != null) {
                            missingId = R.id.noRewardsMessage;
                            MaterialTextView noRewardsMessage = inflated.findViewById(R.id.noRewardsMessage);
                            if (noRewardsMessage != null) {
                                view = new DailyLoginBinding(rootView, backButton, rewardsList, infoText, noRewardsMessage, 6);
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflated.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
        called = true;
        */
        super.onDestroyView();
        // Releases the views so the fragment does not keep the destroyed hierarchy alive.
        view = null;
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {

        // Turning off save-from-parent stops the parent's saved-state pass from saving and
        // restoring this tree's view state.
        ViewUtils.padForSystemBars((ConstraintLayout) view.rootView);

        ((ConstraintLayout) view.rootView).setSaveFromParentEnabled(false);

        final Context context = requireContext();

        // Both managers are created anew each time the view is created. The registry receives this
        // fragment, which implements UnlockListener.
        unlockableManager = new UnlockRegistry(context, this);
        currenciesManager = new CurrenciesManager(0);

        ViewUtils.setPressClick(new View[]{(ImageButton) view.cardBackToMainMenu}, new BindingInitializer(8, this), 4);

        final OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();

        // Bound to the view lifecycle owner and enabled from the start, so this back callback is
        // removed when the view is destroyed and added again on the next onViewCreated.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this.getViewLifecycleOwner(), true, (Function1) new CallbackFunction(5, this));

        RecyclerView rewardsList = (RecyclerView) view.dailyRewardsList;

        // fails early when the fragment is no longer attached
        requireContext();

        // Without an orientation argument, LinearLayoutManager lays the rewards out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        rewardsList.setLayoutManager(layoutManager);

        RewardClickListener listener = new RewardClickListener(6, this);

        // The item view cache is then sized to the adapter's item count at this moment, so that
        // many rows can be kept off screen without rebinding; rows added later do not enlarge the
        // cache.
        adapter = new DailyRewardsAdapter(listener, (MaterialTextView) view.noRewardsMessage);

        ((RecyclerView) view.dailyRewardsList).setAdapter(adapter);

        ((RecyclerView) view.dailyRewardsList).setItemViewCacheSize(adapter.getItemCount());

        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (Function2) new FragmentCoroutine(this, 6)
        );
    }

    public final void goToNextDestination() {
        NavBackStackEntry entry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();

        // The destination check stops a second call, made after this screen has already left, from
        // navigating again.
        if (entry != null && entry.getDestination().getId() == R.id.dailyLoginFragment) {
            // The options turn off single-top and restore, pop up to this screen inclusively
            // without saving its state, and give -1, meaning no animation, for all four
            // transitions. The main menu then replaces this screen on the back stack, so pressing
            // back there does not return here.
            final NavOptions navOptions = new NavOptions(false, false, R.id.dailyLoginFragment, true, false, -1, -1, -1, -1);

            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.goToMainMenu), navOptions);
        }
    }

    /**
     * Opens the unlocked reward with its drawable while this screen
     * is still the current destination.
     */
    @Override
    public final void onItemUnlocked(
            UnlockableType type,
            String description,
            String pictureId
    ) {
        NavBackStackEntry entry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();

        if (entry != null && entry.getDestination().getId() == R.id.dailyLoginFragment) {
            // getIdentifier looks the name up among this package's drawables and returns 0 when no
            // such drawable exists; the result is passed on unchanged.
            final int pictureRef = getResources().getIdentifier(pictureId, "drawable", requireContext().getPackageName());
            NavHostFragment.findNavController(this).navigate(new UnlockNotice(type, pictureRef, description));
        }
    }

}
