/*
 * Covers the profile editor opened from the home screen: renaming, choosing a title in the
 * spinner, choosing an avatar in the picker dialog, saving, refusing a blank name and cancelling.
 * openEditor prepares each test by unlocking an extra title and avatar through UnlockRegistry,
 * returning to home and clicking the profile fragment's icon button. It then hands back the editor
 * fragment, so the tests drive its binding directly. Results are checked on the saved player and
 * on the navigation controller, which must be back at home after both save and cancel.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.callbacks.ProfileFragment;
import app.profile.SelectionClickListener;
import app.ui.progress.UnlockRegistry;

import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.userprofile.UserProfileFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The edit profile screen, opened from the play page, saves name, title and avatar. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * The nine picker slots of the avatar dialog, checked in this order.
     */
    private static final int[] SLOTS = {R.id.pickerItem1, R.id.pickerItem2, R.id.pickerItem3, R.id.pickerItem4,
            R.id.pickerItem5, R.id.pickerItem6, R.id.pickerItem7, R.id.pickerItem8, R.id.pickerItem9};

    private HomePageActivity activity;

    private NavController nav() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer)).getNavController();
    }

    /**
     * Lets 100 ms of looper time pass, so posts delayed up to that long also run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A new player with a second title and avatar unlocked (the avatar becomes the current one), in the editor. */
    private UserProfileFragment openEditor() {
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle();
        // The unlocks happen before the editor opens, so its title list and avatar picker include
        // them; the tests then expect "avcat" to be the current avatar.
        UnlockRegistry registry = new UnlockRegistry(activity, activity);
        UnlockRegistry.unlock(registry, "ti2", 4);
        UnlockRegistry.unlock(registry, "avcat", 4);
        idle();
        nav().popBackStack(R.id.home, false);
        idle();
        // The profile fragment sits in the activity's own fragment manager rather than the nav
        // host's, so it is found by type among its fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) ((ProfileFragment) f).binding.primaryIconButton.performClick();
        }
        idle();
        assertEquals(R.id.userProfileFragment, nav().getCurrentDestination().getId());
        return (UserProfileFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void editsNameTitleAndAvatarThenSaves() {
        UserProfileFragment editor = openEditor();
        assertEquals("ti1", saved().getCustomization().getTitleTag());
        assertEquals("avcat", saved().getCustomization().getAvatarTag());

        // Leading and trailing spaces are given so the save must trim them to "Racer42".
        editor.binding.usernameInput.setText("  Racer42 ");
        // the title dropdown lists the unlocked titles
        int row = editor.titleKeys.indexOf("ti2");
        assertEquals(2, editor.binding.titleSpinner.getAdapter().getCount());
        // The spinner's listener is invoked directly with the row of "ti2" as both position and
        // id, and no parent or view.
        editor.binding.titleSpinner.getOnItemClickListener().onItemClick(null, null, row, row);

        // the avatar picker: the two unlocked avatars first and selectable, the locked ones dimmed
        editor.binding.avatarImage.performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ImageView starter = null;
        int enabled = 0;
        // Hidden slots are skipped; each enabled slot must sit at the index equal to the count of
        // enabled slots so far, so unlocked avatars precede locked ones, and each locked slot must
        // be dimmed to half alpha.
        for (int i = 0; i < SLOTS.length; i++) {
            ImageView slot = picker.findViewById(SLOTS[i]);
            if (slot.getVisibility() != View.VISIBLE) continue;
            View.OnClickListener listener = shadowOf(slot).getOnClickListener();
            if (slot.isEnabled()) {
                assertEquals("unlocked avatars come first", i, enabled++);
                SelectionClickListener selection = (SelectionClickListener) listener;
                // The selection listener's position indexes its values list, which tells the
                // avatar tag this slot picks.
                if ("avstarter".equals(selection.values.get(selection.position))) starter = slot;
            } else {
                assertEquals(0.5f, slot.getAlpha(), 0f);
            }
        }
        assertEquals(2, enabled);
        assertNotNull(starter);
        starter.performClick();
        idle();
        assertFalse(picker.isShowing());

        editor.binding.resetButton.performClick(); // the layout's saveProfileButton
        idle();

        Player player = saved();
        assertEquals("Racer42", player.getUsername());
        assertEquals("ti2", player.getCustomization().getTitleTag());
        assertEquals("avstarter", player.getCustomization().getAvatarTag());
        assertEquals(R.id.home, nav().getCurrentDestination().getId());
    }

    @Test
    public void editorListsEachTitleOnceAfterReturningToIt() {
        UserProfileFragment editor = openEditor();
        // Leaving for settings and popping back rebuilds the editor's view; its title lists must
        // still hold the two unlocked titles and no repeated copies.
        nav().navigate(R.id.settingsFragment);
        idle();
        nav().popBackStack();
        idle();
        assertEquals(2, editor.titleValues.size());
        assertEquals(2, editor.titleKeys.size());
    }

    @Test
    public void blankNameIsRefusedAndCancelKeepsOldValues() {
        UserProfileFragment editor = openEditor();
        String name = PlayerSingleton.INSTANCE.getPlayer().getUsername();

        // A name of only spaces is refused: the save still returns home but the stored name stays
        // as it was.
        editor.binding.usernameInput.setText("   ");
        editor.binding.resetButton.performClick();
        idle();
        assertEquals(name, saved().getUsername());
        assertEquals(R.id.home, nav().getCurrentDestination().getId());

        // leaving with the cancel button saves nothing
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a profile fragment with a live view is clicked, to reopen the editor.
            if (f instanceof ProfileFragment && f.getView() != null) ((ProfileFragment) f).binding.primaryIconButton.performClick();
        }
        idle();
        // The editor is looked up again from the nav host after reopening rather than reusing the
        // earlier reference.
        editor = (UserProfileFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        editor.binding.usernameInput.setText("Other");
        int row = editor.titleKeys.indexOf("ti2");
        editor.binding.titleSpinner.getOnItemClickListener().onItemClick(null, null, row, row);
        editor.binding.saveButton.performClick(); // the layout's cancelProfileButton
        idle();
        // Cancelling returns home and keeps the old name and "ti1", both in storage and in the
        // singleton.
        assertEquals(R.id.home, nav().getCurrentDestination().getId());
        assertEquals(name, saved().getUsername());
        assertEquals("ti1", saved().getCustomization().getTitleTag());
        assertEquals(name, PlayerSingleton.INSTANCE.getPlayer().getUsername());
    }
}
