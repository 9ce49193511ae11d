package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import app.cosmetic.preview.SoundPlayer;

import dev.evtavo.type_racer.SettingsFragment;
import dev.evtavo.type_racer.model.PlayerCustomizations;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.Soundtrack;

import java.util.ArrayList;
import java.util.Map;


/**
 * Handles three buttons of the soundtrack picker. initialSoundtrackIndex follows the highlighted
 * row and selectedSoundtrackIndex holds the confirmed one.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsDialogListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        SettingsFragment this$0 = this.fragment;
        switch (kind) {
            case 0:
                // Keep the highlighted soundtrack as the player's choice
                ArrayList arrayList = this$0.unlockedSoundtracksIdsList;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockedSoundtracksIdsList");
                    throw null;
                } else if (!arrayList.isEmpty()) {
                    PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
                    PlayerCustomizations customization = playerSingleton.getPlayer().getCustomization();
                    ArrayList arrayList2 = this$0.unlockedSoundtracksIdsList;
                    if (arrayList2 != null) {
                        customization.setSoundtrackTag((String) arrayList2.get(this$0.initialSoundtrackIndex));
                        this$0.selectedSoundtrackIndex = this$0.initialSoundtrackIndex;
                        playerSingleton.savePlayer();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("unlockedSoundtracksIdsList");
                    throw null;
                } else {
                    return;
                }
            case 1:
                // Preview a newly highlighted soundtrack
                if (this$0.initialSoundtrackIndex != i) {
                    Map<String, Soundtrack> unlockedSoundtracks = PlayerSingleton.INSTANCE.getPlayer().getUnlockedSoundtracks();
                    ArrayList arrayList3 = this$0.unlockedSoundtracksIdsList;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockedSoundtracksIdsList");
                        throw null;
                    }
                    Soundtrack soundtrack = unlockedSoundtracks.get(arrayList3.get(i));
                    if (soundtrack != null) {
                        SoundPlayer.playFile(this$0.requireContext(), soundtrack.getFilePath());
                    }
                }
                this$0.initialSoundtrackIndex = i;
                return;
            default:
                // Go back to the saved soundtrack if another one was previewed
                ArrayList arrayList4 = this$0.unlockedSoundtracksIdsList;
                if (arrayList4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockedSoundtracksIdsList");
                    throw null;
                } else if (!arrayList4.isEmpty()) {
                    PlayerSingleton playerSingleton2 = PlayerSingleton.INSTANCE;
                    String soundtrackTag = playerSingleton2.getPlayer().getCustomization().getSoundtrackTag();
                    ArrayList arrayList5 = this$0.unlockedSoundtracksIdsList;
                    if (arrayList5 != null) {
                        if (!Intrinsics.areEqual(soundtrackTag, arrayList5.get(this$0.initialSoundtrackIndex))) {
                            Soundtrack soundtrack2 = playerSingleton2.getPlayer().getUnlockedSoundtracks().get(playerSingleton2.getPlayer().getCustomization().getSoundtrackTag());
                            if (soundtrack2 != null) {
                                SoundPlayer.playFile(this$0.requireContext(), soundtrack2.getFilePath());
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockedSoundtracksIdsList");
                        throw null;
                    }
                }
                this$0.initialSoundtrackIndex = this$0.selectedSoundtrackIndex;
                return;
        }
    }
}
