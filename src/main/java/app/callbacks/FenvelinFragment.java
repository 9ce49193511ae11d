package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.material.tabs.TabLayout;

import app.core.ObjectHolder;
import app.ui.progress.StatsAdapter;
import app.ui.progress.UnlockListener;
import app.ui.progress.UnlockRegistry;
import app.fenvelin.Challenge;
import app.fenvelin.ChallengeManager;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;
import fragment.BaseFragment;
import lazy.LazyHolder;
import navigation.ConfigState;
import runtime.Checks;
import runtime.TypeChecks;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the challenges the player has not yet claimed, and navigates to a notice when an item
 * unlocks.
 */
public final class FenvelinFragment extends BaseFragment implements UnlockListener {

    public androidx.lifecycle.V_2 stateHolder;
    public UnlockRegistry fenvelinAdapter;
    public final LazyHolder ratingProvider;
    public final LazyHolder levelProvider;
    public ObjectHolder binding;

    public FenvelinFragment() {
        // The providers are lazy, so the rating and level are read on first access rather than
        // when the fragment is built.
        ProviderFactory ratingFactory = new ProviderFactory(0);
        this.ratingProvider = new LazyHolder(ratingFactory);
        ProviderFactory levelFactory = new ProviderFactory(1);
        this.levelProvider = new LazyHolder(levelFactory);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(2131558459, container, false);
        int i2 = 2131362147;
        if (((Guideline) com.bumptech.glide.d_2.i(view, i2)) != null) {
            ImageView imageView = (ImageView) com.bumptech.glide.d_2.i(view, 2131362274);
            i2 = 2131362510;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.i(view, i2);
            if (recyclerView != null) {
                i2 = 2131362581;
                if (com.bumptech.glide.d_2.i(view, i2) != null) {
                    i2 = 2131362622;
                    TabLayout tabLayout = (TabLayout) com.bumptech.glide.d_2.i(view, i2);
                    if (tabLayout != null) {
                        this.binding = new ObjectHolder((ConstraintLayout) view, recyclerView, tabLayout, 28);
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        Checks.checkExpressionNotNull(constraintLayout, "getRoot(...)");
                        return constraintLayout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkParameterNotNull(view, "view");
        ObjectHolder binding = this.binding;
        Checks.checkNotNull(binding);
        ((ConstraintLayout) binding.first).setSaveFromParentEnabled(false);
        Context context = requireContext();
        UnlockRegistry registry = new UnlockRegistry(context, this);
        this.fenvelinAdapter = registry;
        this.stateHolder = new androidx.lifecycle.V_2(0);
        // Mark every challenge whose requirements the player now meets as completed
        for (Challenge challenge : (List<Challenge>) ChallengeManager.challenges) {
            if (!challenge.isCompleted && ChallengeManager.isChallengeMet(challenge, PlayerSingleton.INSTANCE.getPlayer())) {
                challenge.isCompleted = true;
            }
        }
        ObjectHolder binding2 = this.binding;
        Checks.checkNotNull(binding2);
        ((RecyclerView) binding2.second).setLayoutManager(new LinearLayoutManager(1, true));
        populateList();
        ObjectHolder binding3 = this.binding;
        Checks.checkNotNull(binding3);
        TabLayout tabLayout = (TabLayout) binding3.third;
        TabListener tabListener = new TabListener(this);
        ArrayList arrayList = tabLayout.selectedListeners;
        // The contains check keeps the same listener from being added more than once.
        if (!arrayList.contains(tabListener)) {
            arrayList.add(tabListener);
        }
    }

    /**
     * Rebuilds the adapter from the current claimed set. A claimed challenge disappears the next
     * time this runs.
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
        // This guards against a read-only collection being used as a mutable list.
        if ((arrayList instanceof markers.MappedMarker) && !(arrayList instanceof markers.MutableListMarker)) {
            TypeChecks.throwCastException(arrayList, "kotlin.collections.MutableList");
            throw null;
        }
        ArrayList remaining = listutils.Lists.toArrayList(arrayList);
        StatsAdapter statsAdapter = new StatsAdapter(remaining, new RewardListener(1, this));
        ObjectHolder binding = this.binding;
        Checks.checkNotNull(binding);
        ((RecyclerView) binding.second).setAdapter(statsAdapter);
        ObjectHolder binding2 = this.binding;
        Checks.checkNotNull(binding2);
        ((RecyclerView) binding2.second).setItemViewCacheSize(remaining.size());
        ObjectHolder binding3 = this.binding;
        Checks.checkNotNull(binding3);
        ((RecyclerView) binding3.second).h0(0);
    }

    @Override // UnlockListener
    public final void onItemUnlocked(UnlockableType type, String description, String pictureId) {
        Checks.checkParameterNotNull(type, "type");
        Checks.checkParameterNotNull(description, "description");
        Checks.checkParameterNotNull(pictureId, "pictureId");
        // getIdentifier returns 0 when no drawable has this name, and the notice then receives 0.
        int identifier = getResources().getIdentifier(pictureId, "drawable", requireContext().getPackageName());
        ConfigState configState = f2_2.h(this).backStack.currentEntry();
        // The notice is shown only while this screen is the current destination. Otherwise the
        // unlock is not shown.
        if (configState != null && configState.destination.id == 2131362374) {
            f2_2.h(this).navigate(new UnlockNotice(type, identifier, description));
        }
    }
}
