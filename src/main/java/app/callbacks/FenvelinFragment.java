/*
 * Shows a rewards screen whose list switches between challenges the player has not claimed, level
 * rewards and rating rewards. onCreateView inflates the layout and checks that the required views
 * exist before building the binding. onViewCreated marks newly met challenges as completed, fills
 * the list and attaches a TabListener. onDestroyView drops the binding. The level and rating
 * adapters are built lazily through ProviderFactory on the first selection of their tab, so they
 * hold the level and rating read at that moment. The fragment is also the listener of its
 * UnlockRegistry and turns a reported unlock into navigation to an unlock notice.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.tabs.TabLayout;

import databinding.RewardsBinding;
import app.ui.progress.StatsAdapter;
import app.ui.progress.UnlockListener;
import app.ui.progress.UnlockRegistry;
import app.fenvelin.Challenge;
import app.fenvelin.ChallengeManager;
import app.fenvelin.CurrenciesManager;
import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FenvelinFragment extends Fragment implements UnlockListener {

    public CurrenciesManager currenciesManager;
    public UnlockRegistry unlockableManager;
    /**
     * Built on first access through ProviderFactory case 0, an UnlockAdapter over the player's
     * rating; every later access returns that same adapter.
     */
    public final Lazy ratingProvider;
    /**
     * Built on first access through ProviderFactory case 1, a LevelAdapter over the player's
     * level, and reused after that.
     */
    public final Lazy levelProvider;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that span;
     * TabListener checks for null before using it.
     */
    public RewardsBinding binding;

    public FenvelinFragment() {
        ProviderFactory ratingFactory = new ProviderFactory(0);
        this.ratingProvider = LazyKt.lazy(ratingFactory);
        ProviderFactory levelFactory = new ProviderFactory(1);
        this.levelProvider = LazyKt.lazy(levelFactory);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        // i2 always holds the id checked last, so the exception below names the first required
        // view that is absent; the guideline and divider must exist even though the binding does
        // not keep them.
        int i2 = R.id.guideline163;
        if (view.findViewById(i2) != null) {
            ImageView rewardsHeaderImage = view.findViewById(R.id.rewardsHeaderImage);
            i2 = R.id.rewardsList;
            RecyclerView rewardsList = view.findViewById(i2);
            if (rewardsList != null) {
                i2 = R.id.rewardsDivider;
                if (view.findViewById(i2) != null) {
                    i2 = R.id.rewardsTabs;
                    TabLayout rewardsTabs = view.findViewById(i2);
                    if (rewardsTabs != null) {
                        // The binding keeps the root, list and tabs, which later code reads as
                        // binding.first, binding.second and binding.third.
                        this.binding = new RewardsBinding((ConstraintLayout) view, rewardsList, rewardsTabs, 28);
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id in i2 into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the fragment from holding the destroyed view tree;
        // callbacks that arrive later see null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ConstraintLayout) binding.first).setSaveFromParentEnabled(false);
        Context context = requireContext();
        // The registry gets this fragment as its listener, so its unlock reports arrive in
        // onItemUnlocked.
        UnlockRegistry registry = new UnlockRegistry(context, this);
        this.unlockableManager = registry;
        this.currenciesManager = new CurrenciesManager(0);
        // Mark every challenge whose requirements the player now meets as completed
        for (Challenge challenge : (List<Challenge>) ChallengeManager.challenges) {
            // isCompleted is tested first, so the requirement check runs only for open challenges;
            // flags are only ever set here, never cleared.
            if (!challenge.isCompleted && ChallengeManager.isChallengeMet(challenge, PlayerSingleton.INSTANCE.getPlayer())) {
                challenge.isCompleted = true;
            }
        }
        ((RecyclerView) binding.second).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        // Runs after the layout manager is set so the first list shows at once; TabListener calls
        // it again whenever tab 0 is selected.
        populateList();
        TabLayout tabLayout = (TabLayout) binding.third;
        TabListener tabListener = new TabListener(this);
        // addOnTabSelectedListener keeps the same listener from being added more than once.
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * Builds a new adapter on every call, so claims made since the last call are left out; it
     * reads the binding without a null check and needs a live view.
     */
    public final void populateList() {
        Iterable iterable = ChallengeManager.challenges;
        ArrayList arrayList = new ArrayList();
        // Only the challenges the player has not claimed yet
        for (Object obj : iterable) {
            if (!PlayerSingleton.INSTANCE.getPlayer().getClaimedChallenges().contains(((Challenge) obj).id)) {
                arrayList.add(obj);
            }
        }
        // Rejects a read-only Kotlin list; the ArrayList built above does not carry that marker,
        // so this branch does not throw.
        if ((arrayList instanceof kotlin.jvm.internal.markers.KMappedMarker) && !(arrayList instanceof kotlin.jvm.internal.markers.KMutableList)) {
            TypeIntrinsics.throwCce(arrayList, "kotlin.collections.MutableList");
            throw null;
        }
        // The adapter gets its own copy, so the filtered list above is not shared with it.
        ArrayList remaining = new ArrayList(arrayList);
        StatsAdapter statsAdapter = new StatsAdapter(remaining, new RewardListener(1, this));
        ((RecyclerView) binding.second).setAdapter(statsAdapter);
        ((RecyclerView) binding.second).setItemViewCacheSize(remaining.size());
        ((RecyclerView) binding.second).scrollToPosition(0);
    }

    @Override // UnlockListener
    public final void onItemUnlocked(UnlockableType type, String description, String pictureId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(pictureId, "pictureId");
        // getIdentifier resolves the drawable by name at run time and returns 0 when no drawable
        // has that name; that 0 is passed on as is.
        int identifier = getResources().getIdentifier(pictureId, "drawable", requireContext().getPackageName());
        NavBackStackEntry configState = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // The notice opens only while home is the current destination; a null entry or any other
        // destination drops the unlock without showing anything.
        if (configState != null && configState.getDestination().getId() == R.id.home) {
            NavHostFragment.findNavController(this).navigate(new UnlockNotice(type, identifier, description));
        }
    }
}
