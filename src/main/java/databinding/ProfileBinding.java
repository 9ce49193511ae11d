/*
 * Holds final references to the play page views, all passed in once through the constructor. There
 * are two icon buttons, and two action buttons that each have their own icon and label. There is
 * also a profile card with avatar, username, title, rating, level and XP bar, plus a shimmer
 * layout. The multiplayer button has both a label and a locked label, kept as two separate views.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the play page (layout fragment_play) that ProfileFragment keeps.
 */
public final class ProfileBinding {
    public final FrameLayout root;
    public final ImageButton primaryIconButton;
    public final ImageButton secondaryIconButton;
    public final MaterialButton multiplayerButton;
    public final MaterialButton secondActionButton;
    public final MaterialCardView profileCard;
    public final ImageView avatarImage;
    public final ImageView multiplayerIcon;
    public final ImageView secondActionIcon;
    public final ProgressBar xpProgress;
    /**
     * ShimmerFrameLayout comes from the Facebook Shimmer library, and its effect is started and
     * stopped on this view.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView ratingText;
    public final MaterialTextView usernameText;
    public final MaterialTextView levelText;
    public final MaterialTextView multiplayerLabel;
    public final MaterialTextView multiplayerLockedLabel;
    public final MaterialTextView secondActionLabel;

    /**
     * There are eighteen arguments, and many share a type: seven MaterialTextView, three
     * ImageView, two ImageButton and two MaterialButton. They must follow this order, because a
     * swap within one type compiles and binds the wrong view.
     */
    public ProfileBinding(FrameLayout root, ImageButton primaryIconButton, ImageButton secondaryIconButton, MaterialButton multiplayerButton, MaterialButton secondActionButton, MaterialCardView profileCard, ImageView avatarImage, ImageView multiplayerIcon, ImageView secondActionIcon, ProgressBar xpProgress, ShimmerFrameLayout shimmerLayout, MaterialTextView titleText, MaterialTextView ratingText, MaterialTextView usernameText, MaterialTextView levelText, MaterialTextView multiplayerLabel, MaterialTextView multiplayerLockedLabel, MaterialTextView secondActionLabel) {
        this.root = root;
        this.primaryIconButton = primaryIconButton;
        this.secondaryIconButton = secondaryIconButton;
        this.multiplayerButton = multiplayerButton;
        this.secondActionButton = secondActionButton;
        this.profileCard = profileCard;
        this.avatarImage = avatarImage;
        this.multiplayerIcon = multiplayerIcon;
        this.secondActionIcon = secondActionIcon;
        this.xpProgress = xpProgress;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.ratingText = ratingText;
        this.usernameText = usernameText;
        this.levelText = levelText;
        this.multiplayerLabel = multiplayerLabel;
        this.multiplayerLockedLabel = multiplayerLockedLabel;
        this.secondActionLabel = secondActionLabel;
    }
}
