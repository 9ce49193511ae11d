/*
 * Shows a list of challenges, one row each, with a title, a description, a progress bar and a
 * "current / target" text worked out from the shared player's quick stats. Each row also gets an
 * icon for its challenge type and a reward picture chosen by reward tier and amount.
 * onCreateViewHolder collects the row's views into a ChallengeItemBinding, and onBindViewHolder
 * reads the challenge at that position together with the player singleton to fill the row. A
 * completed challenge gets a pulsing, clickable claim card whose animator is stored on the
 * StatsViewHolder. Both the incomplete branch and onViewRecycled cancel that animator, so a reused
 * row does not keep pulsing.
 */
package app.ui.progress;

import kotlin.jvm.internal.Intrinsics;


import app.callbacks.RewardListener;
import app.callbacks.UnlockClickListener;

import app.fenvelin.Challenge;
import app.fenvelin.ChallengeManager;
import app.fenvelin.ChallengeType;
import app.fenvelin.ItemTier;

import app.databinding.ChallengeItemBinding;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.utils.ViewUtils;

import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerQuickStats;
import dev.evtavo.type_racer.model.PlayerSingleton;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

public final class StatsAdapter extends RecyclerView.Adapter {
  /**
   * Challenge objects read by position; the list passed in is stored as is, so its current size is
   * the row count.
   */
  public final ArrayList items;

  public final RewardListener selectionListener;

