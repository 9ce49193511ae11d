/*
 * Holds the app's single current Player in a static field and exposes three lazily created
 * LiveData holders for displayed gold, displayed gems and an avatar-changed signal. init loads the
 * player from Database under the key "new_player" and falls back to a fresh Player when loading
 * throws. savePlayer writes it back under the same key as Gson JSON, then pushes the player's gold
 * and gems into the displayed holders. getPlayer throws until init, newPlayer or setPlayer has
 * run, so one of those must come first.
 */
package dev.evtavo.type_racer.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import storage.Database;

import app.callbacks.ProviderFactory;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerSingleton {
    /**
     * Each lazy is built once in the static block; its value is computed on the first getValue
     * call and the same holder is returned afterwards.
     */
    private static final Lazy avatarChangedLazy;
    private static final Lazy displayedGemsLazy;
    private static final Lazy displayedGoldLazy;
    public static final PlayerSingleton INSTANCE;
    public static Player player;

    private PlayerSingleton() {
    }

    static {
        PlayerSingleton singleton = new PlayerSingleton();
        INSTANCE = singleton;
        displayedGoldLazy = LazyKt.lazy(new ProviderFactory(2));
        displayedGemsLazy = LazyKt.lazy(new ProviderFactory(3));
        avatarChangedLazy = LazyKt.lazy(new ProviderFactory(4));
    }

    public static final MutableLiveData createAvatarChanged() {
        return newAvatarChanged();
    }

    public static final MutableLiveData createDisplayedGems() {
        return newDisplayedGems();
    }

    public static final MutableLiveData createDisplayedGold() {
        return newDisplayedGold();
    }

    private static final MutableLiveData newAvatarChanged() {
        return new MutableLiveData();
    }

    private static final MutableLiveData newDisplayedGems() {
        // Seeds the holder with the player's current gems, so it needs player to be set already,
        // because getPlayer throws otherwise.
        return new MutableLiveData(INSTANCE.getPlayer().getGems());
    }

    private static final MutableLiveData newDisplayedGold() {
        return new MutableLiveData(INSTANCE.getPlayer().getGold());
    }

    public final MutableLiveData getAvatarChanged() {
        return (MutableLiveData)avatarChangedLazy.getValue();
    }

    public final MutableLiveData<Integer> getDisplayedGems() {
        return (MutableLiveData)displayedGemsLazy.getValue();
    }

    public final MutableLiveData<Integer> getDisplayedGold() {
        return (MutableLiveData)displayedGoldLazy.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException while player is still null; the throw null after
     * it is never reached.
     */
    public final Player getPlayer() {
        Player current = player;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    public final void init() {
        Player loadedPlayer;
        try {
            // A null Database.db throws inside the try, so the generic Exception catch below turns
            // it into a fresh Player instead of a crash.
            Database db = Database.db;
            if (db == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }

            // Reads the same key that savePlayer writes, so a saved player is what the next init
            // loads.
            loadedPlayer = (Player)db.get(Player.class, "new_player");
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics logger = FirebaseCrashlytics.getInstance();
            String message = e.getMessage();
            logger.log("DbHandler.getPlayer: Corrupted Player JSON (JsonSyntaxException): " + message);
            FirebaseCrashlytics.getInstance().recordException(e);
            // Each failure path logs a message to Crashlytics, records the exception and continues
            // with a default Player, so corrupted or unreadable data resets the player instead of
            // stopping the app.
            loadedPlayer = new Player();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().log("DbHandler.getPlayer: NullPointerException (likely from getObject or TypeAdapter).");
            FirebaseCrashlytics.getInstance().recordException(e);
            loadedPlayer = new Player();
        } catch (Exception e) {
            FirebaseCrashlytics logger = FirebaseCrashlytics.getInstance();
            logger.log("DbHandler.getPlayer: Generic error deserializing Player: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            loadedPlayer = new Player();
        }

        this.setPlayer(loadedPlayer);
    }

    public final void newPlayer() {
        this.setPlayer(new Player());
    }

    /**
     * Synchronized on INSTANCE, the only instance, so two threads saving at once cannot interleave
     * their serialize-and-write steps.
     */
    public final synchronized void savePlayer() {
        Player it = this.getPlayer();
        Intrinsics.checkNotNullParameter(it, "player");
        Database db = Database.db;
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }

        String obj = (new Gson()).toJson(it);
        Intrinsics.checkNotNullExpressionValue(obj, "toJson(...)");
        db.putString("new_player", obj);
        // Refreshes the displayed values after the write, so observers show what was just saved;
        // calling these getters creates the lazy holders if needed.
        this.updateDisplayedGold(this.getPlayer().getGold());
        this.updateDisplayedGems(this.getPlayer().getGems());
    }

    public final void setPlayer(Player value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        player = value;
    }

    public final void updateDisplayedGems(int gems) {
        // setValue updates observers at once and is only allowed on the main thread. From other
        // threads postValue hands the value to the main thread later, and if several posts arrive
        // before that runs, only the last one is delivered.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            this.getDisplayedGems().setValue(gems);
        } else {
            this.getDisplayedGems().postValue(gems);
        }
    }

    public final void updateDisplayedGold(int gold) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            this.getDisplayedGold().setValue(gold);
        } else {
            this.getDisplayedGold().postValue(gold);
        }
    }
}
