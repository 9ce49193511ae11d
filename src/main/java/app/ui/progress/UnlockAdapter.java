/*
 * Shows a fixed ladder of 34 level rows, each 150 experience wide, with the reward set at that
 * level and a vertical bar filled from the experience given at construction. onCreateViewHolder
 * inflates a row and checks each required child view before wrapping them in a LevelItemBinding.
 * onBindViewHolder works out the row's level from its position and looks up a matching RatingGift
 * in UnlockableCatalog. It then hands that gift to setupItemList or hides the reward card, fills
 * the bar and plays a fade-in animation. Because rows are recycled, each bind first hides the
 * status image, and setupItemList resets visibility and padding before applying changes for the
 * gift's type.
 */
package app.ui.progress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.fenvelin.RatingGift;
import app.fenvelin.UnlockableCatalog;

import app.databinding.LevelItemBinding;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.util.VerticalProgressBar;

import java.util.Iterator;

/**
 * Declared with the raw adapter type, so the holder handed to onBindViewHolder is cast back to the
 * RewardViewHolder built in onCreateViewHolder.
 */
public final class UnlockAdapter extends RecyclerView.Adapter {
    /**
     * Taken off the experience, together with the row's start, before a bar is filled; see the
     * worked example in onBindViewHolder.
     */
    private static final int HUN_FIFTY = 75;

    /**
     * Total experience shown across the ladder; every row reads it and nothing changes it after
     * construction.
     */
    public final int sessionXp;

    public UnlockAdapter(int sessionXp) {
        this.sessionXp = sessionXp;
    }

    /**
     * The row count does not follow the catalog: there are always 34 rows, so the last row,
     * position 33, stands for level 34 × 150 = 5100.
     */
    @Override
    public final int getItemCount() {
        return 34;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardViewHolder rewardViewHolder = (RewardViewHolder) holder;
        // A row covers the 150 experience below its level: position 2 gives levelStart 300 and
        // itemLevel 450, which is shown as the row's text.
        int levelStart = position * 150;
        int itemLevel = levelStart + 150;
        LevelItemBinding levelItemBinding = rewardViewHolder.binding;
        VerticalProgressBar progressBar = levelItemBinding.progressBar;
        ImageView imageViewDecorator = levelItemBinding.statusImage;
        View levelItemlayout = levelItemBinding.rewardCard;
        // Reused rows start with the decorator hidden.
        imageViewDecorator.setVisibility(View.GONE);

        // The maximum is set on every bind, so a progress of 150 always means a full row.
        progressBar.setMax(150);
        levelItemBinding.levelText.setText(String.valueOf(itemLevel));
        // The first row always shows the status image, whatever the experience.
        if (position == 0) {
            imageViewDecorator.setVisibility(View.VISIBLE);
        }

        // Linear scan for the first catalog entry whose rating equals this row's level; later
        // entries with the same rating are never shown.
        RatingGift gift = null;
        Iterator iterator = UnlockableCatalog.all.iterator();
        while (iterator.hasNext()) {
            RatingGift candidate = (RatingGift) iterator.next();
            if (candidate.rating == itemLevel) {
                gift = candidate;
                break;
            }
        }
        if (gift != null) {
            setupItemList(levelItemBinding, gift);
        } else {
            // With no reward at this level the whole card is hidden; setupItemList makes it
            // visible again when a recycled row later gets a reward.
            levelItemlayout.setVisibility(View.GONE);
        }

        // experience gained inside this level's range, measured from its midpoint
        int sessionXp = this.sessionXp - levelStart - HUN_FIFTY;
        // Worked example with sessionXp 500: position 2 gives 500 − 300 − 75 = 125, a partial
        // fill; position 0 gives 425, capped at the full 150; position 3 gives −25, which is
        // passed on unchanged.
        if (sessionXp > 150) {
            progressBar.setProgress(150);
        } else {
            progressBar.setProgress(sessionXp);
            // A positive partial fill shows the status image; zero or a negative value leaves it
            // hidden unless this is position 0.
            if (sessionXp > 0) {
                imageViewDecorator.setVisibility(View.VISIBLE);
            }
        }
        // The animation is loaded and started on every bind, so rows also animate when they are
        // scrolled back into view.
        levelItemlayout.startAnimation(
                AnimationUtils.loadAnimation(levelItemlayout.getContext(), R.anim.fade_in_scale));
    }

