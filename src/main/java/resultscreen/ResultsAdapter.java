/*
 * Binds each MultiPlayerResult of the list to one row of item_multi_result; the holder finds the
 * four row views once, and onBindViewHolder fills them from the result at that index.
 */
package resultscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.model.MultiPlayerResult;

import java.util.List;

/**
 * Rows of the multiplayer standings: place, avatar, name and speed; the player's own row is bold.
 */
public final class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.Holder> {
    /**
     * Raw List: every element must be a MultiPlayerResult, as onBindViewHolder casts it.
     */
    public final List results;

    public ResultsAdapter(List results) {
        this.results = results;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView position;
        final ImageView avatar;
        final TextView name;
        final TextView wpm;

        /**
         * Looking the views up once per holder spares a findViewById on every bind.
         */
        Holder(View view) {
            super(view);
            this.position = view.findViewById(R.id.resultPosition);
            this.avatar = view.findViewById(R.id.resultAvatar);
            this.name = view.findViewById(R.id.resultName);
            this.wpm = view.findViewById(R.id.resultWpm);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int index) {
        MultiPlayerResult result = (MultiPlayerResult) this.results.get(index);
        holder.position.setText(String.valueOf(result.getPosition()));
        holder.avatar.setImageResource(result.getPlayerIconResId());
        holder.name.setText(result.getUsername());
        // The typeface is set in both cases because holders are recycled; without the NORMAL
        // branch a row reused after the player's row would stay bold.
        holder.name.setTypeface(null, result.isUser() ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // %.0f rounds the speed to a whole number, for example 63.6 shows as "64 wpm".
        holder.wpm.setText(String.format("%.0f wpm", result.getWpm()));
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }
}
