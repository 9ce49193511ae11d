/*
 * Fills the profile card and action buttons on the home destination from PlayerSingleton: title,
 * rating, name, level, avatar and an XP bar, plus click targets that run ClickAction and
 * ProfileViewAction variants. onCreateView inflates the layout and checks each required view in
 * turn before building the binding. onViewCreated fills the views, starts two coroutines on the
 * view lifecycle scope and observes avatar changes. onDestroyView cancels pending shimmer and
 * handler work and drops the binding. navigateToDestination opens another screen only from home,
 * removing home from the back stack.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import app.coroutines.FragmentCoroutine;
import app.core.DeferredTask;
import avatar.AvatarType;
import clicks.ClickAction;
import databinding.ProfileBinding;
import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.Title;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/* Out of the build: imports of the library code kept in comments below.
import app.bridge.ComponentAdapter;
import contract.ResultContract;
import fragment.LauncherRegistration;
import fragment.ReferenceLauncher;
import handlers.ResultHandler;
import java.util.concurrent.atomic.AtomicReference;
*/

public final class ProfileFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; onViewCreated reads it without a null
     * check, so it must run after a successful onCreateView.
     */
    public ProfileBinding binding;
    /**
     * Taken from the binding in onViewCreated and cleared in onDestroyView, so that onDestroyView
     * can remove hideShimmerTask from this layout.
     */
    public ShimmerFrameLayout shimmerLayout;
    public ActivityResultLauncher titleLauncher;
    public ActivityResultLauncher avatarLauncher;
    /**
     * Registered in the constructor, because a fragment may only register for an activity result
     * before it is created; it can be launched after that point.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    public LeaderboardsClient leaderboardsClient;
    /**
     * One instance per fragment, so onDestroyView can remove it by identity from the shimmer
     * layout's queue.
     */
    public final DeferredTask hideShimmerTask = new DeferredTask(10, this);
    /**
     * Bound to the main looper, so whatever is posted to it runs on the UI thread; onDestroyView
     * clears it in full.
     */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Registration happens during construction, the earliest stage, so it never falls after
     * creation, when it would throw.
     */
    public ProfileFragment() {
        /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
        ResultContract createAvatarContract = new ResultContract(1);
        ResultHandler titleContract = new ResultHandler(13);
        ComponentAdapter componentAdapter = new ComponentAdapter(10, this);
        // A state above 1 means the fragment is already created, and registering for an activity
        // result at that point is not allowed.
        if (this.state > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference atomicReference = new AtomicReference();
        LauncherRegistration registration = new LauncherRegistration(this, componentAdapter, atomicReference, createAvatarContract, titleContract);
        // If the fragment is already attached, the registration runs now. Otherwise it is queued
        // and runs once the fragment reaches the pre-attached stage.
        if (this.state >= 0) {
            registration.onPreAttached();
        } else {
            this.preAttachListeners.add(registration);
        }
        // The launcher reads the registered target through the shared AtomicReference, so it works
        // only after the registration above has filled it.
        this.resultLauncher = new ReferenceLauncher(atomicReference);
        */
        // The leaderboard screen returns nothing the page uses.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates fragment_play without attaching it; the root is cast to FrameLayout below, so
        // the layout's root must be one.
        View inflate = inflater.inflate(R.layout.fragment_play, container, false);
        // i tracks the id being checked, so the exception at the end names the first required view
        // that is missing; each lookup runs only if every earlier one succeeded.
        int i = R.id.buttonEditProfile;
        ImageButton buttonEditProfile = inflate.findViewById(i);
        if (buttonEditProfile != null) {
            i = R.id.buttonSettings;
            ImageButton buttonSettings = inflate.findViewById(i);
            if (buttonSettings != null) {
                i = R.id.buttonMultiplayer;
                MaterialButton buttonMultiplayer = inflate.findViewById(i);
                if (buttonMultiplayer != null) {
                    i = R.id.buttonClassic;
                    MaterialButton buttonClassic = inflate.findViewById(i);
                    if (buttonClassic != null) {
                        i = R.id.buttonMultiplayerShadow;
                        // The shadow views, XP card, guidelines, decor images and the level and
                        // rating icons must exist but are not kept in the binding.
                        if (inflate.findViewById(i) != null) {
                            i = R.id.buttonClassicShadow;
                            if (inflate.findViewById(i) != null) {
                                i = R.id.cardXp;
                                if (inflate.findViewById(i) != null) {
                                    i = R.id.cardProfile;
                                    MaterialCardView cardProfile = inflate.findViewById(i);
                                    if (cardProfile != null) {
                                        i = R.id.guidePlay1;
                                        if (inflate.findViewById(i) != null) {
                                            i = R.id.guidePlay2;
                                            if (inflate.findViewById(i) != null) {
                                                i = R.id.guidePlay3;
                                                if (inflate.findViewById(i) != null) {
                                                    i = R.id.guidePlay4;
                                                    if (inflate.findViewById(i) != null) {
                                                        Guideline guideline = inflate.findViewById(R.id.guidePlay5);
                                                        i = R.id.guidePlay6;
                                                        if (inflate.findViewById(i) != null) {
                                                            i = R.id.guidePlay7;
                                                            if (inflate.findViewById(i) != null) {
                                                                i = R.id.guidePlay8;
                                                                if (inflate.findViewById(i) != null) {
                                                                    i = R.id.imageRatingIcon;
                                                                    if (inflate.findViewById(i) != null) {
                                                                        i = R.id.imageAvatar;
                                                                        ImageView imageAvatar = inflate.findViewById(i);
                                                                        if (imageAvatar != null) {
                                                                            i = R.id.imageMultiplayerIcon;
                                                                            ImageView imageMultiplayerIcon = inflate.findViewById(i);
                                                                            if (imageMultiplayerIcon != null) {
                                                                                i = R.id.imageClassicIcon;
                                                                                ImageView imageClassicIcon = inflate.findViewById(i);
                                                                                if (imageClassicIcon != null) {
                                                                                    i = R.id.imageDecorLeft;
                                                                                    if (inflate.findViewById(i) != null) {
                                                                                        i = R.id.imageDecorRight;
                                                                                        if (inflate.findViewById(i) != null) {
                                                                                            i = R.id.imageLevelIcon;
                                                                                            if (inflate.findViewById(i) != null) {
                                                                                                i = R.id.progressXp;
                                                                                                ProgressBar progressXp = inflate.findViewById(i);
                                                                                                if (progressXp != null) {
                                                                                                    i = R.id.shimmerPlay;
                                                                                                    ShimmerFrameLayout shimmerPlay = inflate.findViewById(i);
                                                                                                    if (shimmerPlay != null) {
                                                                                                        i = R.id.textPlayerTitle;
                                                                                                        MaterialTextView textPlayerTitle = inflate.findViewById(i);
                                                                                                        if (textPlayerTitle != null) {
                                                                                                            i = R.id.textRating;
                                                                                                            MaterialTextView textRating = inflate.findViewById(i);
                                                                                                            if (textRating != null) {
                                                                                                                i = R.id.textUsername;
                                                                                                                MaterialTextView textUsername = inflate.findViewById(i);
                                                                                                                if (textUsername != null) {
                                                                                                                    i = R.id.textLevel;
                                                                                                                    MaterialTextView textLevel = inflate.findViewById(i);
                                                                                                                    if (textLevel != null) {
                                                                                                                        i = R.id.textMultiplayer;
                                                                                                                        MaterialTextView textMultiplayer = inflate.findViewById(i);
                                                                                                                        if (textMultiplayer != null) {
                                                                                                                            i = R.id.storyTitle;
                                                                                                                            MaterialTextView storyTitle = inflate.findViewById(i);
                                                                                                                            if (storyTitle != null) {
                                                                                                                                i = R.id.textClassic;
                                                                                                                                MaterialTextView textClassic = inflate.findViewById(i);
                                                                                                                                if (textClassic != null) {
                                                                                                                                    // Only the views passed here can be reached later;
                                                                                                                                    // every binding field read in onViewCreated comes
                                                                                                                                    // from this call.
                                                                                                                                    binding = new ProfileBinding((FrameLayout) inflate, buttonEditProfile, buttonSettings, buttonMultiplayer, buttonClassic, cardProfile, imageAvatar, imageMultiplayerIcon, imageClassicIcon, progressXp, shimmerPlay, textPlayerTitle, textRating, textUsername, textLevel, textMultiplayer, storyTitle, textClassic);
                                                                                                                                    FrameLayout frameLayout = (FrameLayout) inflate;
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                                                                                                                                    return frameLayout;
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
        // Reached only when a check fails; i still holds the id that was not found, and
        // getResourceName makes it readable in the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
        // Marks that the base teardown was called, as the base class requires of overrides.
        this.called = true;
        */
        super.onDestroyView();
        // The pending hide task is removed while the layout is still referenced, so it cannot run
        // against a destroyed view.
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.removeCallbacks(this.hideShimmerTask);
        }
        this.shimmerLayout = null;
        // A null token removes every callback and message queued on this handler, not only those
        // tied to the shimmer.
        this.handler.removeCallbacksAndMessages(null);
        // Cleared last, after the shimmer and handler work is cancelled, so the fragment does not
        // keep the destroyed views alive.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((FrameLayout) binding.root).setSaveFromParentEnabled(false);
        MaterialTextView titleText = binding.titleText;
        PlayerSingleton singleton = PlayerSingleton.INSTANCE;
        // The selected title tag is looked up among the unlocked titles; a tag missing from the
        // map gives null.
        Title title = (Title) singleton.getPlayer().getUnlockedTitles().get(singleton.getPlayer().getCustomization().getTitleTag());
        String value;
        // A missing title or a null value shows empty text instead of failing.
        if (title == null || (value = title.getValue()) == null) {
            value = "";
        }
        titleText.setText(value);
        // The rating is shown as a plain decimal number.
        binding.ratingText.setText(String.valueOf(singleton.getPlayer().getRating()));
        binding.usernameText.setText(singleton.getPlayer().getUsername());
        binding.levelText.setText("Liv. " + singleton.getPlayer().getLevel());
        // The image comes from the drawable of the avatar type that the saved tag maps to.
        AvatarType avatar = AvatarType.fromTag(singleton.getPlayer().getCustomization().getAvatarTag());
        binding.avatarImage.setImageResource(avatar.drawableRes);
        // XP is scaled by 100 before dividing, so integer division gives a percent instead of
        // truncating to 0 or 1.
        int xp = singleton.getPlayer().getXp() * 100;
        int level = singleton.getPlayer().getLevel();
        // Percentage of the XP needed for the current level
        int progress = xp / ((level * level * 5) + ((level * 70) + 200));
        ProgressBar xpProgress = binding.xpProgress;
        int max = binding.xpProgress.getMax();
        // Capped at the bar's maximum, so XP above what the level needs, for example 130 percent,
        // shows a full bar.
        xpProgress.setProgress(Math.min(progress, max));
        // Stored in a field so onDestroyView can remove hideShimmerTask from this layout.
        this.shimmerLayout = binding.shimmerLayout;
        // Launched on the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed, not only when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedUiCoroutine(this, null, 0));
        // Tapping the whole profile card runs ClickAction variant 5 with this fragment.
        binding.profileCard.setOnClickListener(new ClickAction(5, this));
        MaterialButton editButton = binding.multiplayerButton;
        MaterialTextView multiplayerLabel = binding.multiplayerLabel;
        ImageView multiplayerIcon = binding.multiplayerIcon;
        // The button, its label, its icon and the locked label all run the same ProfileViewAction
        // variant 1, so a tap anywhere in that group acts alike.
        ViewUtils.setPressClick(new View[]{editButton, multiplayerLabel, multiplayerIcon, binding.multiplayerLockedLabel}, new ProfileViewAction(this, 1), 2);
        MaterialButton cosmeticButton = binding.secondActionButton;
        MaterialTextView titleNameTextView = binding.secondActionLabel;
        // The second button, its label and its icon share ProfileViewAction variant 2.
        ViewUtils.setPressClick(new View[]{cosmeticButton, titleNameTextView, binding.secondActionIcon}, new ProfileViewAction(this, 2), 2);
        // Each icon button gets its own action, variant 3 and variant 0, passed to setPressClick
        // with 4 rather than 2.
        ViewUtils.setPressClick(new View[]{binding.primaryIconButton}, new ProfileViewAction(this, 3), 4);
        ViewUtils.setPressClick(new View[]{binding.secondaryIconButton}, new ProfileViewAction(this, 0), 4);
        // Avatar changes published through the singleton are handled by SignInResultHandler
        // variant 2.
        MutableLiveData avatarChanged = singleton.getAvatarChanged();
        LifecycleOwner owner = getViewLifecycleOwner();
        SignInResultHandler avatarHandler = new SignInResultHandler(this, 2);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so each recreation adds exactly one new observer.
        avatarChanged.observe(owner, new ObserverAdapter(avatarHandler, 0));
        // The locked label is hidden only when the multiplayer feature is
        // unlocked. Otherwise it stays visible.
        if (singleton.getPlayer().getUnlockedFeatures().containsKey("fe_multi")) {
            // Checked once per view creation by key alone, so a feature unlocked later shows only
            // after the view is built again.
            binding.multiplayerLockedLabel.setVisibility(View.GONE);
        }
        // A second coroutine on the same view scope, cancelled along with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FragmentCoroutine(this, null, 5));
    }

    // Navigates only while this screen is the current destination
    public final void navigateToDestination(int i) {
        NavBackStackEntry configState = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // Without this check, a repeated tap that comes after home has been left would ask a
        // destination that may not define this action to navigate.
        if (configState != null && configState.getDestination().getId() == R.id.home) {
            // Pops up to home inclusive, so home leaves the back stack as the target opens;
            // single-top and state saving are off, and -1 leaves all four animations unset.
            NavOptions navigationOptions = new NavOptions(false, false, R.id.home, true, false, -1, -1, -1, -1);
            // ActionOnlyNavDirections carries only the action id i, with no arguments.
            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(i), navigationOptions);
        }
    }
}
