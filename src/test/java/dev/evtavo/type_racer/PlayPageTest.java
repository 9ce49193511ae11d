/*
 * Tests the play page of the home pager. It checks that the page shows the saved player after a
 * restart, and that its multiplayer button opens the mode intro once that feature is unlocked. It
 * also checks that its buttons act only while home is the current destination, and that tapping
 * the profile card without a Play Games account shows a toast. playPage finds the page by the tag
 * ViewPager2's fragment adapter gives it, and nav finds the controller that owns it.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.callbacks.ProfileFragment;
import dev.evtavo.type_racer.fenvelin.models.Features;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home pager's play page (page 1): the card from the saved player, its buttons, the lock label. */
@RunWith(RobolectricTestRunner.class)
public class PlayPageTest {

    private static ProfileFragment playPage(HomePageActivity activity) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default equals its position, so "f1" is page 1.
        return (ProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static NavController nav(ProfileFragment page) {
        return NavHostFragment.findNavController(page);
    }

    @Test
    public void showsSavedPlayerAndOpensMultiplayerIntroOnceUnlocked() {
        // first start: a new player, multiplayer still locked
        ActivityController<HomePageActivity> first = Robolectric.buildActivity(HomePageActivity.class).setup();
        idle();
        // On a first start the story title is shown; the later check expects it gone once
        // multiplayer is unlocked.
        assertEquals(View.VISIBLE, playPage(first.get()).requireView().findViewById(R.id.storyTitle).getVisibility());

        Player player = PlayerSingleton.INSTANCE.getPlayer();
        player.setUsername("Ada");
        player.setRating(1234);
        player.setLevel(3);
        player.setXp(200);
        player.getCustomization().setAvatarTag("avmage");
        // Putting fe_multi into the unlocked features unlocks multiplayer for this player.
        player.getUnlockedFeatures().put("fe_multi", new Features("Multiplayer Mode", "A new Game mode", "ic_button_multi"));
        PlayerSingleton.INSTANCE.savePlayer();
        // The first activity is torn down fully before the second starts, so the second start
        // shows what was saved.
        first.pause().stop().destroy();

        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle();
        ProfileFragment page = playPage(activity);
        View view = page.requireView();
        assertEquals("Ada", text(view, R.id.textUsername));
        assertEquals("1234", text(view, R.id.textRating));
        assertEquals("Beginner Typist", text(view, R.id.textPlayerTitle));
        assertEquals("Liv. 3", text(view, R.id.textLevel));
        // The avatar tag avmage set above must resolve to the avatar_mage drawable.
        assertEquals(R.drawable.avatar_mage,
                shadowOf(((ImageView) view.findViewById(R.id.imageAvatar)).getDrawable()).getCreatedFromResId());
        // home header formula: 200 xp * 100 / (5*3*3 + 70*3 + 200) = 43 %
        assertEquals(43, ((ProgressBar) view.findViewById(R.id.progressXp)).getProgress());
        // With multiplayer unlocked, the story title is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.storyTitle).getVisibility());

        view.findViewById(R.id.buttonMultiplayer).performClick();
        idle();
        assertEquals(R.id.introModeFragment, nav(page).getCurrentDestination().getId());
        // The intro receives matchType 3 as its argument.
        assertEquals(3, nav(page).getCurrentBackStackEntry().getArguments().getInt("matchType"));
    }

    @Test
    public void buttonsActOnlyWhileHomeIsCurrent() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle();
        ProfileFragment page = playPage(activity);
        View view = page.requireView();

        // The play page's view is kept from before this navigation, so the later tap still reaches
        // its buttons while settings is shown.
        view.findViewById(R.id.buttonSettings).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav(page).getCurrentDestination().getId());

        // a late tap on the play page, now that settings is shown: nothing happens
        view.findViewById(R.id.buttonClassic).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav(page).getCurrentDestination().getId());
    }

    @Test
    public void cardTapWithoutPlayGamesAccountTellsSignInFailed() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle();
        // No Play Games account exists under Robolectric, so sign-in fails and the page reports it
        // with a toast.
        playPage(activity).requireView().findViewById(R.id.cardProfile).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("Sign-in unsuccessful"));
    }
}
