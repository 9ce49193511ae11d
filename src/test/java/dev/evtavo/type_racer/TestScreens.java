package dev.evtavo.type_racer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import storage.Database;

import dev.evtavo.type_racer.model.Player;

import java.time.Duration;

/** What the screen tests share: the nav host, the main looper, shown texts and the saved player. */
final class TestScreens {
    private TestScreens() {
    }

    static NavHostFragment host(HomePageActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
    }

    static NavController nav(HomePageActivity activity) {
        return host(activity).getNavController();
    }

    static Fragment current(HomePageActivity activity) {
        // The primary navigation fragment of the host's child manager is the fragment of the
        // current destination.
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        // Runs only what is due now; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The player as the next start would load it. */
    static Player saved() {
        // Read from the database, not the singleton, so unsaved changes do not count.
        return Database.db.get(Player.class, "new_player");
    }

    /** Types the phrase one character at a time, after the countdown has opened the input. */
    static void type(EditText input, String text) {
        for (int i = 0; i < text.length(); i++) {
            // One character per 100 ms, each handled as a separate edit.
            input.append(String.valueOf(text.charAt(i)));
            idle(100);
        }
        // Gives the finished race time to reach its result screen.
        idle(1000);
    }
}
