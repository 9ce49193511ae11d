// Stand-in for Play Games Services v2 (cannot be had here). This device has no Play Games
// account, so sign-in completes without authenticating, as the real client answers then.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesSignInClient {
    GamesSignInClient() {
    }

    public Task<AuthenticationResult> signIn() {
        return Tasks.forResult(new AuthenticationResult(false));
    }
}
