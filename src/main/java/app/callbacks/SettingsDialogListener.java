/*
 * Handles the soundtrack picker dialog's buttons and list taps, using three fields on
 * SettingsFragment as shared state. unlockedSoundtracksIdsList maps list positions to soundtrack
 * ids, initialSoundtrackIndex is the row currently highlighted, and selectedSoundtrackIndex is the
 * last confirmed row. List taps (kind 1) move the highlight and preview the track, and confirm
 * (kind 0) saves the highlighted id. Any other kind cancels, replaying the saved track and
 * resetting the highlight. Confirm and cancel read the highlight, so they depend on kind 1 keeping
 * it up to date.
 */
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


public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    /**
     * Unlike the other listeners here, the fragment comes before kind in the arguments.
     */
    public SettingsDialogListener(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Keep the highlighted soundtrack as the player's choice
                ArrayList arrayList = fragment.unlockedSoundtracksIdsList;
                // An empty list skips the save entirely: no tag is written and
                // selectedSoundtrackIndex keeps its old value.
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockedSoundtracksIdsList");
                    throw null;
                } else if (!arrayList.isEmpty()) {
                    PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
                    PlayerCustomizations customization = playerSingleton.getPlayer().getCustomization();
                    ArrayList arrayList2 = fragment.unlockedSoundtracksIdsList;
                    if (arrayList2 != null) {
                        // initialSoundtrackIndex must be a valid position in the list, or get
                        // throws IndexOutOfBoundsException before anything is saved.
                        customization.setSoundtrackTag((String) arrayList2.get(fragment.initialSoundtrackIndex));
                        fragment.selectedSoundtrackIndex = fragment.initialSoundtrackIndex;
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
                if (fragment.initialSoundtrackIndex != i) {
                    Map<String, Soundtrack> unlockedSoundtracks = PlayerSingleton.INSTANCE.getPlayer().getUnlockedSoundtracks();
                    ArrayList arrayList3 = fragment.unlockedSoundtracksIdsList;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockedSoundtracksIdsList");
                        throw null;
                    }
                    Soundtrack soundtrack = unlockedSoundtracks.get(arrayList3.get(i));
                    // An id with no entry in the unlocked map yields null, so nothing plays, but
                    // the highlight still moves to i.
                    if (soundtrack != null) {
                        SoundPlayer.playFile(fragment.requireContext(), soundtrack.getFilePath());
                    }
                }
                fragment.initialSoundtrackIndex = i;
                return;
            default:
                // Go back to the saved soundtrack if another one was previewed
                ArrayList arrayList4 = fragment.unlockedSoundtracksIdsList;
                if (arrayList4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockedSoundtracksIdsList");
                    throw null;
                } else if (!arrayList4.isEmpty()) {
                    PlayerSingleton playerSingleton2 = PlayerSingleton.INSTANCE;
                    String soundtrackTag = playerSingleton2.getPlayer().getCustomization().getSoundtrackTag();
                    ArrayList arrayList5 = fragment.unlockedSoundtracksIdsList;
                    if (arrayList5 != null) {
                        // Example: saved tag "a" with "b" highlighted means "b" was previewed, so
                        // "a" is played again. If the highlight is still "a", playback is left
                        // alone.
                        if (!Intrinsics.areEqual(soundtrackTag, arrayList5.get(fragment.initialSoundtrackIndex))) {
                            Soundtrack soundtrack2 = playerSingleton2.getPlayer().getUnlockedSoundtracks().get(playerSingleton2.getPlayer().getCustomization().getSoundtrackTag());
                            if (soundtrack2 != null) {
                                SoundPlayer.playFile(fragment.requireContext(), soundtrack2.getFilePath());
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockedSoundtracksIdsList");
                        throw null;
                    }
                }
                // Runs even when the list is empty, so on cancel the highlight always falls back
                // to the last confirmed row.
                fragment.initialSoundtrackIndex = fragment.selectedSoundtrackIndex;
                return;
        }
    }
}
