package app.bridge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import dev.evtavo.type_racer.model.PlayerSingleton;

// Multi-purpose adapter; the behaviour of each callback is selected by {@code kind}.
public final class ComponentAdapter {
    public final int kind;

    public Object value;

    public ComponentAdapter(int kind) {
        this.kind = kind;
    }

    public static void putGoldAndGems(Bundle bundle) {
        PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
        bundle.putLong("gold", playerSingleton.getPlayer().getGold());
        bundle.putLong("gems", playerSingleton.getPlayer().getGems());
    }

    public static void putProgressStats(Bundle bundle)
    {
        PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
        bundle.putLong("level", playerSingleton.getPlayer().getLevel());
        bundle.putLong("rating", playerSingleton.getPlayer().getRating());
        bundle.putLong("games", playerSingleton.getPlayer().getQuickStats().getNumGames());
        bundle.putLong("wpm_record", (long) playerSingleton.getPlayer().getQuickStats().getWpmRecord());
        bundle.putLong("wpm_average", (long) playerSingleton.getPlayer().getQuickStats().getAverageSpeed());
    }

    public static ComponentAdapter bind(View view) {
        MaterialCardView cardView = (MaterialCardView) view;
        // Holds the ID reported in the exception; it moves to the second view's ID once the first
        // view is found, so the message names the first view that is missing.
        int missingId = 2131362272;
        if ((ImageView) com.bumptech.glide.d_2.i(view, 2131362272) != null) {
            missingId = 2131362740;
            if ((MaterialTextView) com.bumptech.glide.d_2.i(view, 2131362740) != null) {
                // Both child views must exist; kind 3 wraps the card itself.
                return new ComponentAdapter(3, cardView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each field is a long; collection sizes are reported as counts, not contents.
     */
    public void logEvent(Enum<?> event) {
        Bundle bundle = new Bundle();
        putGoldAndGems(bundle);
        putProgressStats(bundle);
        PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
        bundle.putLong("claimed_challenges_count", playerSingleton.getPlayer().getClaimedChallenges().size());
        bundle.putLong("unlocked_soundtracks_count", playerSingleton.getPlayer().getUnlockedSoundtracks().size());
        bundle.putLong("unlocked_titles_count", playerSingleton.getPlayer().getUnlockedTitles().size());
        bundle.putLong("unlocked_avatars_count", playerSingleton.getPlayer().getUnlockedAvatars().size());
        bundle.putLong("unlocked_features_count", playerSingleton.getPlayer().getUnlockedFeatures().size());
        bundle.putLong("unlocked_multi_trail_colors_count", playerSingleton.getPlayer().getUnlockedMultiTrailColors().size());
        bundle.putLong("unlocked_multi_cursors_count", playerSingleton.getPlayer().getUnlockedMultiCursors().size());
        bundle.putLong("unlocked_app_themes_count", playerSingleton.getPlayer().getUnlockedAppThemes().size());
        FirebaseAnalytics analytics = (FirebaseAnalytics) this.value;
        // The enum constant's name is used as the Firebase event name.
        String eventName = event.name();
        analytics.logEvent(eventName, bundle);
    }

    public ComponentAdapter(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    public ComponentAdapter(Context mContext) {
        this.kind = 15;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        this.value = firebaseAnalytics;
    }

}
