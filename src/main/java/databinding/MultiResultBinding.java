/*
 * Keeps final references to the multiplayer result screen's views, passed in once through the
 * constructor. These are two buttons, nine text views, two animations, a progress bar and a
 * recycler view.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the multiplayer result layout.
 */
public final class MultiResultBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnViewReplay;
    public final MaterialButton btnClose;
    public final TextView textViewReplay;
    /**
     * textGoldReward and textGold are distinct views, as are textRating and textRatingChange, so
     * each must be updated on its own.
     */
    public final TextView textGoldReward;
    public final TextView textGemReward;
    /**
     * animation and animationLevelUp are separate views, so each one is started and stopped
     * independently.
     */
    public final LottieAnimationView animation;
    public final LottieAnimationView animationLevelUp;
    public final ProgressBar progressBar;
    public final TextView textRating;
    public final TextView textGold;
    public final RecyclerView recycler;
    public final TextView textClose;
    public final TextView textLevel;
    public final TextView textXp;
    public final TextView textRatingChange;

    /**
     * There are sixteen arguments, nine of them TextViews in a mixed order. A swap among those
     * compiles and shows a value in the wrong place.
     */
    public MultiResultBinding(ConstraintLayout root, MaterialButton btnViewReplay, MaterialButton btnClose,
            TextView textViewReplay, TextView textGoldReward, TextView textGemReward, LottieAnimationView animation,
            LottieAnimationView animationLevelUp, ProgressBar progressBar, TextView textRating, TextView textGold,
            RecyclerView recycler, TextView textClose, TextView textLevel, TextView textXp,
            TextView textRatingChange) {
        this.root = root;
        this.btnViewReplay = btnViewReplay;
        this.btnClose = btnClose;
        this.textViewReplay = textViewReplay;
        this.textGoldReward = textGoldReward;
        this.textGemReward = textGemReward;
        this.animation = animation;
        this.animationLevelUp = animationLevelUp;
        this.progressBar = progressBar;
        this.textRating = textRating;
        this.textGold = textGold;
        this.recycler = recycler;
        this.textClose = textClose;
        this.textLevel = textLevel;
        this.textXp = textXp;
        this.textRatingChange = textRatingChange;
    }
}