  public StatsAdapter(ArrayList arrayList, RewardListener rewardListener) {
    this.items = arrayList;
    this.selectionListener = rewardListener;
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int percent;
    StatsViewHolder statsViewHolder = (StatsViewHolder) holder;
    Challenge challenge = (Challenge) this.items.get(position);
    ChallengeItemBinding binding = statsViewHolder.binding;
    MaterialTextView nameText = (MaterialTextView) binding.nameText;
    MaterialTextView subtitleText = (MaterialTextView) binding.subtitleText;
    MaterialCardView rewardCard = (MaterialCardView) binding.rewardCard;
    ImageView currencyIcon = (ImageView) binding.currencyIcon;
    ConstraintLayout root = (ConstraintLayout) binding.root;
    MaterialTextView rewardAmountText = (MaterialTextView) binding.rewardAmountText;
    MaterialCardView claimCard = (MaterialCardView) binding.claimCard;
    ImageView challengeIcon = (ImageView) binding.challengeIcon;
    ImageView rewardImage = (ImageView) binding.rewardImage;
    String name = challenge.title;
    ItemTier rewardTier = challenge.rewardType;
    int rewardAmount = challenge.rewardAmount;
    nameText.setText(name);
    MaterialTextView descriptionText = (MaterialTextView) binding.descriptionText;
    descriptionText.setText(challenge.description);
    ProgressBar progressBar = (ProgressBar) binding.progressBar;
    List list = ChallengeManager.challenges;
    // The player is fetched from the singleton on every bind, so the bar reflects stats as they
    // stand when the row is bound, not when the adapter was created.
    Player player = PlayerSingleton.INSTANCE.getPlayer();
    int target = challenge.targetValue;
    Intrinsics.checkNotNullParameter(player, "player");
    PlayerQuickStats quickStats = player.getQuickStats();
    ChallengeType challengeType = challenge.type;
    // Progress is stat times 100 divided by target, capped at 100, chosen by type ordinal: 0
    // getNumGames, 1 getNumWordsTyped, 2 getWpmRecord, 3 getBestAccuracyChallenge, 4
    // getRecordMultiWinStreak. For example, 30 games against a target of 50 gives 60, while 80
    // games gives 160, which is capped to 100. Branches 0, 1 and 4 use integer division, so they
    // need a non-zero target or they throw ArithmeticException.
    int ordinal = challengeType.ordinal();
    if (ordinal == 0) {
      percent = (quickStats.getNumGames() * 100) / target;
      if (percent > 100) {
        percent = 100;
      }
    } else if (ordinal == 1) {
      percent = (quickStats.getNumWordsTyped() * 100) / target;
      if (percent > 100) {
        percent = 100;
      }
    } else if (ordinal == 2) {
      percent = (int) ((quickStats.getWpmRecord() * 100) / target);
      if (percent > 100) {
        percent = 100;
      }
    } else if (ordinal == 3) {
      percent = (int) ((quickStats.getBestAccuracyChallenge() * 100) / target);
      if (percent > 100) {
        percent = 100;
      }
    } else {
      // Any ordinal past 4 throws NoWhenBranchMatchedException, so a new ChallengeType constant
      // needs a branch here, in the text switch below and in the icon chain.
      if (ordinal != 4) {
        throw new NoWhenBranchMatchedException();
      }
      percent = (quickStats.getRecordMultiWinStreak() * 100) / target;
      if (percent > 100) {
        percent = 100;
      }
    }
    progressBar.setProgress(percent);
    MaterialTextView progressText = (MaterialTextView) binding.progressText;
    StringBuilder sb = new StringBuilder();
    Player currentPlayer = PlayerSingleton.INSTANCE.getPlayer();
    Intrinsics.checkNotNullParameter(currentPlayer, "player");
    PlayerQuickStats currentStats = currentPlayer.getQuickStats();
    int current;
    // The text shows the raw stat, not the capped percent, so it can read above the target, for
    // example "80 / 50"; the WPM and accuracy values are cut to whole numbers by the int cast.
    switch (challengeType.ordinal()) {
      case 0:
        current = currentStats.getNumGames();
        break;
      case 1:
        current = currentStats.getNumWordsTyped();
        break;
      case 2:
        current = (int) currentStats.getWpmRecord();
        break;
      case 3:
        current = (int) currentStats.getBestAccuracyChallenge();
        break;
      case 4:
        current = currentStats.getRecordMultiWinStreak();
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    progressText.setText(sb.append(current).append(" / ").append(target).toString());
    // A TextView runs a marquee ellipsize only while selected, so this lets a long description
    // scroll if the layout uses marquee.
    descriptionText.setSelected(true);
    // The icon follows the same ordinal order: 0 races, 1 words, 2 WPM, 3 accuracy, 4 streak, each
    // decoded at the icon view's layout size.
    int iconOrdinal = challengeType.ordinal();
    if (iconOrdinal == 0) {
      Glide.with(challengeIcon.getContext()).load(R.drawable.challenge_races).override(challengeIcon.getLayoutParams().width, challengeIcon.getLayoutParams().height).centerInside().into(challengeIcon);
    } else if (iconOrdinal != 1) {
      if (iconOrdinal != 2) {
        if (iconOrdinal != 3) {
          if (iconOrdinal != 4) {
            throw new NoWhenBranchMatchedException();
          }
          Glide.with(challengeIcon.getContext()).load(R.drawable.challenge_streak).override(challengeIcon.getLayoutParams().width, challengeIcon.getLayoutParams().height).centerInside().into(challengeIcon);
        } else {
          Glide.with(challengeIcon.getContext()).load(R.drawable.challenge_accuracy).override(challengeIcon.getLayoutParams().width, challengeIcon.getLayoutParams().height).centerInside().into(challengeIcon);
        }
      } else {
        Glide.with(challengeIcon.getContext()).load(R.drawable.challenge_wpm).override(challengeIcon.getLayoutParams().width, challengeIcon.getLayoutParams().height).centerInside().into(challengeIcon);
      }
    } else {
      Glide.with(challengeIcon.getContext()).load(R.drawable.challenge_words).override(challengeIcon.getLayoutParams().width, challengeIcon.getLayoutParams().height).centerInside().into(challengeIcon);
    }
    // Completed: the pulse animator is kept on the holder so a later bind or a recycle can cancel
    // it, and the claim card becomes clickable with an UnlockClickListener given the challenge,
    // this adapter and the holder.
    if (challenge.isCompleted) {
      statsViewHolder.animator = ViewUtils.startClaimPulse(claimCard);
      claimCard.setClickable(true);
      claimCard.setOnClickListener(new UnlockClickListener(challenge, this, statsViewHolder, 2));
    } else {
      // Not completed: any pulse left from an earlier bind of this recycled row is stopped, and
      // the claim card stops taking clicks, because views are reused across challenges.
      claimCard.clearAnimation();
      if (statsViewHolder.animator != null) {
        statsViewHolder.animator.cancel();
      }
      claimCard.setClickable(false);
      claimCard.setOnClickListener(null);
    }
    // A title reward has no amount or picture: those views are made INVISIBLE, which keeps their
    // space in the layout, and the subtitle gets the title plus a second line. The early return
    // skips the currency code below.
    if (rewardTier == ItemTier.TITLE) {
      rewardCard.setVisibility(View.INVISIBLE);
      rewardAmountText.setVisibility(View.INVISIBLE);
      currencyIcon.setVisibility(View.INVISIBLE);
      subtitleText.setText(challenge.title + "\nTitle");
      return;
    }
    // Non-title rows undo what a title bind may have left: the subtitle is cleared and the reward
    // views are shown again.
    subtitleText.setText("");
    rewardCard.setVisibility(View.VISIBLE);
    rewardAmountText.setVisibility(View.VISIBLE);
    currencyIcon.setVisibility(View.VISIBLE);
    rewardAmountText.setText(String.valueOf(rewardAmount));
    // Gold picture by amount: below 100 a pouch, 100 to 259 a bucket, 260 and up a wagon; for
    // example, 150 gold shows the bucket.
    if (rewardTier == ItemTier.GOLD) {
      if (rewardAmount < 100) {
        Glide.with(rewardImage.getContext()).load(R.drawable.gold_pouch).override(rewardImage.getLayoutParams().width, rewardImage.getLayoutParams().height).centerInside().into(rewardImage);
      } else if (rewardAmount < 260) {
        Glide.with(rewardImage.getContext()).load(R.drawable.gold_bucket).override(rewardImage.getLayoutParams().width, rewardImage.getLayoutParams().height).centerInside().into(rewardImage);
      } else {
        Glide.with(rewardImage.getContext()).load(R.drawable.gold_wagon).override(rewardImage.getLayoutParams().width, rewardImage.getLayoutParams().height).centerInside().into(rewardImage);
      }
      rewardAmountText.setTextColor(ContextCompat.getColor(root.getContext(), R.color.gold_amount_text));
      currencyIcon.setImageDrawable(root.getContext().getDrawable(R.drawable.gold));
      return;
    }
    // Every tier other than TITLE and GOLD is drawn as gems: up to 10 a pouch, 11 to 15 a bucket,
    // 16 to 20 a barrel, 21 and up a wagon; for example, 15 gives the bucket and 20 the barrel.
    if (rewardAmount < 11) {
      Glide.with(rewardImage.getContext()).load(R.drawable.gems_pouch).override(rewardImage.getLayoutParams().width, rewardImage.getLayoutParams().height).centerInside().into(rewardImage);
    } else if (rewardAmount < 16) {
      Glide.with(rewardImage.getContext()).load(R.drawable.gems_bucket).override(rewardImage.getLayoutParams().width, rewardImage.getLayoutParams().height).centerInside().into(rewardImage);
    } else if (rewardAmount < 21) {
      Glide.with(rewardImage.getContext()).load(R.drawable.gems_barrel).override(rewardImage.getLayoutParams().width, rewardImage.getLayoutParams().height).centerInside().into(rewardImage);
    } else {
      Glide.with(rewardImage.getContext()).load(R.drawable.gems_wagon).override(rewardImage.getLayoutParams().width, rewardImage.getLayoutParams().height).centerInside().into(rewardImage);
    }
    rewardAmountText.setTextColor(ContextCompat.getColor(root.getContext(), R.color.gem_pack_stroke));
    currencyIcon.setImageDrawable(root.getContext().getDrawable(R.drawable.gems));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // Inflated without attaching, because RecyclerView adds the row itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_challenge, viewGroup, false);
    // id tracks the current lookup so the exception names the first view missing from
    // item_challenge; the three guidelines are only checked for presence and are not kept.
    int id = R.id.cardPrimary;
    MaterialCardView claimCard = view.findViewById(R.id.cardPrimary);
    if (claimCard != null) {
      id = R.id.cardSecondary;
      MaterialCardView rewardCard = view.findViewById(R.id.cardSecondary);
      if (rewardCard != null) {
        id = R.id.guideline16c;
        if (view.findViewById(R.id.guideline16c) != null) {
          id = R.id.guideline170;
          if (view.findViewById(R.id.guideline170) != null) {
            id = R.id.guideline189;
            if (view.findViewById(R.id.guideline189) != null) {
              id = R.id.storyImage;
              ImageView rewardImage = view.findViewById(R.id.storyImage);
              if (rewardImage != null) {
                id = R.id.currencyIcon;
                ImageView currencyIcon = view.findViewById(R.id.currencyIcon);
                if (currencyIcon != null) {
                  id = R.id.challengeIcon;
                  ImageView challengeIcon = view.findViewById(R.id.challengeIcon);
                  if (challengeIcon != null) {
                    id = R.id.challengeProgress;
                    ProgressBar challengeProgress = view.findViewById(R.id.challengeProgress);
                    if (challengeProgress != null) {
                      id = R.id.rewardAmountText;
                      MaterialTextView rewardAmountText = view.findViewById(R.id.rewardAmountText);
                      if (rewardAmountText != null) {
                        id = R.id.rowDescription;
                        MaterialTextView descriptionText = view.findViewById(R.id.rowDescription);
                        if (descriptionText != null) {
                          id = R.id.progressText;
                          MaterialTextView progressText = view.findViewById(R.id.progressText);
                          if (progressText != null) {
                            id = R.id.subtitleText;
                            MaterialTextView subtitleText = view.findViewById(R.id.subtitleText);
                            if (subtitleText != null) {
                              id = R.id.storyTitle;
                              MaterialTextView nameText = view.findViewById(R.id.storyTitle);
                              if (nameText != null) {
                                // The binding is filled field by field: storyImage becomes
                                // rewardImage, challengeProgress the progressBar, rowDescription
                                // the descriptionText and storyTitle the nameText.
                                ChallengeItemBinding binding = new ChallengeItemBinding(0);
                                binding.root = (ConstraintLayout) view;
                                binding.claimCard = claimCard;
                                binding.rewardCard = rewardCard;
                                binding.rewardImage = rewardImage;
                                binding.currencyIcon = currencyIcon;
                                binding.challengeIcon = challengeIcon;
                                binding.progressBar = challengeProgress;
                                binding.rewardAmountText = rewardAmountText;
                                binding.descriptionText = descriptionText;
                                binding.progressText = progressText;
                                binding.subtitleText = subtitleText;
                                binding.nameText = nameText;
                                return new StatsViewHolder(this, binding);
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
    // Reached only when a lookup returned null; for example, a layout without currencyIcon fails
    // with R.id.currencyIcon's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    // When a row is recycled its running claim animation is cancelled and dropped, and the claim
    // card's scale is reset to 1 so the next bind starts from rest.
    StatsViewHolder statsViewHolder = (StatsViewHolder) holder;
    Intrinsics.checkNotNullParameter(statsViewHolder, "holder");
    ChallengeItemBinding binding = statsViewHolder.binding;
    AnimatorSet animatorSet = statsViewHolder.animator;
    if (animatorSet != null) {
      animatorSet.cancel();
    }
    statsViewHolder.animator = null;
    ((MaterialCardView) binding.claimCard).setScaleX(1.0f);
    ((MaterialCardView) binding.claimCard).setScaleY(1.0f);
  }
}
