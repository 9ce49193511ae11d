/*
 * Dispatches a view click on its kind number; only kind 5 has a case, so any other kind does
 * nothing. For kind 5 the owner is a ProfileFragment. The click stores a leaderboards client on
 * that fragment and then starts a Play Games sign-in, whose outcome is delivered on the main
 * thread.
 */
package clicks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.TaskExecutors;

import app.callbacks.ErrorToastListener;
import app.callbacks.ProfileFragment;
import app.callbacks.SignInResultHandler;

/**
 * Click listener. Kind 5 is the play page card: it signs in to Play Games, and the sign-in result
 * opens the leaderboards dialog or tells why it cannot.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5:
                // The owner must be a ProfileFragment for this kind, or the cast throws
                // ClassCastException.
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                FragmentActivity activity = profileFragment.requireActivity();
                profileFragment.leaderboardsClient = PlayGames.getLeaderboardsClient(activity);
                SignInResultHandler signInResultHandler = new SignInResultHandler(profileFragment, 0);
                // Both listeners run on the main thread. A successful result goes to the sign-in
                // handler and a failure goes to the error listener.
                PlayGames.getGamesSignInClient(activity).signIn()
                        .addOnSuccessListener(TaskExecutors.MAIN_THREAD, (AuthenticationResult result) -> signInResultHandler.invoke(result))
                        .addOnFailureListener(TaskExecutors.MAIN_THREAD, new ErrorToastListener(profileFragment, 0));
                return;
        }
    }
}
