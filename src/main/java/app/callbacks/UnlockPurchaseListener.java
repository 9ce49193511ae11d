/*
 * Gates purchases of unlockable items from a shop card click, with kind picking the item type: 0 a
 * soundtrack, 1 a multi-cursor, anything else an avatar. Each branch does nothing unless the
 * fragment is added, looks the item up in UnlockableRegistry, and returns quietly when it is
 * absent. Soundtracks and cursors are checked for affordability in their own currency, then for
 * ownership, and end in the fragment's confirmation dialog with an UnlockItemAction. Avatars are
 * checked for ownership first and get a bottom sheet built here with an AvatarBuyListener. No
 * balance or ownership is changed in this class.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.constants.Currency;
import dev.evtavo.type_racer.fenvelin.models.Avatar;
import dev.evtavo.type_racer.fenvelin.models.MultiCursors;
import dev.evtavo.type_racer.fenvelin.models.Soundtrack;

import app.fenvelin.UnlockableRegistry;
import app.ui.progress.UnlockRegistry;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import databinding.ConfirmDialogBinding;
import home.MessagePriority;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class UnlockPurchaseListener implements View.OnClickListener {
    /**
     * Raw item ID: the soundtrack branch uses it as is, while the cursor and avatar branches
     * prefix it with "mc" or "av" before every lookup.
     */
    public final String id;
    /**
     * Only handed on to the purchase action or buy listener; this class never touches it.
     */
    public final MaterialCardView card;
    public final int kind;
    public final FenvelinFragment2 fragment;

    public UnlockPurchaseListener(FenvelinFragment2 fragment, String id, MaterialCardView card, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.id = id;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        String id = this.id;
        switch (i) {
            case 0:
                int stable = FenvelinFragment2.$stable;
                FenvelinFragment2 fragment = this.fragment;
                if (fragment.isAdded()) {
                    // Soundtrack keys are unprefixed, unlike the keys of the other two registries.
                    Soundtrack soundtrack = (Soundtrack) ((Map) UnlockableRegistry.soundtracks).get(id);
                    if (soundtrack == null) {
                        return;
                    }
                    Currency currency = soundtrack.getCurrency();
                    // Affordability runs before ownership, so a player who owns a track but cannot
                    // afford it sees "Not enough" rather than "Already owned". A price of 300 gold
                    // passes with 300 gold and fails with 299. A currency other than GOLD or GEMS
                    // throws instead of being skipped.
                    if (currency != Currency.GOLD) {
                        if (currency != Currency.GEMS) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (PlayerSingleton.INSTANCE.getPlayer().getGems() < soundtrack.getPrice()) {
                            if (fragment.isAdded()) {
                                FragmentActivity host = fragment.getActivity();
                                HomePageActivity homeActivity = host instanceof HomePageActivity ? (HomePageActivity) host : null;
                                if (homeActivity != null) {
                                    HomePageActivity.showMessage(homeActivity, "Not enough " + soundtrack.getCurrency().getDisplayName(), 0, MessagePriority.SHORT, 10);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    } else if (PlayerSingleton.INSTANCE.getPlayer().getGold() < soundtrack.getPrice()) {
                        if (fragment.isAdded()) {
                            FragmentActivity host = fragment.getActivity();
                            HomePageActivity homeActivity = host instanceof HomePageActivity ? (HomePageActivity) host : null;
                            if (homeActivity != null) {
                                HomePageActivity.showMessage(homeActivity, "Not enough " + soundtrack.getCurrency().getDisplayName(), 0, MessagePriority.SHORT, 10);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // The manager must be initialized, although ownership is read from the registry.
                    if (fragment.unlockableManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
                        throw null;
                    } else if (UnlockRegistry.isUnlocked(id)) {
                        if (fragment.isAdded()) {
                            // The toast is shown only while the fragment is still added, since
                            // requireContext would throw otherwise.
                            Toast.makeText(fragment.requireContext(), "Already owned", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    } else {
                        // The dialog text is built from the name, price and currency display name;
                        // the action gets the raw ID and the card.
                        fragment.showConfirmDialog("Buy the " + soundtrack.getName() + " Soundtrack for " + soundtrack.getPrice() + " " + soundtrack.getCurrency().getDisplayName() + "?", new UnlockItemAction(this.card, soundtrack, fragment, id, 2));
                        return;
                    }
                }
                return;
            case 1:
                int stable2 = FenvelinFragment2.$stable;
                FenvelinFragment2 fragment2 = this.fragment;
                if (fragment2.isAdded()) {
                    // With id "neon" the key becomes "mcneon"; that prefixed key is used for the
                    // registry, the ownership check and the action.
                    String prefixedId = "mc".concat(id);
                    MultiCursors cursors = (MultiCursors) ((Map) UnlockableRegistry.cursors).get(prefixedId);
                    if (cursors == null) {
                        return;
                    }
                    Currency currency = cursors.getCurrency();
                    // Same currency dispatch as the soundtrack branch, but the shortage message is
                    // shown without a second isAdded check, relying on the one above.
                    if (currency != Currency.GOLD) {
                        if (currency != Currency.GEMS) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (PlayerSingleton.INSTANCE.getPlayer().getGems() < cursors.getPrice()) {
                            FragmentActivity host = fragment2.getActivity();
                            HomePageActivity homeActivity = host instanceof HomePageActivity ? (HomePageActivity) host : null;
                            if (homeActivity != null) {
                                HomePageActivity.showMessage(homeActivity, "Not enough " + cursors.getCurrency().getDisplayName(), 0, MessagePriority.SHORT, 10);
                                return;
                            }
                            return;
                        }
                    } else if (PlayerSingleton.INSTANCE.getPlayer().getGold() < cursors.getPrice()) {
                        FragmentActivity host = fragment2.getActivity();
                        HomePageActivity homeActivity = host instanceof HomePageActivity ? (HomePageActivity) host : null;
                        if (homeActivity != null) {
                            HomePageActivity.showMessage(homeActivity, "Not enough " + cursors.getCurrency().getDisplayName(), 0, MessagePriority.SHORT, 10);
                            return;
                        }
                        return;
                    }
                    // Ownership means the prefixed key is present in the player's unlocked cursor
                    // map; the map's values are not consulted.
                    if (!PlayerSingleton.INSTANCE.getPlayer().getUnlockedMultiCursors().containsKey(prefixedId)) {
                        fragment2.showConfirmDialog("Buy the " + cursors.getName() + " Cursor for " + cursors.getPrice() + " " + cursors.getCurrency().getDisplayName() + "?", new UnlockItemAction(this.card, cursors, fragment2, prefixedId, 0));
                        return;
                    } else if (fragment2.isAdded()) {
                        Toast.makeText(fragment2.requireContext(), "Already owned", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Every kind other than 0 and 1 lands here, so an unexpected value is treated as an
            // avatar.
            default:
                int stable3 = FenvelinFragment2.$stable;
                FenvelinFragment2 fragment3 = this.fragment;
                if (fragment3.isAdded()) {
                    // Prefixed like cursors: id "knight" becomes "avknight".
                    String prefixedId2 = "av".concat(id);
                    Avatar avatar = (Avatar) ((Map) UnlockableRegistry.avatars).get(prefixedId2);
                    if (avatar == null) {
                        return;
                    }
                    PlayerSingleton singleton = PlayerSingleton.INSTANCE;
                    // Ownership is checked before price here, and an owned avatar returns with no
                    // message or toast.
                    if (singleton.getPlayer().getUnlockedAvatars().containsKey(prefixedId2)) {
                        return;
                    }
                    // The balance compared is gold; a gold balance equal to the price is enough.
                    if (singleton.getPlayer().getGold() >= avatar.getPrice()) {
                        // This dialog is built inline instead of through showConfirmDialog. The
                        // bound layout's message is set, the root becomes the sheet content, and
                        // both buttons are wired before show is called.
                        ConfirmDialogBinding binding = ConfirmDialogBinding.inflate(fragment3.getLayoutInflater());
                        ((TextView) binding.messageText).setText("Buy the " + avatar.getName() + " for " + avatar.getPrice() + " " + avatar.getCurrency().getDisplayName() + "?");
                        // requireContext would throw if the fragment were detached; the isAdded
                        // check at the top of the branch guards it.
                        BottomSheetDialog dialog = new BottomSheetDialog(fragment3.requireContext());
                        dialog.setContentView((LinearLayout) binding.root);
                        ((MaterialButton) binding.cancelButton).setOnClickListener(new DismissClickListener(dialog, 0));
                        ((MaterialButton) binding.confirmButton).setOnClickListener(new AvatarBuyListener(fragment3, prefixedId2, this.card, dialog, avatar));
                        dialog.show();
                        return;
                    }
                    // Reached only when gold is short; the message names the avatar's currency.
                    FragmentActivity host = fragment3.getActivity();
                    HomePageActivity homeActivity = host instanceof HomePageActivity ? (HomePageActivity) host : null;
                    if (homeActivity != null) {
                        HomePageActivity.showMessage(homeActivity, "Not enough " + avatar.getCurrency().getDisplayName(), 0, MessagePriority.SHORT, 10);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
