/*
 * One click listener with three behaviours, picked by mode, that reads three untyped slots whose
 * meaning depends on that mode. Mode 0 runs a stored action behind a bottom sheet and then closes
 * the sheet. Mode 1 looks up a multi-colour trail by key and then opens a purchase confirmation,
 * reports that the trail is owned, or says the player lacks the currency. Any other mode claims a
 * challenge reward once and removes its row from the stats list. Mode 1 hands the actual payment
 * to an UnlockItemAction built with mode 1.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import storage.Database;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import home.MessagePriority;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.fenvelin.Challenge;
import app.fenvelin.UnlockableRegistry;
import app.ui.progress.StatsAdapter;
import app.ui.progress.StatsViewHolder;
import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor;
import store.AppSettings;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;
import java.util.Map;

public final class UnlockClickListener implements View.OnClickListener {
     public final Object owner;

     public final Object holder;

     public final Object payload;
     
     /**
      * owner is the fragment in modes 0 and 1 and a Challenge otherwise; payload is the dialog,
      * the trail key or the StatsAdapter; holder is the action, the trail ImageView or the
      * StatsViewHolder.
      */
     public final int mode;

     @Override
     public final void onClick(View view) {
          switch (this.mode) {
          case 0: {
               Fragment fragment = (FenvelinFragment2) this.owner;
               BottomSheetDialog dialog = (BottomSheetDialog) this.payload;
               Function0 action = (Function0) this.holder;
               
               // On a detached fragment the action is skipped, but the sheet is still dismissed,
               // so the dialog closes on both paths.
               if (!fragment.isAdded()) {
                    dialog.dismiss();
               } else {
                    action.invoke();
                    dialog.dismiss();
               }
               return;
          }
      case 1: {
            String key = (String) this.payload;
            FenvelinFragment2 fragment = (FenvelinFragment2) this.owner;
            ImageView trailView = (ImageView) this.holder;

            // Trails are stored under the key with an "mt" prefix, e.g. key "red" becomes "mtred";
            // the same prefixed key is used for the ownership check and is passed on for the
            // unlock.
            String trailKey = "mt".concat(key);
            MultiTrailColor trail = (MultiTrailColor) ((Map) UnlockableRegistry.trailColors).get(trailKey);

            // A key with no trail entry does nothing.
            if (trail != null) {
                Player player = PlayerSingleton.INSTANCE.getPlayer();
                boolean canAfford;
                // Compares the balance in the trail's own currency with its price, e.g. a 500-gem
                // trail against 300 gems gives false however much gold there is; any other
                // currency throws.
                switch (trail.getCurrency()) {
                case GOLD:
                     canAfford = player.getGold() >= trail.getPrice();
                     break;
                case GEMS:
                     canAfford = player.getGems() >= trail.getPrice();
                     break;
                default:
                     throw new NoWhenBranchMatchedException();
                }

                if (canAfford) {
                    // Ownership is checked only after affordability, so an owned trail the player
                    // can no longer afford shows the not-enough message instead of "Already
                    // owned".
                    if (!PlayerSingleton.INSTANCE.getPlayer().getUnlockedMultiTrailColors().containsKey(trailKey)) {
                        String message = new StringBuilder().append("Buy the ").append(trail.getName()).append(" Trail for ").append(trail.getPrice()).append(" ")
                                .append(trail.getCurrency().getDisplayName()).append('?').toString();
                        // Nothing is charged here; UnlockItemAction in mode 1 holds the payment
                        // and the unlock for the confirm dialog.
                        fragment.showConfirmDialog(message, new UnlockItemAction(trailView, trail, fragment, trailKey, 1));
                    } else {
                        if (fragment.isAdded()) {
                        Toast.makeText(fragment.requireContext(), "Already owned", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    HomePageActivity activity = null;
                    FragmentActivity host = fragment.getActivity();
                    // The message appears only when the host is a HomePageActivity; a null or
                    // different host gets no feedback.
                    if (host instanceof HomePageActivity) {
                        activity = (HomePageActivity) host;
                    }

                    if (activity != null) {
                        HomePageActivity.showMessage(activity, "Not enough " + trail.getCurrency().getDisplayName(), 0, MessagePriority.SHORT, 10);
                    }
                }
            }
            return;
      }
        default: {
            Challenge challenge = (Challenge) this.owner;
            StatsAdapter adapter = (StatsAdapter) this.payload;
            StatsViewHolder viewHolder = (StatsViewHolder) this.holder;
            PlayerSingleton singleton = PlayerSingleton.INSTANCE;
            List<String> claimedChallenges = singleton.getPlayer().getClaimedChallenges();
            String id = challenge.id;

            // The id is recorded and saved before the reward runs, so a second tap on the same
            // challenge pays nothing.
            if (!claimedChallenges.contains(id)) {
                singleton.getPlayer().getClaimedChallenges().add(id);
                singleton.savePlayer();
                
                Function1 action = challenge.rewardAction;
                if (action != null) {
                    // A challenge without a reward action is still marked claimed and removed from
                    // the list.
                    action.invoke(adapter.selectionListener);
                }

                View card = (MaterialCardView) viewHolder.binding.claimCard;
                Database database = Database.db;
                if (database == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("db");
                }

                if (((AppSettings) database.get(AppSettings.class, "new_setting")).hapticsEnabled) {
                    int feedback;
                    if (Build.VERSION.SDK_INT >= 30) {
                        feedback = 16;
                    } else {
                        feedback = 1;
                    }

                    card.performHapticFeedback(feedback);
                }

                int pos = viewHolder.getAdapterPosition();
                // -1 means the holder is no longer bound to a position; the claim still stands,
                // but the list is left untouched.
                if (pos != -1) {
                    adapter.items.remove(pos);
                    adapter.notifyItemRangeRemoved(pos, 1);
                }
            }
            return;
        }
         }
      }


     /**
      * The argument order is owner, payload, holder, which differs from the field order.
      */
     public UnlockClickListener(Object owner, Object payload, Object holder, int mode) {
          this.mode = mode;
          this.owner = owner;
          this.payload = payload;
          this.holder = holder;
     }

     public UnlockClickListener(String key, FenvelinFragment2 fragment, ImageView trailView) {
          this.mode = 1;
          this.payload = key;
          this.owner = fragment;
          this.holder = trailView;
     }
}
