/*
 * Groups the views of one ladder row so that row code can reach them without repeated lookups. A
 * row has a reward card with its image and name, an icon card, a trail image, a status image, a
 * level label and a vertical progress bar. Every reference is final and handed in through the
 * constructor, so a row binding cannot be repointed once it is created.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import dev.evtavo.type_racer.util.VerticalProgressBar;

/** Binding of one level / rating ladder row (layouts item_level and item_rating_level share the ids). */
public final class LevelItemBinding {
    public final ConstraintLayout root;
    public final MaterialCardView rewardCard;
    public final MaterialCardView iconCard;
    public final ImageView rewardImage;
    public final ShapeableImageView trailImage;
    public final ImageView statusImage;
    public final MaterialTextView rewardName;
    public final MaterialTextView levelText;
    public final VerticalProgressBar progressBar;

    /**
     * Stores each view exactly as given and checks no argument, so a null passes straight into its
     * field.
     */
    public LevelItemBinding(ConstraintLayout root, MaterialCardView rewardCard, MaterialCardView iconCard, ImageView rewardImage, ShapeableImageView trailImage, ImageView statusImage, MaterialTextView rewardName, MaterialTextView levelText, VerticalProgressBar progressBar) {
        this.root = root;
        this.rewardCard = rewardCard;
        this.iconCard = iconCard;
        this.rewardImage = rewardImage;
        this.trailImage = trailImage;
        this.statusImage = statusImage;
        this.rewardName = rewardName;
        this.levelText = levelText;
        this.progressBar = progressBar;
    }
}
