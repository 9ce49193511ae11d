package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.Executor;
/* Out of the build: imports of the library code kept in comments below.
import streams.StreamErrorCode;
import streams.StreamSession;
import java.io.IOException;
*/

/**
 * Deferred action. Type 0 opens a leaderboard from the profile dialog.
 */
public final class ActionTask implements Function0 {
    public final int type;
    public final Object owner;
    public final int stringResId;
    public final Object payload;

    public ActionTask(int stringResId, int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.stringResId = stringResId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                Dialog dialog = (Dialog) this.payload;
                if (profileFragment.isAdded()) {
                    LeaderboardsClient clientHolder = profileFragment.leaderboardsClient;
                    if (clientHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("leaderboardsClient");
                        // Unreachable. The helper above always throws, so this only marks the
                        // branch as ending.
                        throw null;
                    } else {
                        String leaderboardId = profileFragment.getString(this.stringResId);
                        Task<Intent> result = clientHolder.getLeaderboardIntent(leaderboardId);
                        SignInResultHandler signInResultHandler = new SignInResultHandler(profileFragment, 1);
                        OnSuccessListener<Intent> latchCallback = signInResultHandler::invoke;
                        Task<Intent> resultImpl = result;
                        resultImpl.getClass();
                        Executor executor = TaskExecutors.MAIN_THREAD;
                        // Both listeners run on the main executor because they touch the fragment
                        // and its UI.
                        resultImpl.addOnSuccessListener(executor, latchCallback);
                        resultImpl.addOnFailureListener(executor, new ErrorToastListener(profileFragment, 1));
                        // The dialog is dismissed as soon as the request is issued, without
                        // waiting for its result.
                        dialog.dismiss();
                    }
                }
                return Unit.INSTANCE;
            default:
                /* Out of the build: the stream-reset form, library code that nothing in this app constructs; its types are not in this project.
                StreamSession streamSession = (StreamSession) this.owner;
                int streamId = this.stringResId;
                StreamErrorCode streamErrorCode = (StreamErrorCode) this.payload;
                try {
                    // lets the compiler accept the IOException handler below
                    if (false) {
                        throw (IOException) null;
                    }
                    streamSession.writer.resetStream(streamId, streamErrorCode);
                } catch (IOException e) {
                    StreamErrorCode sp = StreamErrorCode.PROTOCOL_ERROR;
                    // A write failure closes the whole session with PROTOCOL_ERROR as both codes.
                    streamSession.close(sp, sp, e);
                }
                */
                return Unit.INSTANCE;
        }
    }
}
