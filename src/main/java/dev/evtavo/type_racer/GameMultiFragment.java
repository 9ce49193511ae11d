/*
 * Runs the multiplayer race against bots. onCreateView inflates the layout, checks each required
 * view and builds the binding. onViewCreated hands those widgets to a GameEngine in mode 3, wires
 * the header and system back handling, observes the lazily created GameViewModel, and starts the
 * race. navigateFromGame later opens the results destination with the ranked standings and the
 * Match rewards. The binding and the engine are built in onCreateView and onViewCreated and torn
 * down in onDestroyView, so every method that reads them must run between those two calls.
 */
package dev.evtavo.type_racer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import producers.FunctionWrapper;

import app.callbacks.DefaultFactoryProvider;
import app.callbacks.MultiPlayerResultsAction;
import providers.ViewModelObserver;
import app.callbacks.ViewModelStoreProvider;

import actions.FragmentFunction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bindings.GameMultiBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import app.cosmetic.preview.Bot;
import app.cosmetic.preview.GameEngine;
import app.fenvelin.UnlockableRegistry;

import dev.evtavo.type_racer.fenvelin.models.Avatar;
import dev.evtavo.type_racer.model.Match;
import dev.evtavo.type_racer.model.MultiPlayerResult;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.CallbackFunction;
import app.dispatch.BindingInitializer;

import layouts.LayoutButtonsBinding;

import viewmodel.GameViewModel;


public final class GameMultiFragment extends Fragment {
    /**
     * Resolves GameViewModel only on its first getValue(), through the producers built in the
     * constructor; the first such call is the observe in onViewCreated.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set by onCreateView and nulled by onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    public GameMultiBinding binding;
    /**
     * Built anew in each onViewCreated and stopped in onDestroyView; onResume skips it while it is
     * still null.
     */
    public GameEngine gameEngine;

