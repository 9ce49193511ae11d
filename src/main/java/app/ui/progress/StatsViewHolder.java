/*
 * Holds one challenge row's ChallengeItemBinding and the StatsAdapter that created it, and sets
 * itself as the root view's click listener; its handler only checks the view for null and reads
 * the adapter's class. The mutable animator field carries the claim pulse between calls.
 * StatsAdapter stores it when binding a completed challenge and cancels it on an incomplete bind
 * or when the row is recycled.
 */
package app.ui.progress;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.databinding.ChallengeItemBinding;

public final class StatsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final StatsAdapter adapter;
  public final ChallengeItemBinding binding;
  public AnimatorSet animator;

  public StatsViewHolder(StatsAdapter statsAdapter, ChallengeItemBinding statsItemBinding) {
    super((ConstraintLayout) statsItemBinding.root);
    this.adapter = statsAdapter;
    this.binding = statsItemBinding;
    ((ConstraintLayout) statsItemBinding.root).setOnClickListener(this);
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.adapter.getClass();
  }
}
