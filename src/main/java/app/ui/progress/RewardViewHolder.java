/*
 * Pairs a LevelItemBinding row with an UnlockAdapter and listens for clicks on the row's root
 * view. A click throws if the view is null and otherwise only reads the adapter's class, so it
 * changes nothing.
 */
package app.ui.progress;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.databinding.LevelItemBinding;


public final class RewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final UnlockAdapter adapter;
  public final LevelItemBinding binding;

  public RewardViewHolder(UnlockAdapter unlockAdapter, LevelItemBinding levelItemBinding) {
    super(levelItemBinding.root);
    this.adapter = unlockAdapter;
    this.binding = levelItemBinding;
    levelItemBinding.root.setOnClickListener(this);
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.adapter.getClass();
  }
}