    public GameMultiFragment() {
        FunctionWrapper ownerProducer = new FunctionWrapper(1, this);
        // The lazy uses LazyThreadSafetyMode.NONE, so it takes no lock and is only sound when
        // reached from one thread, as fragment callbacks are; it resolves the owner once and then
        // reuses it.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new FunctionWrapper(2, ownerProducer));

        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GameViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(lazyOwner, 0);
        ViewModelStoreProvider factoryProvider = new ViewModelStoreProvider(lazyOwner, 1);
        DefaultFactoryProvider defaultFactory = new DefaultFactoryProvider(this, lazyOwner);
        // ViewModelLazy takes the class, then the store producer, the factory producer and the
        // extras producer, so storeProvider, defaultFactory and factoryProvider fill those slots
        // in that order; all three read the same lazyOwner and so resolve against one owner.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProvider, defaultFactory,
                factoryProvider);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_game_multi, container, false);
        // Bind the layout's views; the first missing required one is reported below
        int missingId = R.id.lane1;
        // The four lanes are only checked for presence and are not passed to the binding.
        if (view.findViewById(R.id.lane1) != null) {
            missingId = R.id.lane2;
            if (view.findViewById(R.id.lane2) != null) {
                missingId = R.id.lane3;
                if (view.findViewById(R.id.lane3) != null) {
                    missingId = R.id.lane4;
                    if (view.findViewById(R.id.lane4) != null) {
                        missingId = R.id.header;
                        View headerView = view.findViewById(R.id.header);
                        if (headerView != null) {
                            LayoutButtonsBinding header = LayoutButtonsBinding.bind(headerView);
                            missingId = R.id.bot1;
                            ImageView bot1 = view.findViewById(R.id.bot1);
                            if (bot1 != null) {
                                missingId = R.id.bot2Err;
                                ImageView bot2Err = view.findViewById(R.id.bot2Err);
                                if (bot2Err != null) {
                                    missingId = R.id.bot3;
                                    ImageView bot3 = view.findViewById(R.id.bot3);
                                    if (bot3 != null) {
                                        missingId = R.id.botError;
                                        ImageView botError = view.findViewById(R.id.botError);
                                        if (botError != null) {
                                            missingId = R.id.next;
                                            ImageView next = view.findViewById(R.id.next);
                                            if (next != null) {
                                                missingId = R.id.bot2;
                                                ImageView bot2 = view.findViewById(R.id.bot2);
                                                if (bot2 != null) {
                                                    missingId = R.id.bot3Err;
                                                    ImageView bot3Err = view.findViewById(R.id.bot3Err);
                                                    if (bot3Err != null) {
                                                        missingId = R.id.bot1Err;
                                                        ImageView bot1Err = view.findViewById(R.id.bot1Err);
                                                        if (bot1Err != null) {
                                                            missingId = R.id.play;
                                                            ImageView play = view.findViewById(R.id.play);
                                                            if (play != null) {
                                                                missingId = R.id.textHeader;
                                                                // The view with id textHeader is kept as timerCpu
                                                                // and reaches the binding and the engine under that
                                                                // name.
                                                                MaterialTextView timerCpu = view.findViewById(R.id.textHeader);
                                                                if (timerCpu != null) {
                                                                    LinearLayout layout = view.findViewById(R.id.lanesLayout);
                                                                    missingId = R.id.truck1;
                                                                    LottieAnimationView truck1 = view.findViewById(R.id.truck1);
                                                                    if (truck1 != null) {
                                                                        missingId = R.id.truck2;
                                                                        LottieAnimationView truck2 = view.findViewById(R.id.truck2);
                                                                        if (truck2 != null) {
                                                                            missingId = R.id.timer;
                                                                            MaterialTextView timer = view.findViewById(R.id.timer);
                                                                            if (timer != null) {
                                                                                // The inflated root itself becomes the binding's
                                                                                // root, so the layout's top element must be a
                                                                                // RelativeLayout or this cast throws
                                                                                // ClassCastException.
                                                                                RelativeLayout root = (RelativeLayout) view;
                                                                                missingId = R.id.input;
                                                                                EditText input = view.findViewById(R.id.input);
                                                                                if (input != null) {
                                                                                    missingId = R.id.typedWord;
                                                                                    MaterialTextView typedWord = view.findViewById(R.id.typedWord);
                                                                                    if (typedWord != null) {
                                                                                        missingId = R.id.textCounter;
                                                                                        MaterialTextView textCounter = view.findViewById(R.id.textCounter);
                                                                                        if (textCounter != null) {
                                                                                            missingId = R.id.textContent;
                                                                                            MaterialTextView targetWord = view.findViewById(R.id.textContent);
                                                                                            if (targetWord != null) {
                                                                                                // Reached only when every check above passed;
                                                                                                // several arguments share the ImageView or
                                                                                                // MaterialTextView type, so a swap in this order
                                                                                                // would still compile but bind the wrong widget.
                                                                                                binding = new GameMultiBinding(root, header, bot1, bot2Err, bot3,
                                                                                                        botError, next, bot2, bot3Err, bot1Err,
                                                                                                        play, timerCpu, truck1, truck2, timer,
                                                                                                        input, typedWord, textCounter, targetWord);
                                                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
        // getResourceName turns the numeric id into its package:type/name form so the message
        // names the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        RelativeLayout root = (RelativeLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // After the root is padded for the system bars, saving and restoring of view state is
        // switched off for the root and its subtree, so widgets such as the input do not get old
        // text back when the view is recreated.
        ViewUtils.padForSystemBars(root);
        ((RelativeLayout) binding.root).setSaveFromParentEnabled(false);


        Context context = requireContext();
        EditText input = (EditText) binding.input;
        MaterialTextView timer = (MaterialTextView) binding.timer;
        MaterialTextView timerCpu = (MaterialTextView) binding.timerCpu;
        MaterialTextView targetWord = (MaterialTextView) binding.targetWord;
        ImageView next = binding.next;
        MaterialTextView typedWord = (MaterialTextView) binding.typedWord;
        ImageView bot1 = binding.bot1;
        ImageView bot2 = binding.bot2;
        ImageView bot3 = binding.bot3;
        ImageView bot1Err = binding.bot1Err;
        ImageView bot2Err = binding.bot2Err;
        ImageView bot3Err = binding.bot3Err;
        ImageView botError = binding.botError;
        ImageView play = binding.play;
        LottieAnimationView truck1 = (LottieAnimationView) binding.truck1;
        LottieAnimationView truck2 = (LottieAnimationView) binding.truck2;
        MaterialTextView textCounter = (MaterialTextView) binding.textCounter;
        FragmentFunction callback = new FragmentFunction(3, this);


        // Mode 3 selects the multiplayer race; the widgets follow GameEngine's parameter order,
        // where a swap between views of the same type would compile and feed the wrong view.
        gameEngine = new GameEngine(context, 3, input, timer, timerCpu, targetWord, next,
                typedWord, bot1, bot2, bot3, bot1Err, bot2Err,
                bot3Err, botError, play, truck1, truck2,
                textCounter, callback);

        ViewUtils.setPressClick(new View[]{(ImageButton) ((LayoutButtonsBinding) binding.header).backButton},
                new BindingInitializer(5, this), 4);

        // The back callback is tied to the view lifecycle owner and starts enabled, so it is
        // removed with the view rather than left active while the fragment sits on the back stack.
        // The view model's state is observed just below with the same owner, so that observer also
        // stops at onDestroyView.
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true,
                new CallbackFunction(4, this));


        ((ImageButton) ((LayoutButtonsBinding) binding.header).optionButton).setVisibility(View.INVISIBLE);
        ((GameViewModel) viewModel.getValue()).state.observe(getViewLifecycleOwner(),
                new ViewModelObserver(this));


        int orientation = getResources().getConfiguration().orientation;

        // Bundle.getInt returns 0 for an absent key, and 0 matches neither portrait (1) nor
        // landscape (2), so a saved bundle without the key counts as a rotation. A null bundle, as
        // on first entry, leaves lastOrientation null and skips the restart.
        Integer lastOrientation = null;
        if (bundle != null) {
            lastOrientation = bundle.getInt("last_orientation");
        }

        // After a rotation, reset the engine and re-open this destination
        if (lastOrientation != null && lastOrientation != orientation) {
            gameEngine.attachButton((ImageButton) ((LayoutButtonsBinding) binding.header).backButton);
            NavBackStackEntry state = NavHostFragment.findNavController(this)
                                         .getCurrentBackStackEntry();

            // Re-opening only while game_multi is still the current entry keeps this from acting
            // when another destination is already on top.
            if (state != null) {
                if (state.getDestination().getId() == R.id.game_multi) {
                    NavController navController = NavHostFragment.findNavController(this);
                    // Popping first and then navigating replaces this entry with a fresh
                    // game_multi instead of stacking a second copy over the old one.
                    navController.popBackStack();
                    navController.navigate(R.id.game_multi, null, null);
                }
            }
        }
        // Runs on every path, including right after the restart above.
        gameEngine.start();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // resume is sent only to an engine that onViewCreated has already built.
        if (gameEngine != null) {
            gameEngine.resume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records the current orientation for the comparison in onViewCreated.
        outState.putInt("last_orientation", getResources().getConfiguration().orientation);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The engine is stopped and the truck animations are cancelled and cleared while binding
        // still refers to them; after binding is set to null below, any later read of it throws.
        gameEngine.stop();
        ((LottieAnimationView) binding.truck1).cancelAnimation();
        ((LottieAnimationView) binding.truck1).clearAnimation();
        ((LottieAnimationView) binding.truck2).cancelAnimation();
        ((LottieAnimationView) binding.truck2).clearAnimation();

        // Dropping the binding lets the view tree be collected while the fragment itself may stay
        // on the back stack.
        binding = null;
    }

    public final void navigateFromGame() {
        NavBackStackEntry state = NavHostFragment.findNavController(this)
                                     .getCurrentBackStackEntry();

        // Acts only while game_multi is the current entry, so a second call after the results have
        // opened finds another destination and does nothing.
        if (state != null) {
            if (state.getDestination().getId() == R.id.game_multi) {
                boolean isStrictMode = false;
                boolean inclusive = true;
                int popUpToId = R.id.game_multi;
                // popUpTo game_multi with inclusive true removes the race entry as the results
                // open, so back from the results does not return to the finished race; the four -1
                // values leave every transition animation unset.
                NavOptions options = new NavOptions(
                        false, isStrictMode, popUpToId, inclusive,
                        false, -1, -1, -1, -1);

                // Target of the action defined on the game_multi destination; it carries the
                // race's standings and the rewards already applied to the player.
                // The race writes its results into the race state's Match.
                Match match = (Match) gameEngine.getGameCore().match;
                // The player's speed in the standings and the four reward values come from the
                // same Match, so the results screen shows one consistent race.
                MultiPlayerResultsAction action = new MultiPlayerResultsAction(standings(match),
                        match.getGoldEarned(), match.getGemsEarned(), match.getMultiRatingChange(),
                        match.getXpEarned());
                NavHostFragment.findNavController(this)
                          .navigate(action, options);
            }
        }
    }

    /**
     * The player and the bots ordered by speed, fastest first; a bot only passes the player when
     * strictly faster, as in the race's own placing.
     */
    private MultiPlayerResult[] standings(Match match) {
        // PlayerSingleton.player must already be set; its username and avatar tag fill the user's
        // row, which is the only row marked as the user.
        Player player = PlayerSingleton.player;
        List<Bot> bots = gameEngine.bots();
        List<MultiPlayerResult> results = new ArrayList<>();
        // Every row starts with rank 0; the real rank is assigned only after sorting.
        results.add(new MultiPlayerResult(0, match.getWpm(), avatarIcon(player.getCustomization().getAvatarTag()),
                player.getUsername(), true));
        for (Bot bot : bots) {
            results.add(new MultiPlayerResult(0, bot.speed, avatarIcon(bot.avatarFullTag), bot.name, false));
        }
        // Sorts by speed, highest first, and Boolean.compare(b, a) puts the user ahead on a tie.
        // For example, user 60 with bots at 72 and 60 sorts to the 72 bot, then the user, then the
        // 60 bot.
        results.sort((a, b) -> a.getWpm() != b.getWpm() ? Double.compare(b.getWpm(), a.getWpm())
                : Boolean.compare(b.isUser(), a.isUser()));
        // Rows are rebuilt with every field carried over and rank set to i + 1, giving ranks 1, 2,
        // 3 in the example above; with no bots the user alone is returned as rank 1.
        MultiPlayerResult[] standings = new MultiPlayerResult[results.size()];
        for (int i = 0; i < standings.length; i++) {
            MultiPlayerResult r = results.get(i);
            standings[i] = new MultiPlayerResult(i + 1, r.getWpm(), r.getPlayerIconResId(), r.getUsername(), r.isUser());
        }
        return standings;
    }

    // The drawable of an avatar tag from UnlockableRegistry, or 0 when the tag is unknown.
    private int avatarIcon(String tag) {
        Avatar avatar = UnlockableRegistry.avatars.get(tag);
        if (avatar == null) {
            return 0;
        }
        // getIdentifier also returns 0 when the package has no drawable of that name, so a
        // registered avatar whose drawable is missing yields 0 as well.
        return getResources().getIdentifier(avatar.getDrawableName(), "drawable", requireContext().getPackageName());
    }
}
