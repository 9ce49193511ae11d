/*
 * Shows daily gifts in a RecyclerView whose list lives in an AsyncListDiffer. submitList therefore
 * diffs in the background, updates only the rows that changed, and then toggles the empty view.
 * Each row's state comes from the caller-set fields currentDay and timeUntilNextClaim, which
 * onBindViewHolder reads at bind time; changing them alone does not rebind any row. Only a
 * claimable row is enabled and clickable, and its click passes that gift to onClick.
 */
package dailyrewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.fenvelin.DailyGift;

import com.google.android.material.textview.MaterialTextView;

import dev.evtavo.type_racer.R;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

/**
 * The daily gift calendar: the gifts not claimed yet, the one of currentDay claimable, the next
 * one showing the time until it opens, the later ones locked.
 */
public final class DailyRewardsAdapter extends RecyclerView.Adapter<DailyRewardsAdapter.RewardViewHolder> {
    private static final DiffUtil.ItemCallback<DailyGift> DIFF = new DiffUtil.ItemCallback<DailyGift>() {
        @Override
        public boolean areItemsTheSame(DailyGift oldItem, DailyGift newItem) {
            // Rows are matched by day, so two gifts with the same day count as one item in the
            // diff.
            return oldItem.day == newItem.day;
        }

        @Override
        public boolean areContentsTheSame(DailyGift oldItem, DailyGift newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final Function1 onClick;
    public final MaterialTextView emptyView;
    /** The day to claim now, or the last claimed day while the next one is not open yet. */
    public int currentDay;
    /** Milliseconds until the next day opens; null while a day is open. */
    public Long timeUntilNextClaim;
    public final AsyncListDiffer<DailyGift> differ = new AsyncListDiffer<>(this, DIFF);

    public DailyRewardsAdapter(Function1 onClick, MaterialTextView emptyView) {
        this.onClick = onClick;
        this.emptyView = emptyView;
    }

    public final void submitList(List<DailyGift> gifts) {
        // The empty view is updated in the commit callback, after the new list is in place, so the
        // emptiness check sees the list actually shown.
        differ.submitList(gifts, () -> emptyView.setVisibility(differ.getCurrentList().isEmpty() ? View.VISIBLE : View.GONE));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        DailyGift gift = differ.getCurrentList().get(position);
        holder.day.setText(holder.itemView.getContext().getString(R.string.options_daily_day, gift.day));
        holder.name.setText(gift.itemName);
        holder.description.setText(gift.description);
        holder.image.setImageResource(gift.imageResId);
        boolean claimable = gift.day == currentDay && timeUntilNextClaim == null;
        if (claimable) {
            holder.status.setText(R.string.options_daily_claim);
        } else if (gift.day == currentDay + 1 && timeUntilNextClaim != null) {
            long millis = timeUntilNextClaim;
            String left = String.format(Locale.US, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                    TimeUnit.MILLISECONDS.toMinutes(millis) % 60, TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
            holder.status.setText(holder.itemView.getContext().getString(R.string.options_daily_next, left));
        } else {
            holder.status.setText(R.string.options_daily_locked);
        }
        // Every branch sets alpha, enabled state and listener, so a recycled holder never keeps
        // the click of an earlier row.
        holder.itemView.setAlpha(claimable ? 1f : 0.5f);
        holder.itemView.setEnabled(claimable);
        holder.itemView.setOnClickListener(claimable ? v -> onClick.invoke(gift) : null);
    }

    /**
     * Looks up the row views once per holder, so binding does not search the view tree on every
     * scroll.
     */
    public static final class RewardViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final MaterialTextView day;
        final MaterialTextView name;
        final MaterialTextView description;
        final MaterialTextView status;

        RewardViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.dailyRewardImage);
            day = itemView.findViewById(R.id.dailyRewardDay);
            name = itemView.findViewById(R.id.dailyRewardName);
            description = itemView.findViewById(R.id.dailyRewardDescription);
            status = itemView.findViewById(R.id.dailyRewardStatus);
        }
    }
}
