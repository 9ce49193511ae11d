package app.callbacks;

import basics.KotlinUnit;
import app.core.LatchCallback;
import dialog.BaseDialog;
import functions.ResultAction;
import holders.ClientHolder;
import playgames.LeaderboardClient;
import requests.LeaderboardRequest;
import runtime.Checks;
import shared.CallbackExecutor;
import streams.StreamErrorCode;
import streams.StreamSession;
import tasks.AsyncResult;
import tasks.AsyncResultImpl;
import tasks.TaskExecutors;

import java.io.IOException;

/**
 * Deferred action. Type 0 opens a leaderboard from the profile dialog; any other value resets a
 * stream, with the resource id field holding the stream id.
 */
public final class ActionTask implements ResultAction {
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
    public final Object execute() {
        switch (this.type) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                BaseDialog dialog = (BaseDialog) this.payload;
                if (profileFragment.isAttached()) {
                    ClientHolder clientHolder = profileFragment.leaderboardsClient;
                    if (clientHolder == null) {
                        Checks.throwUninitializedPropertyAccessException("leaderboardsClient");
                        // Unreachable. The helper above always throws, so this only marks the
                        // branch as ending.
                        throw null;
                    } else {
                        String leaderboardId = profileFragment.getString(this.stringResId);
                        LeaderboardRequest request = new LeaderboardRequest(leaderboardId);
                        AsyncResult result = ((LeaderboardClient) clientHolder.client).getLeaderboardIntent(request);
                        SignInResultHandler signInResultHandler = new SignInResultHandler(profileFragment, 1);
                        LatchCallback latchCallback = new LatchCallback(13, signInResultHandler);
                        AsyncResultImpl resultImpl = (AsyncResultImpl) result;
                        resultImpl.getClass();
                        CallbackExecutor executor = TaskExecutors.MAIN;
                        // Both listeners run on the main executor because they touch the fragment
                        // and its UI.
                        resultImpl.addSuccessListener(executor, latchCallback);
                        resultImpl.addFailureListener(executor, new ErrorToastListener(profileFragment, 1));
                        // The dialog is dismissed as soon as the request is issued, without
                        // waiting for its result.
                        dialog.dismiss();
                    }
                }
                return KotlinUnit.INSTANCE;
            default:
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
                return KotlinUnit.INSTANCE;
        }
    }
}