    /**
     * Restores the defaults first (card and icon shown, trail hidden, no padding) so a recycled
     * row drops the previous reward's layout, then adjusts the views for the gift's type.
     */
    private void setupItemList(LevelItemBinding binding, RatingGift gift) {
        Number imageResId = gift.imageResId;
        binding.rewardCard.setVisibility(View.VISIBLE);
        binding.iconCard.setVisibility(View.VISIBLE);
        binding.rewardName.setPadding(0, 0, 0, 0);
        binding.rewardName.setText(gift.itemName);
        binding.trailImage.setVisibility(View.GONE);

        // TITLE shows only text, MULTI_TRAIL_COLOR swaps the icon card for the trail image, and
        // every other type loads into the regular reward image.
        switch (gift.type) {
            case TITLE:
                binding.iconCard.setVisibility(View.GONE);
                break;
            case MULTI_TRAIL_COLOR:
                binding.iconCard.setVisibility(View.GONE);
                binding.trailImage.setVisibility(View.VISIBLE);
                // Without an image resource, no load is started and the trail view is left as it
                // is.
                if (imageResId != null) {
                    int resId = imageResId.intValue();
                    ShapeableImageView imageViewTrail = binding.trailImage;
                    // Glide decodes the image at the view's layout-param width and height and fits
                    // it inside them without cropping.
                    com.bumptech.glide.Glide.with(imageViewTrail.getContext())
                            .load(resId)
                            .override(imageViewTrail.getLayoutParams().width, imageViewTrail.getLayoutParams().height)
                            .centerInside()
                            .into(imageViewTrail);
                }
                // Pushes the name down by 24 while the trail image is shown; setPadding takes raw
                // pixels, not dp.
                binding.rewardName.setPadding(0, 24, 0, 0);
                break;
            default:
                // Same sizing as the trail branch, but the image goes into rewardImage.
                if (imageResId != null) {
                    int resId = imageResId.intValue();
                    ImageView imageViewItem = binding.rewardImage;
                    com.bumptech.glide.Glide.with(imageViewItem.getContext())
                            .load(resId)
                            .override(imageViewItem.getLayoutParams().width, imageViewItem.getLayoutParams().height)
                            .centerInside()
                            .into(imageViewItem);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_level, parent, false);
        // missingId always holds the id about to be checked, so when a lookup fails the exception
        // below names exactly that view.
        int missingId = R.id.cardPrimary;
        MaterialCardView levelItemlayout = view.findViewById(R.id.cardPrimary);
        if (levelItemlayout != null) {
            missingId = R.id.cardSecondary;
            MaterialCardView cardViewItem = view.findViewById(R.id.cardSecondary);
            if (cardViewItem != null) {
                missingId = R.id.guideline16c;
                // Some ids, such as the guidelines, spacers and divider, are only checked for
                // presence and are not passed to the binding.
                if (view.findViewById(R.id.guideline16c) != null) {
                    missingId = R.id.guideline16d;
                    if (view.findViewById(R.id.guideline16d) != null) {
                        missingId = R.id.guideline170;
                        if (view.findViewById(R.id.guideline170) != null) {
                            missingId = R.id.storyImage;
                            ImageView imageViewItem = view.findViewById(R.id.storyImage);
                            if (imageViewItem != null) {
                                missingId = R.id.rowImageExtra;
                                if (view.findViewById(R.id.rowImageExtra) != null) {
                                    missingId = R.id.trailImage;
                                    ShapeableImageView imageViewTrail = view.findViewById(R.id.trailImage);
                                    if (imageViewTrail != null) {
                                        missingId = R.id.statusImage;
                                        ImageView imageViewDecorator = view.findViewById(R.id.statusImage);
                                        if (imageViewDecorator != null) {
                                            missingId = R.id.rowDivider;
                                            if (view.findViewById(R.id.rowDivider) != null) {
                                                missingId = R.id.rowSpacer1;
                                                if (view.findViewById(R.id.rowSpacer1) != null) {
                                                    missingId = R.id.rowSpacer2;
                                                    if (view.findViewById(R.id.rowSpacer2) != null) {
                                                        missingId = R.id.rowSpacer3;
                                                        if (view.findViewById(R.id.rowSpacer3) != null) {
                                                            missingId = R.id.rowSpacer4;
                                                            if (view.findViewById(R.id.rowSpacer4) != null) {
                                                                missingId = R.id.rowDescription;
                                                                MaterialTextView textViewTitle = view.findViewById(R.id.rowDescription);
                                                                if (textViewTitle != null) {
                                                                    missingId = R.id.ladderLevelText;
                                                                    MaterialTextView textViewLevel = view.findViewById(R.id.ladderLevelText);
                                                                    if (textViewLevel != null) {
                                                                        missingId = R.id.verticalProgress;
                                                                        VerticalProgressBar progressBar = view.findViewById(R.id.verticalProgress);
                                                                        if (progressBar != null) {
                                                                            // The root must be a ConstraintLayout, or this cast
                                                                            // throws ClassCastException.
                                                                            LevelItemBinding binding = new LevelItemBinding((ConstraintLayout) view,
                                                                                    levelItemlayout, cardViewItem, imageViewItem, imageViewTrail,
                                                                                    imageViewDecorator, textViewTitle, textViewLevel, progressBar);
                                                                            return new RewardViewHolder(this, binding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the thrown message carries the full resource
        // name of the first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
