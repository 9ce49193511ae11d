package app.callbacks;

import A6.j_2;

import android.widget.CompoundButton;

import app.cosmetic.preview.SoundPlayer;

import com.google.android.gms.internal.measurement.z1_2;
import com.google.android.material.chip.Chip;

import coroutines.TaskCoroutine;

import dev.evtavo.type_racer.SettingsFragment;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.Soundtrack;

import store.AppSettings;

import storage.Database;

/**
 * The kind selects the setting: 0 soundtrack, 1 sound effects, 2 to 4 plain flags, anything else
 * forwards to a Chip. Kinds 0 to 4 need a SettingsFragment target, the default kind needs a Chip.
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SettingsSwitchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SettingsFragment this$0 = (SettingsFragment) obj;
                j_2.e(compoundButton, "<unused var>");
                AppSettings appSettings = this$0.settings;
                if (appSettings == null) {
                    j_2.j("settings");
                    throw null;
                }
                // The music flag is saved to the database before playback changes, so the stored
                // setting holds even when no soundtrack can start.
                appSettings.musicEnabled = z;
                Database database = z1_2.b;
                if (database == null) {
                    j_2.j("db");
                    throw null;
                }
                String json = new R5.m_2().h(appSettings);
                j_2.d(json, "toJson(...)");
                database.put("new_setting", json);
                if (!z) {
                    SoundPlayer.stopSoundtrack();
                    return;
                }
                PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
                // Nothing plays when the chosen soundtrack tag is not among the unlocked
                // soundtracks.
                Soundtrack soundtrack = playerSingleton.getPlayer().getUnlockedSoundtracks().get(playerSingleton.getPlayer().getCustomization().getSoundtrackTag());
                if (soundtrack != null) {
                    K6.y_2.k(androidx.lifecycle.O_2.e(this$0), R6.d_2.s, new TaskCoroutine(this$0, soundtrack, null, 11), 2);
                    return;
                }
                return;
            case 1:
                SettingsFragment this$02 = (SettingsFragment) obj;
                j_2.e(compoundButton, "<unused var>");
                AppSettings appSettings2 = this$02.settings;
                if (appSettings2 == null) {
                    j_2.j("settings");
                    throw null;
                }
                appSettings2.effectsEnabled = z;
                Database database2 = z1_2.b;
                if (database2 == null) {
                    j_2.j("db");
                    throw null;
                }
                String json2 = new R5.m_2().h(appSettings2);
                j_2.d(json2, "toJson(...)");
                database2.put("new_setting", json2);
                if (!z) {
                    // Turning effects off clears the cached effects and releases the player;
                    // turning them back on reloads them in a coroutine.
                    SoundPlayer.soundEffects.clear();
                    SoundPlayer.effectsPlayer.release();
                    return;
                }
                K6.y_2.k(androidx.lifecycle.O_2.e(this$02), R6.d_2.s, new DelayedUiCoroutine(this$02, null, 1), 2);
                return;
            case 2:
                SettingsFragment this$03 = (SettingsFragment) obj;
                j_2.e(compoundButton, "<unused var>");
                AppSettings appSettings3 = this$03.settings;
                if (appSettings3 == null) {
                    j_2.j("settings");
                    throw null;
                }
                // Kinds 2 to 4 only change the in-memory settings and are not written here, unlike
                // kinds 0 and 1.
                appSettings3.hapticsEnabled = z;
                return;
            case 3:
                SettingsFragment this$04 = (SettingsFragment) obj;
                j_2.e(compoundButton, "<unused var>");
                AppSettings appSettings4 = this$04.settings;
                if (appSettings4 == null) {
                    j_2.j("settings");
                    throw null;
                }
                appSettings4.showHints = z;
                return;
            case 4:
                SettingsFragment this$05 = (SettingsFragment) obj;
                j_2.e(compoundButton, "<unused var>");
                AppSettings appSettings5 = this$05.settings;
                if (appSettings5 == null) {
                    j_2.j("settings");
                    throw null;
                }
                appSettings5.largeText = z;
                return;
            default:
                // Forward the change to the chip's own listener
                Chip this$06 = (Chip) obj;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this$06.y;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
