// Stand-in for Play Games Services v2 (cannot be had here). With no signed-in Play Games account a
// score is not submitted and a leaderboard cannot be opened: the intent request fails.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class LeaderboardsClient {
    LeaderboardsClient() {
    }

    public void submitScore(String leaderboardId, long score) {
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forException(new IllegalStateException("4: SIGN_IN_REQUIRED"));
    }
}
