/*
 * Completes the purchase of a chosen cosmetic item. It charges the item's price in its own
 * currency to the shared player and unlocks the item key through the fragment's unlock registry.
 * While the fragment is attached, it logs an analytics event for the item's category, then greys
 * out and disables the view that offered the item. The mode picks the item kind: 0 for a cursor
 * set on a card, 1 for a multi-colour trail on an image, and any other value for a soundtrack on a
 * card, which also plays the track. UnlockClickListener builds the mode 1 form for its trail
 * confirmation.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.bridge.ComponentAdapter;
import app.cosmetic.preview.SoundPlayer;
import app.ui.progress.UnlockRegistry;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.MultiCursors;
import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor;
import dev.evtavo.type_racer.fenvelin.models.Soundtrack;
import dev.evtavo.type_racer.fenvelin.models.UnlockableItem;
import app.analytics.UnlockCategory;

public final class UnlockItemAction implements Function0 {
    /**
     * This must be the subtype matching the mode (MultiCursors, MultiTrailColor or Soundtrack).
     * The view must be a MaterialCardView, except in mode 1 where it is an ImageView; otherwise
     * the casts in invoke throw ClassCastException.
     */
    public final UnlockableItem item;
    public final FenvelinFragment2 fragment;
    public final View view;
    /**
     * Key handed to the unlock registry; trails pass their "mt"-prefixed key.
     */
    public final String itemKey;
    public final int mode;

    public UnlockItemAction(View view, UnlockableItem unlockable, FenvelinFragment2 unlockableFragment, String itemKey, int mode) {
        this.mode = mode;
        this.view = view;
        this.item = unlockable;
        this.fragment = unlockableFragment;
        this.itemKey = itemKey;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        String key = this.itemKey;
        FenvelinFragment2 fragment = this.fragment;
        UnlockableItem item = this.item;
        View target = this.view;
        // Only 0 and 1 are matched explicitly; every other mode value falls to the soundtrack
        // branch.
        switch (i) {
            case 0: {
                View view = (MaterialCardView) target;
                MultiCursors cursors = (MultiCursors) item;
                final Player player = PlayerSingleton.INSTANCE.getPlayer();
                // Charges only the item's own currency, e.g. a 200-gold cursor set takes 200 from
                // gold and leaves gems unchanged; a currency outside GOLD and GEMS throws.
                switch (cursors.getCurrency()) {
                    case GOLD:
                        player.setGold(player.getGold() - cursors.getPrice());
                        break;
                    case GEMS:
                        player.setGems(player.getGems() - cursors.getPrice());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                UnlockRegistry manager = fragment.unlockableManager;
                // Throws UninitializedPropertyAccessException when the registry was never set, so
                // the unlock below never runs with a missing registry.
                if (manager == null) Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
                
                UnlockRegistry.unlock(manager, key, 6);
                if (fragment.isAdded()) 
                    new ComponentAdapter(fragment.requireContext()).logEvent(UnlockCategory.CURSORS);

                // The 0.35 alpha plus disabling marks the card as bought, and a disabled view no
                // longer performs clicks.
                view.setAlpha(0.35f);
                view.setEnabled(false);

                return Unit.INSTANCE;
            }
            case 1: {
                ImageView trailView = (ImageView) target;
                MultiTrailColor color = (MultiTrailColor) item;
                final Player player = PlayerSingleton.INSTANCE.getPlayer();
                switch (color.getCurrency()) {
                    case GOLD:
                        player.setGold(player.getGold() - color.getPrice());
                        break;
                    case GEMS:
                        player.setGems(player.getGems() - color.getPrice());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                UnlockRegistry manager = fragment.unlockableManager;
                if (manager == null) Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
                
                UnlockRegistry.unlock(manager, key, 6);
                if (fragment.isAdded()) {
                    new ComponentAdapter(fragment.requireContext()).logEvent(UnlockCategory.TRAILS);
                }
                // Trails fade further, to 0.15, than the cards in the other two branches.
                trailView.setAlpha(0.15f);
                trailView.setEnabled(false);
                return Unit.INSTANCE;
            }
            default: {
                MaterialCardView card = (MaterialCardView) target;
                Soundtrack soundtrack = (Soundtrack) item;
                final Player player = PlayerSingleton.INSTANCE.getPlayer();
                switch (soundtrack.getCurrency()) {
                    case GOLD:
                        player.setGold(player.getGold() - soundtrack.getPrice());
                        break;
                    case GEMS:
                        player.setGems(player.getGems() - soundtrack.getPrice());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                
                UnlockRegistry manager = fragment.unlockableManager;
                if (manager == null) Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
                
                UnlockRegistry.unlock(manager, key, 6);
                if (fragment.isAdded()) {
                    new ComponentAdapter(fragment.requireContext()).logEvent(UnlockCategory.SOUNDTRACKS);
                }
                card.setAlpha(0.35f);
                card.setEnabled(false);
                // Plays the bought track right after it is unlocked, using the file path from the
                // soundtrack model.
                SoundPlayer.playFile(fragment.requireContext(), soundtrack.getFilePath());
                return Unit.INSTANCE;
            }
        }
    }
}
