/*
 * Fills a fixed list of fifty level rows in a RecyclerView, one per level from 1 upward. Each row
 * shows its number, a vertical progress bar and, when the gift catalogue has an entry for that
 * level, a reward card. onCreateViewHolder inflates the row layout and gathers its views into a
 * LevelItemBinding held by a LevelViewHolder. onBindViewHolder sets card visibility, track size
 * and progress again on each bind, because rows are recycled across levels. The level count given
 * to the constructor decides how each row's bar is filled.
 */
package app.ui.progress;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.fenvelin.GiftCatalog;
import app.fenvelin.LevelGift;

import app.databinding.LevelItemBinding;
import dev.evtavo.type_racer.R;

import dev.evtavo.type_racer.fenvelin.models.UnlockableType;
import dev.evtavo.type_racer.util.VerticalProgressBar;

import java.util.Iterator;

public final class LevelAdapter extends RecyclerView.Adapter {
  /**
   * Level treated as current: rows below it, equal to it and above it each get a different
   * progress value in onBindViewHolder.
   */
  public final int levelCount;

  public LevelAdapter(int levelCount) {
    this.levelCount = levelCount;
  }

  /**
   * The count is fixed at 50, so rows for levels 1 to 50 exist whatever levelCount is; with a
   * levelCount of 51 or more, every row is in the passed state.
   */
  @Override
  public final int getItemCount() {
    return 50;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object obj;
    LevelViewHolder levelViewHolder = (LevelViewHolder) holder;
    // Positions are zero-based and levels one-based, so position 0 shows level 1.
    int level = position + 1;
    LevelItemBinding levelItemBinding = levelViewHolder.binding;
    levelItemBinding.levelText.setText(String.valueOf(level));
    // The status image is hidden on every bind, whatever the level.
    levelItemBinding.statusImage.setVisibility(View.GONE);
    // Linear search for the first gift whose level matches; obj is left null when the loop runs
    // out, which marks a level with no reward. If two gifts share a level, only the earlier one in
    // the catalogue is shown.
    Iterator it = GiftCatalog.gifts.iterator();
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      if (((LevelGift) obj).level == level) {
        break;
      }
    }
    LevelGift levelGift = (LevelGift) obj;
    // Without a gift, the reward card is removed from layout and the bar gets a fixed track
    // thickness of 120 and a fixed layout height of 120 pixels.
    if (levelGift == null) {
      levelItemBinding.rewardCard.setVisibility(View.GONE);
      levelItemBinding.progressBar.setTrackThickness(120);
      levelItemBinding.progressBar.getLayoutParams().height = 120;
    } else {
      Number imageResId = levelGift.imageResId;
      // With a gift, both cards are shown and the trail image, name padding and track thickness
      // are reset first, because this holder may last have shown a different reward type; the
      // switch then hides or fills only what its type needs.
      levelItemBinding.rewardCard.setVisibility(View.VISIBLE);
      levelItemBinding.iconCard.setVisibility(View.VISIBLE);
      levelItemBinding.progressBar.setTrackThickness(levelItemBinding.progressBar.getResources().getDimensionPixelSize(dev.evtavo.type_racer.R.dimen.level_track_thickness));
      // A height of 0 in a ConstraintLayout means match constraints, so the bar takes its height
      // from its constraints instead of the fixed value used in the no-gift branch.
      levelItemBinding.progressBar.getLayoutParams().height = 0;
      levelItemBinding.rewardName.setPadding(0, 0, 0, 0);
      levelItemBinding.rewardName.setText(levelGift.itemName);
      levelItemBinding.trailImage.setVisibility(View.GONE);
      UnlockableType type = levelGift.type;
      // TITLE shows only the name text; its image id is not read on this path.
      switch (type) {
        case TITLE:
          levelItemBinding.iconCard.setVisibility(View.GONE);
          break;
        case MULTI_TRAIL_COLOR:
          {
            levelItemBinding.iconCard.setVisibility(View.GONE);
            levelItemBinding.trailImage.setVisibility(View.VISIBLE);
            // A non-title gift needs a non-null imageResId, because intValue is called on it here
            // and in the two branches below.
            int resId = imageResId.intValue();
            Glide.with(levelItemBinding.trailImage.getContext()).load(resId).override(levelItemBinding.trailImage.getLayoutParams().width, levelItemBinding.trailImage.getLayoutParams().height).centerInside().into(levelItemBinding.trailImage);
            // The top padding of 24 moves the name below the trail image; other types reset it.
            levelItemBinding.rewardName.setPadding(0, 24, 0, 0);
            break;
          }
        case FEATURE:
          {
            // Only FEATURE sets FIT_CENTER on the reward image before loading; the default branch
            // does not set a scale type.
            levelItemBinding.rewardImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int resId = imageResId.intValue();
            Glide.with(levelItemBinding.rewardImage.getContext()).load(resId).override(levelItemBinding.rewardImage.getLayoutParams().width, levelItemBinding.rewardImage.getLayoutParams().height).centerInside().into(levelItemBinding.rewardImage);
            break;
          }
        default:
          {
            int resId = imageResId.intValue();
            Glide.with(levelItemBinding.rewardImage.getContext()).load(resId).override(levelItemBinding.rewardImage.getLayoutParams().width, levelItemBinding.rewardImage.getLayoutParams().height).centerInside().into(levelItemBinding.rewardImage);
            break;
          }
      }
    }
    // Only the first row, level 1, has its label replaced by a sentence, which overwrites the
    // plain number set above.
    if (position == 0) {
      levelItemBinding.levelText.setText("Level " + level + " - You earn 3 gems per level");
    }
    int currentLevel = this.levelCount;
    // Levels already passed get progress 200, the current level 100 and later levels 0.
    if (level < currentLevel) {
      levelItemBinding.progressBar.setProgress(200);
    }
    if (level == currentLevel) {
      levelItemBinding.progressBar.setProgress(100);
    }
    if (level > currentLevel) {
      levelItemBinding.progressBar.setProgress(0);
    }
    // The fade-in scale animation starts on every bind, including rows whose reward card was just
    // hidden, so it replays whenever a row is bound again.
    levelItemBinding.rewardCard.startAnimation(AnimationUtils.loadAnimation(levelItemBinding.rewardCard.getContext(), R.anim.fade_in_scale));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_level, viewGroup, false);
    // id holds the view being looked up at each step, so when a lookup fails and the nested checks
    // fall through, the exception below names the first missing view. Guidelines, spacers,
    // rowImageExtra and rowDivider are only checked for presence and are not kept.
    int id = R.id.cardPrimary;
    MaterialCardView rewardCard = view.findViewById(R.id.cardPrimary);
    if (rewardCard != null) {
      id = R.id.cardSecondary;
      MaterialCardView iconCard = view.findViewById(R.id.cardSecondary);
      if (iconCard != null) {
        id = R.id.guideline16c;
        if (view.findViewById(R.id.guideline16c) != null) {
          id = R.id.guideline16d;
          if (view.findViewById(R.id.guideline16d) != null) {
            id = R.id.guideline170;
            if (view.findViewById(R.id.guideline170) != null) {
              id = R.id.storyImage;
              ImageView rewardImage = view.findViewById(R.id.storyImage);
              if (rewardImage != null) {
                id = R.id.rowImageExtra;
                if (view.findViewById(R.id.rowImageExtra) != null) {
                  id = R.id.trailImage;
                  ShapeableImageView trailImage = view.findViewById(R.id.trailImage);
                  if (trailImage != null) {
                    id = R.id.statusImage;
                    ImageView statusImage = view.findViewById(R.id.statusImage);
                    if (statusImage != null) {
                      id = R.id.rowDivider;
                      if (view.findViewById(R.id.rowDivider) != null) {
                        id = R.id.rowSpacer1;
                        if (view.findViewById(R.id.rowSpacer1) != null) {
                          id = R.id.rowSpacer2;
                          if (view.findViewById(R.id.rowSpacer2) != null) {
                            id = R.id.rowSpacer3;
                            if (view.findViewById(R.id.rowSpacer3) != null) {
                              id = R.id.rowSpacer4;
                              if (view.findViewById(R.id.rowSpacer4) != null) {
                                id = R.id.rowDescription;
                                MaterialTextView rewardName = view.findViewById(R.id.rowDescription);
                                if (rewardName != null) {
                                  id = R.id.ladderLevelText;
                                  MaterialTextView levelText = view.findViewById(R.id.ladderLevelText);
                                  if (levelText != null) {
                                    id = R.id.verticalProgress;
                                    VerticalProgressBar verticalProgress = view.findViewById(R.id.verticalProgress);
                                    if (verticalProgress != null) {
                                      // The binding maps layout ids to roles: cardPrimary to
                                      // rewardCard, cardSecondary to iconCard, storyImage to
                                      // rewardImage, rowDescription to rewardName and
                                      // ladderLevelText to levelText.
                                      return new LevelViewHolder(this, new LevelItemBinding((ConstraintLayout) view, rewardCard, iconCard, rewardImage, trailImage, statusImage, rewardName, levelText, verticalProgress));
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
    // Reached only when some lookup returned null; for example, a layout without trailImage falls
    // through with id set to R.id.trailImage, and that resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
