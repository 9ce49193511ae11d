package app.callbacks;

import android.view.View;

import com.google.android.gms.internal.measurement.f2_2;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.SelectStoriesFragment;

import w1.a_2;

/**
 * Both kinds navigate to the same level selection action, so the kind value currently changes
 * nothing about the click.
 */
public final class StoriesClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectStoriesFragment fragment;

    public StoriesClickListener(SelectStoriesFragment selectStoriesFragment, int i) {
        this.kind = i;
        this.fragment = selectStoriesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        SelectStoriesFragment this$0 = this.fragment;
        switch (kind) {
            case 0:
                f2_2.h(this$0).b(new a_2(R.id.action_mode_selection_to_level_selection));
                return;
            default:
                f2_2.h(this$0).b(new a_2(R.id.action_mode_selection_to_level_selection));
                return;
        }
    }
}
