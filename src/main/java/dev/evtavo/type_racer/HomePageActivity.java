package dev.evtavo.type_racer;


import app.core.LatchCallback;
import app.core.TypedWrapper;
import app.coroutines.CoroutineTask;
import app.coroutines.FragmentCoroutine;

import kotlin.Triple;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import bindings.HomeBinding;

import storage.Database;

import app.callbacks.HomeActivityProvider;
import app.callbacks.HomeActivityTask;
import home.MessagePriority;
import app.callbacks.UnlockNotice;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.BillingClient;
import com.bumptech.glide.Glide;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;

import store.AppSettings;
import store.StoreViewModel;

import app.ui.progress.UnlockRegistry;
import app.ui.progress.UnlockListener;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import bindings.MessageBinding;

import app.cosmetic.preview.SoundPlayer;

import analytics.AnalyticsHolder;

/* Out of the build: imports of the library code kept in comments below.
import appstate.ActivityStateProvider;
import insets.InsetsControllerApi23;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi35;
import insets.SharedInsetsController;
import android.content.res.Resources;
import android.os.Build;
import androidx.lifecycle.V_2;
import edge.BarStyle;
import edge.DarkModeDetector;
import edge.EdgeToEdgeApi23;
import edge.EdgeToEdgeApi26;
import edge.EdgeToEdgeApi29;
import edge.EdgeToEdgeBase;
import edge.EdgeToEdgeImpl;
import edge.EdgeToEdgeSupport;
import host.HostContextListener;
import billing.BillingClient;
import billing.BillingClientBuilder;
import billing.ServiceBillingClient;
import windows.InsetsController;
import platform.PlatformApp;
import splash.SplashScreenApi31;
import splashcompat.SplashScreenLegacy;
import savedstate.StateRegistry;
*/

public final class HomePageActivity extends AppCompatActivity implements UnlockListener {

