package layouts;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the daily gift screen (layout fragment_daily_login). layoutKind is the number the
 * screen passes for its layout (6); nothing reads it.
 */
public final class DailyLoginBinding {
    public final ConstraintLayout rootView;
    public final ImageButton cardBackToMainMenu;
    public final RecyclerView dailyRewardsList;
    /** Shows the loading state, or the message when the time cannot be read. */
    public final MaterialTextView statusText;
    public final MaterialTextView noRewardsMessage;

    /**
     * The views are stored as given, with no lookup or null checks. A view that is absent fails
     * only when a caller first touches it.
     */
    public DailyLoginBinding(ConstraintLayout rootView, ImageButton cardBackToMainMenu, RecyclerView dailyRewardsList,
            MaterialTextView statusText, MaterialTextView noRewardsMessage, int layoutKind) {
        this.rootView = rootView;
        this.cardBackToMainMenu = cardBackToMainMenu;
        this.dailyRewardsList = dailyRewardsList;
        this.statusText = statusText;
        this.noRewardsMessage = noRewardsMessage;
    }
}
