package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import storage.Database;

import android.os.Build;
import android.view.View;


import androidx.fragment.app.FragmentActivity;

import home.MessagePriority;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.bridge.ComponentAdapter;
import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;
import store.AppSettings;
import app.analytics.UnlockCategory;
import dev.evtavo.type_racer.R;
/* Out of the build: imports of the library code kept in comments below.
import app.stream.StreamErrorCode;
import app.stream.StreamSession;
import app.buffers.SourceBuffer;
import java.io.IOException;
*/

/**
 * Mode 0 trades gems for gold.
 */
public final class GemPurchaseAction implements Function0 {
    public final int mode;
    public final int first;
    public final int second;
    public final Object owner;
    public final Object payload;

    public GemPurchaseAction(int gemCost, int goldAmount, FenvelinFragment2 fragment, View view) {
        this.mode = 0;
        this.first = gemCost;
        this.second = goldAmount;
        this.owner = fragment;
        this.payload = view;
    }

    /* Out of the build: the stream-cancel form (mode 1), library code that nothing in this app constructs; its types are not in this project.
    /**
     * The flag is ignored. In this mode, first is the stream id and second is the byte count.
     */
    /* Out of the build: the stream-cancel form (mode 1), library code that nothing in this app constructs; its types are not in this project.
    public GemPurchaseAction(StreamSession session, int streamId, SourceBuffer source, int byteCount, boolean flag) {
        this.mode = 1;
        this.owner = session;
        this.first = streamId;
        this.payload = source;
        this.second = byteCount;
    }
    */

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                int gemCost = this.first;
                int goldAmount = this.second;
                FenvelinFragment2 fenvelinFragment = (FenvelinFragment2) this.owner;
                View goldContainer = (View) this.payload;
                PlayerSingleton instance = PlayerSingleton.INSTANCE;
                final Player player = instance.getPlayer();
                // Gems are deducted and gold is added with no balance check, then both are saved
                // in one call. For example, a cost of 50 and an amount of 1000 take 50 gems and
                // add 1000 gold.
                player.setGems(player.getGems() - gemCost);
                final Player player1 = instance.getPlayer();
                player1.setGold(player1.getGold() + goldAmount);
                instance.savePlayer();
                // The currency change is already saved at this point. Only the feedback and
                // logging below need an attached fragment.
                if (fenvelinFragment.isAdded()) {
                    new ComponentAdapter(fenvelinFragment.requireContext()).logEvent(UnlockCategory.GEMS);
                    Database database = Database.db;
                    if (database == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("db");
                    }

                    if (((AppSettings) database.get(AppSettings.class, "new_setting")).hapticsEnabled) {
                        int feedback;
                        // The haptic constant depends on the API level, because 17 is only defined
                        // on API 30 and above. Older devices fall back to 1.
                        if (Build.VERSION.SDK_INT >= 30) {
                            feedback = 17;
                        } else {
                            feedback = 1;
                        }

                        goldContainer.performHapticFeedback(feedback);
                    }

                    FragmentActivity host = fenvelinFragment.getActivity();
                    HomePageActivity activity = null;
                    if (host instanceof HomePageActivity) {
                        activity = (HomePageActivity) host;
                    }

                    if (activity != null) {
                        HomePageActivity.showMessage(activity, goldAmount + " Gold added!", R.drawable.gold, (MessagePriority) null, 12);
                    }
                }

                return Unit.INSTANCE;
             }
             default:
                /* Out of the build: the stream-cancel form (mode 1), library code that nothing in this app constructs; its types are not in this project.
                StreamSession session = (StreamSession) this.owner;
                int streamId = this.first;
                SourceBuffer inRequest = (SourceBuffer) this.payload;
                int byteCount = this.second;
                // Skipping the unread bytes keeps the shared source aligned for the next frames
                // before the stream is reset.
                try {
                    // lets the IOException handler compile
                    if (false) {
                        throw (IOException) null;
                    }
                    session.listener.getClass();
                    inRequest.skip((long) byteCount);
                    session.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                    // The pending-id set is shared with the session, so removal happens under the
                    // session lock.
                    synchronized (session) {
                        session.pendingIds.remove(streamId);
                    }
                } catch (IOException e) {
                }
                */

                return Unit.INSTANCE;
            }
    }
}