    public HomeBinding binding;
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(StoreViewModel.class),
            new HomeActivityProvider(this, 1),
            new HomeActivityProvider(this, 0),
            new HomeActivityProvider(this, 2)
    );
    public boolean isMessageShowing = false;

    public BillingClient billingClient;
    public final long animationDurationMs = 300;
    public final ArrayDeque messageQueue = new ArrayDeque();
    public final LatchCallback purchaseListener = new LatchCallback(11, this);

    /**
     * Insertion order is kept and access is synchronized because the set is static and shared by
     * every instance.
     */
    public static final Set<HomePageActivity> activeActivities = Collections.synchronizedSet(new LinkedHashSet<>());

    /* Out of the build: the library's own constructor code (saved-state provider and context listener of the library's activity base); its types are not in this project.
    public HomePageActivity() {
        ((StateRegistry) this.savedStateController.registry).registerProvider("androidx:appcompat", new ActivityStateProvider(this));
        addContextListener(new HostContextListener(this));
    }
    */

    /**
     * The mask marks arguments left at their defaults: bit 2 clears the icon, bit 4 sets MEDIUM
     * priority and bit 8 forces queuing. For example, a mask of 6 queues the text with no icon at
     * MEDIUM priority, or drops it if a message is already showing.
     */
    public static void showMessage(HomePageActivity $this, String message, int iconRes, MessagePriority priority, int mask) {
        // Bits of the mask mark arguments left at their defaults
        if ((mask & 2) != 0) {
            iconRes = 0;
        }
        if ((mask & 4) != 0) {
            priority = MessagePriority.MEDIUM;
        }

        final var forceShow = (mask & 8) != 0;

        // Without the force bit, a message that arrives while another is on screen is dropped
        // rather than queued. With the force bit, it is queued and shown once the current message
        // is no longer showing.
        if (!forceShow && $this.isMessageShowing) {
            return;
        }

        $this.messageQueue.addLast(new Triple(message, iconRes, priority));
        $this.showNextMessage();
    }

    @Override
    public final void onItemUnlocked(UnlockableType type, String description, String pictureId) {
        // Nothing to show here
    }

    /**
     * Only one message is on screen at a time. The flag is set here and never cleared in this
     * method, so the queue only advances after something else resets it and calls this method
     * again.
     */
    public final void showNextMessage() {
        if (isMessageShowing  || messageQueue.isEmpty()) return;

        final var currentMessage = (Triple) messageQueue.removeAt(0);
        final var text = (String) currentMessage.getFirst();
        final var icon = ((Number) currentMessage.getSecond()).intValue();
        final var priority = (MessagePriority) currentMessage.getThird();

        // The flag is set before the view work so that a call during the animation returns early
        // instead of showing two messages.
        isMessageShowing = true;

        ((TextView) ((MessageBinding) binding.secondary).textView).setText(text);

        if (icon != 0) {
            ((ImageView) ((MessageBinding) binding.secondary).iconView).setImageResource(icon);
            ((ImageView) ((MessageBinding) binding.secondary).iconView).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) ((MessageBinding) binding.secondary).iconView).setVisibility(View.GONE);
        }

        ((LinearLayout) ((MessageBinding) binding.secondary).container).setVisibility(View.VISIBLE);
        final View container = (LinearLayout) ((MessageBinding) binding.secondary).container;
        // The container starts one full height above its place and slides down to 0. Before the
        // first layout, getHeight() is 0, so the first message appears without the slide.
        container.setTranslationY(-(float) container.getHeight());

        ((LinearLayout) ((MessageBinding) binding.secondary).container).animate().translationY(0f)
                .alpha(1f)
                .setDuration(animationDurationMs)
                .start();
        
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CoroutineTask(priority, this, 9));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
        {
            // The edge-to-edge implementation is chosen by SDK level: 29 or higher, 26, 23, or the
            // base one. Only the base implementation is stored in EdgeToEdgeSupport.impl; the
            // others are rebuilt on each call unless impl was already set.
            final var darkModeDetector = DarkModeDetector.INSTANCE;
            final var statusBarStyle = new BarStyle(0, 0, darkModeDetector);
            final var lightColor = EdgeToEdgeSupport.LIGHT_SCRIM;
            final var darkColor = EdgeToEdgeSupport.DARK_SCRIM;
            final var navigationBarStyle = new BarStyle(lightColor, darkColor, darkModeDetector);
            final View decorView = getWindow().getDecorView();
            final Resources resources = decorView.getResources();
            final boolean statusBarDark = (Boolean) darkModeDetector.detect(resources);
            final boolean navigationBarDark = (Boolean) darkModeDetector.detect(decorView.getResources());
            EdgeToEdgeImpl edgeToEdge = EdgeToEdgeSupport.impl;
            if (edgeToEdge == null) {
                final int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 29) {
                    edgeToEdge = new EdgeToEdgeApi29();
                } else if (sdk >= 26) {
                    edgeToEdge = new EdgeToEdgeApi26();
                } else if (sdk >= 23) {
                    edgeToEdge = new EdgeToEdgeApi23();
                } else {
                    final var baseImpl = new EdgeToEdgeBase();
                    edgeToEdge = baseImpl;
                    EdgeToEdgeSupport.impl = baseImpl;
                }
            }
            edgeToEdge.apply(statusBarStyle, navigationBarStyle, getWindow(), decorView, statusBarDark, navigationBarDark);
        }
        */
        EdgeToEdge.enable(this);

        // The splash screen is installed before super.onCreate and before any content view is set.
        /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
        if (Build.VERSION.SDK_INT >= 31) {
            new SplashScreenApi31(this).install();
        } else {
            new SplashScreenLegacy(10, this).install();
        }
        */
        SplashScreen.installSplashScreen(this);

        // The database is created before super.onCreate because the first-run flags and saved
        // settings below read and write through Database.db.
        Database.db = new Database(getBaseContext(), 1);

        super.onCreate(savedInstanceState);

        binding = inflateHome0(getLayoutInflater());
        setContentView((ConstraintLayout) binding.primary);

        final Window contentWindow = getWindow();
        /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
        final var controllerTarget = new TypedWrapper(contentWindow.getDecorView());
        final int sdkInt = Build.VERSION.SDK_INT;
        InsetsController insetsController;
        // API 30 and higher use flag 1; older levels use flag 0. Both API 30+ and pre-23 use the
        // shared controller, differing only by that flag.
        if (sdkInt >= 35) {
            insetsController = new InsetsControllerApi35(contentWindow, controllerTarget, 1);
        } else if (sdkInt >= 30) {
            insetsController = new SharedInsetsController(contentWindow, controllerTarget, 1);
        } else if (sdkInt >= 26) {
            insetsController = new InsetsControllerApi26(contentWindow, controllerTarget, 0);
        } else if (sdkInt >= 23) {
            insetsController = new InsetsControllerApi23(contentWindow, controllerTarget, 0);
        } else {
            insetsController = new SharedInsetsController(contentWindow, controllerTarget, 0);
        }
        */
        final WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(contentWindow, contentWindow.getDecorView());
        // Dark icons are requested for light bars, then the bars are hidden, and a swipe brings
        // them back for a moment.
        insetsController.setAppearanceLightStatusBars(true);
        insetsController.setAppearanceLightNavigationBars(true);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        FirebaseApp.initializeApp(getApplicationContext());

        // setup central analytics
        if (AnalyticsHolder.analytics == null) {
            // Double-checked locking. The second null check stops two activities that pass the
            // outer check together from each creating an analytics instance.
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
                    final var app = PlatformApp.getInstance();
                    app.ensureNotDeleted();
                    */
                    final var app = FirebaseApp.getInstance();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                }
            }
        }

        // Lock to portrait unless landscape is allowed
        if (!getResources().getBoolean(R.bool.landscapeMode)) {
            // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
            setRequestedOrientation(1);
        }

        // First start of this version: reset the player and reward players of the old app
        if (((SharedPreferences) Database.db.primary).getBoolean("new_first_run_new_version", true)) {
            final var playerSingleton = PlayerSingleton.INSTANCE;
            playerSingleton.newPlayer();
            playerSingleton.savePlayer();

            final var settings = new AppSettings();
            settings.effectsEnabled = true;
            settings.musicEnabled = true;
            settings.hapticsEnabled = true;
            settings.showHints = true;
            settings.largeText = false;
            final Database db = Database.db;
            final String settingsJson = new Gson().toJson(settings);
            db.putString("new_setting", settingsJson);

            UnlockRegistry unlockRegistry = new UnlockRegistry(this, this);
            UnlockRegistry.unlock(unlockRegistry, "stfuturistic", 2);
            UnlockRegistry.unlock(unlockRegistry, "ti1", 2);
            UnlockRegistry.unlock(unlockRegistry, "avstarter", 2);
            UnlockRegistry.unlock(unlockRegistry, "mcrocket", 2);
            UnlockRegistry.unlock(unlockRegistry, "mtblue", 2);

            playerSingleton.savePlayer();
            // The flag is cleared only after the player and the unlocks are saved, so a crash
            // before this line repeats the whole first-run setup.
            Database.db.putBoolean("new_first_run_new_version", false);

            String message = "You're an old app Premium player";
            // Players with no recorded games get the unlocks but no gems.
            if (((SharedPreferences) Database.db.primary).getInt("games", 0) != 0) {
                int gems;
                // Gem rewards: win2 false gives 200; win2 true with win false gives 120; both true
                // give 50 and the "old app player" wording. Missing keys default to true, so they
                // give 50.
                if (((SharedPreferences) Database.db.primary).getBoolean("win2", true)) {
                    if (((SharedPreferences) Database.db.primary).getBoolean("win", true)) {
                        message = "You're an old app player";
                        gems = 50;
                    } else {
                        gems = 120;
                    }
                } else {
                    gems = 200;
                }

                Player player = playerSingleton.getPlayer();
                // The gems are credited and saved whether or not the notice below can be shown.
                player.setGems(player.getGems() + gems);

                playerSingleton.savePlayer();

                NavHostFragment frag = null;
                Fragment frag0 = getSupportFragmentManager().findFragmentById(R.id.hostContainer);
                if (frag0 instanceof NavHostFragment)
                    frag = (NavHostFragment) frag0;
                NavController navigator;
                if (frag != null) {
                    navigator = frag.getNavController();
                } else navigator = null;

                Integer config = null;
                if (navigator != null) {
                    NavBackStackEntry state = navigator.getCurrentBackStackEntry();
                    if (state != null)
                        config = state.getDestination().getId();
                }

                // The notice is shown only when a nav controller exists and the current
                // destination is not the store.
                if ((config == null || config != R.id.store) && navigator != null) {
                    UnlockableType type = UnlockableType.GEMS_PREVIOUS_APP;
                    String description = message + ", you've received " + gems + " Premium Gems";

                    int icon = R.drawable.gems;
                    navigator.navigate(new UnlockNotice(type, icon, description));
                }
            }

        } else {
            PlayerSingleton.INSTANCE.init();
        }

        // Posting to the main looper runs the task after onCreate and the rest of this frame's
        // setup have returned.
        new Handler(Looper.getMainLooper()).post(new HomeActivityTask(this, 0));

        ((ConstraintLayout) binding.primary).setSaveFromParentEnabled(false);

        PlayGamesSdk.initialize(this);

        /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
        // The purchase listener and pending-purchase support are set just before the checks, so
        // the builder always has both when the client is built.
        final var builder = new BillingClientBuilder(this);
        builder.listener = purchaseListener;
        builder.pendingPurchases = new V_2(0);
        builder.reconnectEnabled = true;
        if (builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.pendingPurchases == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        BillingClient client;
        if (builder.listener != null) {
            V_2 pendingPurchases = builder.pendingPurchases;
            LatchCallback listener = builder.listener;
            // useServiceClient decides between the service-backed client and the plain client;
            // both get the same listener.
            if (builder.useServiceClient()) {
                client = new ServiceBillingClient(pendingPurchases, this, listener, builder);
            } else {
                client = new BillingClient(pendingPurchases, this, listener, builder);
            }
        } else {
            V_2 pendingPurchases = builder.pendingPurchases;
            if (builder.useServiceClient()) {
                client = new ServiceBillingClient(pendingPurchases, this, builder);
            } else {
                client = new BillingClient(pendingPurchases, this, builder);
            }
        }
        billingClient = client;
        */
        billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();

        // Make connection to Billing Service
        billingClient.startConnection(new TypedWrapper(26, this));

        SoundPlayer.initialize(this);
        dev.evtavo.type_racer.handler.NotificationManager.createChannel(this);
        // This work runs on the IO dispatcher in the activity's lifecycle scope, so it is
        // cancelled with the activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new FragmentCoroutine(this, 4));
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).clearMemory();
    }

    @Override
    public final void onPause() {
        // Background audio is paused whenever the activity leaves the foreground, but only after
        // the sound player has been set up.
        if (SoundPlayer.initialized) {
            MediaPlayer player = SoundPlayer.player;
            /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
            player.verifyApplicationThread();
            player.updatePlayWhenReady(1, false);
            */
            player.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Playback resumes only if the sound player says it should, so sound that was stopped on
        // purpose stays off.
        if (SoundPlayer.initialized && SoundPlayer.shouldResume()) {
            MediaPlayer player = SoundPlayer.player;
            /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
            player.verifyApplicationThread();
            player.updatePlayWhenReady(1, true);
            */
            player.start();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Stop billing connection
        super.onDestroy();
        // The connection is ended only when the client is connected or ready; a client that never
        // connected is left alone.
        if (billingClient != null && billingClient.isReady())
            billingClient.endConnection();

        SoundPlayer.stopSoundtrack();

        // The sound map and pool are static, so destroying this activity releases them for every
        // user of SoundPlayer.
        SoundPlayer.soundEffects.clear();
        SoundPlayer.soundPool.release();
    }

    /**
     * Each required view is checked in layout order. viewId, or iconViewId inside the message
     * container, holds the ID being checked, so the exception names the first one that is missing.
     */
    private static HomeBinding inflateHome0(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.home, null, false);

        int viewId = R.id.background;
        if (view.findViewById(R.id.background) != null) {
            viewId = R.id.hostContainer;
            if (view.findViewById(R.id.hostContainer) != null) {
                final View messageContainer = view.findViewById(R.id.messageContainer);
                if (messageContainer != null) {
                    int iconViewId = R.id.sosoIcon;
                    final var sosoIcon = (ImageView) messageContainer.findViewById(R.id.sosoIcon);
                    if (sosoIcon != null) {
                        iconViewId = R.id.sosoText;
                        final var sosoText = (TextView) messageContainer.findViewById(R.id.sosoText);
                        if (sosoText != null) {
                            iconViewId = R.id.sosoView;
                            // The card view is only checked for presence; it is not passed to the
                            // binding.
                            if (messageContainer.findViewById(R.id.sosoView) != null) {
                                final var messageBinding = new MessageBinding(sosoIcon, sosoText, (LinearLayout) messageContainer);
                                return new HomeBinding((ConstraintLayout) view, messageBinding);
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(messageContainer.getResources().getResourceName(iconViewId)));
                }
                viewId = R.id.messageContainer;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
