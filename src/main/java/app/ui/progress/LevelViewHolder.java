/*
 * Holds one level row's LevelItemBinding together with the LevelAdapter that made it, and
 * registers itself as the click listener of the row's root view. Its click handler throws on a
 * null view and otherwise only reads the adapter's class, changing no state.
 */
package app.ui.progress;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.databinding.LevelItemBinding;


public final class LevelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final LevelAdapter adapter;
  public final LevelItemBinding binding;

  public LevelViewHolder(LevelAdapter levelAdapter, LevelItemBinding levelItemBinding) {
    super(levelItemBinding.root);
    this.adapter = levelAdapter;
    this.binding = levelItemBinding;
    levelItemBinding.root.setOnClickListener(this);
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.adapter.getClass();
  }
}
