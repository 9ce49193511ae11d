/*
 * Applies a settings switch toggle to the fragment's shared AppSettings object, with kind choosing
 * the field. Kinds 0 and 1 also serialise the whole object with Gson and store it under the key
 * new_setting, then start or stop audio to match. Kinds 2 to 4 only set their flag and write
 * nothing to storage here. Any other kind ignores the toggle.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.CoroutineTask;
import app.cosmetic.preview.SoundPlayer;

import com.google.gson.Gson;

import dev.evtavo.type_racer.SettingsFragment;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.Soundtrack;

import store.AppSettings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import storage.Database;

/**
 * The kind selects the setting: 0 soundtrack, 1 sound effects, 2 to 4 plain flags. Kinds 0 to 4
 * need a SettingsFragment target.
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    /**
     * target is typed Object so one class can hold any receiver, but kinds 0 to 4 cast it to
     * SettingsFragment on every toggle.
     */
    public SettingsSwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                // compoundButton must be non-null even though it is otherwise unused; a null one
                // throws before the setting changes.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AppSettings appSettings = settingsFragment.settings;
                if (appSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
                appSettings.musicEnabled = z;
                // Database.db must already be set up. If it is not, the flag has already changed
                // in memory but the write fails with UninitializedPropertyAccessException.
                Database database = Database.db;
                if (database == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("db");
                    throw null;
                }
                // The JSON carries every serialised field of the object, so flags changed earlier
                // by kinds 2 to 4 are stored along with the music flag.
                String json = new Gson().toJson(appSettings);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                database.putString("new_setting", json);
                // The setting is stored before any audio work, so it persists even if stopping or
                // starting the soundtrack fails.
                if (!z) {
                    SoundPlayer.stopSoundtrack();
                    return;
                }
                PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
                // Looks up the player's chosen soundtrack tag among the unlocked soundtracks. When
                // it is not there, music is switched on but nothing starts playing.
                Soundtrack soundtrack = playerSingleton.getPlayer().getUnlockedSoundtracks().get(playerSingleton.getPlayer().getCustomization().getSoundtrackTag());
                if (soundtrack != null) {
                    // Playback starts as a CoroutineTask on the IO dispatcher within the
                    // fragment's lifecycle scope, so the work is tied to the fragment's lifecycle.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new CoroutineTask(settingsFragment, soundtrack, 11));
                    return;
                }
                return;
            case 1:
                SettingsFragment settingsFragment2 = (SettingsFragment) obj;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AppSettings appSettings2 = settingsFragment2.settings;
                if (appSettings2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
                appSettings2.effectsEnabled = z;
                Database database2 = Database.db;
                if (database2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("db");
                    throw null;
                }
                String json2 = new Gson().toJson(appSettings2);
                Intrinsics.checkNotNullExpressionValue(json2, "toJson(...)");
                database2.putString("new_setting", json2);
                if (!z) {
                    // Turning effects off empties SoundPlayer.soundEffects and releases soundPool;
                    // Android does not allow a released SoundPool to be used again.
                    SoundPlayer.soundEffects.clear();
                    SoundPlayer.soundPool.release();
                    return;
                }
                // Turning effects on hands the work to a DelayedUiCoroutine on the IO dispatcher
                // in the fragment's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DelayedUiCoroutine(settingsFragment2, null, 1));
                return;
            case 2:
                SettingsFragment settingsFragment3 = (SettingsFragment) obj;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AppSettings appSettings3 = settingsFragment3.settings;
                if (appSettings3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
                appSettings3.hapticsEnabled = z;
                return;
            case 3:
                SettingsFragment settingsFragment4 = (SettingsFragment) obj;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AppSettings appSettings4 = settingsFragment4.settings;
                if (appSettings4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
                appSettings4.showHints = z;
                return;
            case 4:
                SettingsFragment settingsFragment5 = (SettingsFragment) obj;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AppSettings appSettings5 = settingsFragment5.settings;
                if (appSettings5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
                appSettings5.largeText = z;
                return;
            // Any kind above 4 does nothing, and its target is never cast.
            default:
                return;
        }
    }
}
