package app.ui.progress;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.fenvelin.GiftCatalog;
import app.fenvelin.LevelGift;

import app.databinding.LevelItemBinding;

import dev.evtavo.type_racer.fenvelin.models.UnlockableType;
import dev.evtavo.type_racer.util.VerticalProgressBar;

import java.util.Iterator;

/**
 * Shows one row per level and fills the bar up to the level given to the constructor.
 */
public final class LevelAdapter extends RecyclerView.Adapter {
  public final int levelCount;

  public LevelAdapter(int i) {
    this.levelCount = i;
  }

  @Override
  public final int getItemCount() {
    // The list always has 50 rows, whatever the level count or gifts, so positions 0 to 49 map to
    // levels 1 to 50.
    return 50;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object obj;
    LevelViewHolder levelViewHolder = (LevelViewHolder) holder;
    int level = position + 1;
    LevelItemBinding levelItemBinding = levelViewHolder.binding;
    levelItemBinding.levelText.setText(String.valueOf(level));
    // The status image is hidden on every bind, so a recycled row never keeps it.
    levelItemBinding.statusImage.setVisibility(8);
    // A linear search takes the first gift for this level; levels without a gift get null.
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
    // Without a gift the card is removed from layout and the bar is set to 120 thick and tall,
    // taking the row on its own.
    if (levelGift == null) {
      levelItemBinding.rewardCard.setVisibility(8);
      levelItemBinding.progressBar.setTrackThickness(120);
      levelItemBinding.progressBar.getLayoutParams().height = 120;
    } else {
      Number imageResId = levelGift.imageResId;
      levelItemBinding.rewardCard.setVisibility(0);
      levelItemBinding.iconCard.setVisibility(0);
      levelItemBinding.progressBar.setTrackThickness(levelItemBinding.progressBar.getResources().getDimensionPixelSize(dev.evtavo.type_racer.R.dimen.level_track_thickness));
      levelItemBinding.progressBar.getLayoutParams().height = 0;
      levelItemBinding.rewardName.setPadding(0, 0, 0, 0);
      levelItemBinding.rewardName.setText(levelGift.itemName);
      // The trail image is hidden first so only the trail color case shows it again on a reused
      // row.
      levelItemBinding.trailImage.setVisibility(8);
      UnlockableType type = levelGift.type;
      switch (type) {
        case TITLE:
          levelItemBinding.iconCard.setVisibility(8);
          break;
        case MULTI_TRAIL_COLOR:
          {
            levelItemBinding.iconCard.setVisibility(8);
            levelItemBinding.trailImage.setVisibility(0);
            int resId = imageResId.intValue();
            Glide.with(levelItemBinding.trailImage.getContext()).load(resId).override(levelItemBinding.trailImage.getLayoutParams().width, levelItemBinding.trailImage.getLayoutParams().height).centerInside().into(levelItemBinding.trailImage);
            // The top padding of 24 moves the name below the trail image; other types reset it.
            levelItemBinding.rewardName.setPadding(0, 24, 0, 0);
            break;
          }
        case FEATURE:
          {
            // Feature art is fitted whole inside the image bounds.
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
    // Only the first row's label also carries the gem note; others show just the number.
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
    // The card animation starts again on every bind, including when its row is reused.
    levelItemBinding.rewardCard.startAnimation(AnimationUtils.loadAnimation(levelItemBinding.rewardCard.getContext(), 2130771980));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558558, viewGroup, false);
    int id = 2131361986;
    MaterialCardView rewardCard = view.findViewById(2131361986);
    if (rewardCard != null) {
      id = 2131361981;
      MaterialCardView iconCard = view.findViewById(2131361981);
      if (iconCard != null) {
        id = 2131362156;
        if (view.findViewById(2131362156) != null) {
          id = 2131362157;
          if (view.findViewById(2131362157) != null) {
            id = 2131362160;
            if (view.findViewById(2131362160) != null) {
              id = 2131362272;
              ImageView rewardImage = view.findViewById(2131362272);
              if (rewardImage != null) {
                id = 2131362304;
                if (view.findViewById(2131362304) != null) {
                  id = 2131362302;
                  ShapeableImageView trailImage = view.findViewById(2131362302);
                  if (trailImage != null) {
                    id = 2131362329;
                    ImageView statusImage = view.findViewById(2131362329);
                    if (statusImage != null) {
                      id = 2131362347;
                      if (view.findViewById(2131362347) != null) {
                        id = 2131362357;
                        if (view.findViewById(2131362357) != null) {
                          id = 2131362358;
                          if (view.findViewById(2131362358) != null) {
                            id = 2131362359;
                            if (view.findViewById(2131362359) != null) {
                              id = 2131362360;
                              if (view.findViewById(2131362360) != null) {
                                id = 2131362719;
                                MaterialTextView rewardName = view.findViewById(2131362719);
                                if (rewardName != null) {
                                  id = 2131362750;
                                  MaterialTextView levelText = view.findViewById(2131362750);
                                  if (levelText != null) {
                                    id = 2131362760;
                                    VerticalProgressBar verticalProgressBar = view.findViewById(2131362760);
                                    if (verticalProgressBar != null) {
                                      // Views checked but unused in the binding must still be in
                                      // the layout or creation fails.
                                      return new LevelViewHolder(this, new LevelItemBinding((ConstraintLayout) view, rewardCard, iconCard, rewardImage, trailImage, statusImage, rewardName, levelText, verticalProgressBar));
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
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
