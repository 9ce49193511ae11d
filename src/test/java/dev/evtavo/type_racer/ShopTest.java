/*
 * Checks the shop page of the home pager at a fixed screen size: an avatar bought with gold
 * through a confirm sheet, a refusal with too little gold, gems exchanged for gold, and a gem pack
 * that grants nothing while billing is not ready. Each test gets a fresh activity from start() and
 * sets the player's gold and gems through openShop, which saves the player before showing pager
 * page 0. It then clicks cards and sheet buttons, runs the main looper after each step, and reads
 * the outcome from saved(), from views and from the nav controller.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProductDetails;

import app.callbacks.FenvelinFragment2;
import app.fenvelin.UnlockableRegistry;
import databinding.PackCardBinding;
import databinding.ShopCardBinding;
import dev.evtavo.type_racer.fenvelin.models.Avatar;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;
import store.StoreViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Map;

/** The shop page (home pager page 0): gold purchase, refusal, gems-for-gold exchange, gem packs without billing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ShopTest {
    private HomePageActivity activity;

    @Before
    public void start() {
        // Runs before every test, so each test has its own activity; idle lets the pager and its
        // page fragments attach.
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle();
    }

    /** The player holds this much gold and gems, then opens the shop page. */
    private FenvelinFragment2 openShop(int gold, int gems) {
        Player player = PlayerSingleton.INSTANCE.getPlayer();
        player.setGold(gold);
        player.setGems(gems);
        // Saving here makes the stored copy that saved() reads match these amounts, which the
        // refusal test relies on when it expects the gold unchanged.
        PlayerSingleton.INSTANCE.savePlayer();
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(0, false);
        idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f0"
        // finds page 0 once the idle above has attached it.
        return (FenvelinFragment2) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static View mageCard(FenvelinFragment2 shop) {
        // The mage card is taken as the first card of the first avatar row.
        return (View) ((ShopCardBinding) shop.binding.avatarRowOne.first).card;
    }

    private static int magePrice() {
        // Reads the price from the avatar registry under "avmage", so the tests follow the
        // configured price rather than a fixed number.
        return ((Avatar) ((Map) UnlockableRegistry.avatars).get("avmage")).getPrice();
    }

    @Test
    public void buysAvatarWithGoldThroughConfirmSheet() {
        int price = magePrice();
        // Gold equals the price exactly, so a purchase must leave 0 gold, as checked below.
        FenvelinFragment2 shop = openShop(price, 0);
        View card = mageCard(shop);
        card.performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Buy the Mage Avatar for " + price + " Gold?",
                ((TextView) sheet.findViewById(R.id.confirmMessage)).getText().toString());
        sheet.findViewById(R.id.confirmOk).performClick();
        idle();

        assertFalse(sheet.isShowing());
        assertEquals(0, saved().getGold());
        assertTrue(saved().getUnlockedAvatars().containsKey("avmage"));
        // After the purchase the owned card is dimmed to alpha 0.35 and disabled.
        assertEquals(0.35f, card.getAlpha(), 0.001f);
        assertFalse(card.isEnabled());
        // A purchase also opens the rewarding destination in the host container's nav graph.
        assertEquals(R.id.rewarding, Navigation.findNavController(activity, R.id.hostContainer).getCurrentDestination().getId());
    }

    @Test
    public void refusesAvatarWithTooLittleGold() {
        int price = magePrice();
        // One gold short: for a price of 100 the player holds 99, which must be refused.
        FenvelinFragment2 shop = openShop(price - 1, 0);
        mageCard(shop).performClick();
        idle();

        // No confirm sheet opens; the refusal shows as "Not enough Gold" in sosoText, while gold,
        // unlocks and the card's full alpha stay as they were.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Not enough Gold", ((TextView) activity.findViewById(R.id.sosoText)).getText().toString());
        assertEquals(price - 1, saved().getGold());
        assertFalse(saved().getUnlockedAvatars().containsKey("avmage"));
        assertEquals(1f, mageCard(shop).getAlpha(), 0.001f);
    }

    @Test
    public void exchangesGemsForGold() {
        FenvelinFragment2 shop = openShop(0, 20);
        ((View) ((PackCardBinding) shop.binding.goldRow.first).root).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Exchange 20 Gems for 100 Gold?",
                ((TextView) sheet.findViewById(R.id.confirmMessage)).getText().toString());
        sheet.findViewById(R.id.confirmOk).performClick();
        idle();

        // All 20 gems become 100 gold, 5 gold per gem in this case, and both totals are read from
        // storage.
        assertEquals(0, saved().getGems());
        assertEquals(100, saved().getGold());
    }

    @Test
    public void gemPackGrantsNothingWhenBillingIsUnavailable() throws Exception {
        FenvelinFragment2 shop = openShop(0, 7);
        View handful = (View) ((PackCardBinding) shop.binding.gemRowOne.first).root;
        // no Play Store here: the real billing client never connects, so no product list arrives
        assertFalse(activity.billingClient.isReady());
        // No click listener before a product list arrives, so the card cannot start a purchase
        // yet.
        assertFalse(handful.hasOnClickListeners());

        // a product list as the app's product query posts it; ProductDetails has no public
        // constructor, so the library's own JSON constructor is called by reflection
        Constructor<ProductDetails> json = ProductDetails.class.getDeclaredConstructor(String.class);
        json.setAccessible(true);
        ProductDetails pack = json.newInstance("{\"productId\":\"gems_handful\",\"type\":\"inapp\",\"title\":\"Fistful\","
                + "\"name\":\"Fistful\",\"description\":\"80 gems\",\"oneTimePurchaseOfferDetails\":"
                + "{\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$0.99\"}}");
        // Setting the view model's productDetails LiveData is how the page receives the list;
        // after idle the card shows the formatted price and gains its click handler.
        StoreViewModel store = (StoreViewModel) shop.viewModelLazy.getValue();
        store.productDetails.setValue(Collections.singletonList(pack));
        idle();
        assertEquals("$0.99", ((TextView) ((PackCardBinding) shop.binding.gemRowOne.first).cost).getText().toString());

        handful.performClick();
        idle();
        // With the billing client still not ready, the click ends in this toast: gems stay 7 in
        // memory and in storage, no reward is posted, and navigation stays on home.
        assertEquals("Billing service not ready. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(7, PlayerSingleton.INSTANCE.getPlayer().getGems());
        assertEquals(7, saved().getGems());
        assertNull(store.reward.getValue());
        assertEquals(R.id.home, Navigation.findNavController(activity, R.id.hostContainer).getCurrentDestination().getId());
    }
}
