/*
 * Drives the home activity through the settings screen and checks what it writes to the Database
 * and what later screens read back. Both tests begin at the home destination and reach settings
 * through the play page's secondary icon button. After each click or navigation they run the main
 * looper with idle, so fragments and dialogs exist before any assertion. One test flips two
 * switches, leaves with back, and follows a classic race to see the stored flags take effect. The
 * other picks a soundtrack in a dialog and checks the player record and the media player.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.callbacks.ProfileFragment;
import app.cosmetic.preview.GameEngine;
import app.cosmetic.preview.SoundPlayer;
import app.ui.progress.UnlockRegistry;

import storage.Database;

import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import store.AppSettings;

/** The settings screen saves its switches for the race, and the soundtrack picker. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private HomePageActivity activity;

    /**
     * Builds and sets up a fresh activity, then pops back to home (inclusive false keeps home
     * itself), so the test starts there whatever the start destination left on the stack; the idle
     * calls let pending fragment transactions run before and after the pop.
     */
    private void start() {
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle(100);
        nav(activity).popBackStack(R.id.home, false);
        idle(100);
    }

    /**
     * Searches the activity's own fragment manager, not the nav host's child manager, for the play
     * page; throwing AssertionError makes a missing page fail here instead of as a null pointer
     * later.
     */
    private ProfileFragment playPage() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return (ProfileFragment) f;
        }
        throw new AssertionError("no play page");
    }

    /** The play page's settings button. */
    private SettingsFragment openSettings() {
        playPage().binding.secondaryIconButton.performClick();
        idle(100);
        // Checks the destination before the cast below, so a wrong screen fails with an id
        // mismatch rather than a ClassCastException.
        assertEquals(R.id.settingsFragment, nav(activity).getCurrentDestination().getId());
        return (SettingsFragment) current(activity);
    }

    @Test
    public void switchesSavedOnBackAndReadByTheRace() {
        start();
        SettingsFragment settings = openSettings();
        // the switches show the stored (first-run) settings
        assertTrue(settings.view.vibrateSwitch.isChecked());
        assertFalse(settings.view.fullscreenSwitch.isChecked());

        // Each click toggles one switch, vibrate from on to off and fullscreen from off to on; the
        // stored values are checked only after back is pressed.
        settings.view.vibrateSwitch.performClick();
        settings.view.fullscreenSwitch.performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(100);

        assertEquals(R.id.home, nav(activity).getCurrentDestination().getId());
        // Settings are stored under the key "new_setting"; the fullscreen toggle shows up as
        // largeText true and the vibrate toggle as hapticsEnabled false, while the untouched flags
        // keep their true defaults.
        AppSettings stored = Database.db.get(AppSettings.class, "new_setting");
        assertFalse(stored.hapticsEnabled);
        assertTrue(stored.largeText);
        assertTrue(stored.musicEnabled && stored.effectsEnabled && stored.showHints);

        // a classic race from the play page: large phrase text, no countdown haptics
        playPage().binding.secondActionButton.performClick();
        idle(100);
        ((IntroModeFragment) current(activity)).binding.button.performClick();
        // Advances the looper clock 4 s so the intro has moved on to the race before its
        // destination is checked.
        idle(4000);
        assertEquals(R.id.gameClassicFragment, nav(activity).getCurrentDestination().getId());
        GameEngine engine = ((GameClassicFragment) current(activity)).gameEngine;
        assertTrue(engine.settings.largeText);
        // The phrase text size, in pixels, must equal the race_large_text dimension within 0.01.
        assertEquals(activity.getResources().getDimension(R.dimen.race_large_text), engine.getPhraseView().getTextSize(), 0.01f);
        // Asserting -1 checks that no haptic feedback constant was recorded on the input view
        // during the countdown.
        assertEquals(-1, shadowOf(engine.getInput()).lastHapticFeedbackPerformed());
    }

    @Test
    public void chosenSoundtrackIsSavedAndPlays() {
        // Robolectric's ShadowMediaPlayer needs media info for a data source before it can prepare
        // it; this provider returns a default MediaInfo for every source, so soundtrack players
        // can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        start();
        // a second soundtrack besides the starter one (unlocking makes it the current one)
        UnlockRegistry.unlock(new UnlockRegistry(activity, activity), "stlofi", 4);
        idle(100);
        // Returns to home again so openSettings finds the play page whatever the unlock did to the
        // back stack.
        nav(activity).popBackStack(R.id.home, false);
        idle(100);
        SettingsFragment settings = openSettings();
        // Keeps the current player so the end can prove a new MediaPlayer was created rather than
        // the old one kept.
        MediaPlayer before = SoundPlayer.player;

        settings.view.cardViewSoundtrackSave.performClick();
        idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The row index comes from the fragment's own list of unlocked soundtrack ids, so the
        // click relies on the dialog listing rows in that same order.
        int futuristic = settings.unlockedSoundtracksIdsList.indexOf("stfuturistic");
        ListView rows = dialog.getListView();
        shadowOf(rows).performItemClick(futuristic);
        idle(100);
        // The positive button is pressed after the row click; the checks below follow this confirm
        // step.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        // The choice must reach both the in-memory singleton player and the copy stored under
        // "new_player".
        Player saved = Database.db.get(Player.class, "new_player");
        assertEquals("stfuturistic", PlayerSingleton.INSTANCE.getPlayer().getCustomization().getSoundtrackTag());
        assertEquals("stfuturistic", saved.getCustomization().getSoundtrackTag());
        assertNotNull(SoundPlayer.player);
        assertNotSame(before, SoundPlayer.player);
        assertTrue(SoundPlayer.player.isPlaying());
    }
}
