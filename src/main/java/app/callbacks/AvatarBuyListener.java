/*
 * Handles a tap on an avatar's buy button. It takes the avatar's price from the shared player's
 * gold and unlocks the stored key through the fragment's unlock registry. While the fragment is
 * attached, it logs an avatar unlock event. It then dims and disables the avatar's card and closes
 * the bottom sheet. Everything it uses is passed in through the constructor.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.bridge.ComponentAdapter;
import app.ui.progress.UnlockRegistry;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.Avatar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.analytics.UnlockCategory;

public final class AvatarBuyListener implements View.OnClickListener {
    public final Avatar avatar;
    public final FenvelinFragment2 fragment;
    public final String key;
    public final MaterialCardView card;
    public final BottomSheetDialog dialog;

    public AvatarBuyListener(FenvelinFragment2 fragment, String id, MaterialCardView card, BottomSheetDialog dialog, Avatar unlockable) {
        this.fragment = fragment;
        this.key = id;
        this.card = card;
        this.dialog = dialog;
        this.avatar = unlockable;
    }

    @Override
    public final void onClick(View it) {
        final Player player = PlayerSingleton.INSTANCE.getPlayer();
        player.setGold(player.getGold() - this.avatar.getPrice());
        
        final FenvelinFragment2 fragment = this.fragment;
        UnlockRegistry manager = fragment.unlockableManager;
        // If the registry was never set, this throws UninitializedPropertyAccessException, so the
        // unlock and every step below it are skipped.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
        }
        
        UnlockRegistry.unlock(manager, key, 6);
        
        // requireContext would throw on a detached fragment, so only the analytics call is skipped
        // then; the card and dialog updates still run.
        if (fragment.isAdded()) {
            new ComponentAdapter(fragment.requireContext()).logEvent(UnlockCategory.AVATARS);
        }

        this.card.setAlpha(0.35f);
        this.card.setEnabled(false);
        this.dialog.dismiss();
    }
}
