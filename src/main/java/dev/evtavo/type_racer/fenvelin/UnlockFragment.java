package dev.evtavo.type_racer.fenvelin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dev.evtavo.type_racer.utils.ViewUtils;

import app.callbacks.FragmentArgsProvider;
import app.ui.progress.UnlockClickAction;

import dev.evtavo.type_racer.R;

/**
 * The unlock notice ("rewarding"): the granted item's picture and description, and a close button
 * that returns to the screen the player was on.
 */
public final class UnlockFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unlock, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views are looked up here because onCreateView has already inflated them.
        super.onViewCreated(view, savedInstanceState);
        // The arguments are those of app.callbacks.UnlockNotice.
        Bundle args = (Bundle) new FragmentArgsProvider(2, this).invoke();
        // Bundle.getInt also returns 0 for an absent key, which leaves the layout's default image
        // in place.
        int pictureRes = args.getInt("pictureRes");
        // 0 means no drawable was found for the item's picture name.
        if (pictureRes != 0) {
            ((ImageView) view.findViewById(R.id.unlockImage)).setImageResource(pictureRes);
        }
        ((TextView) view.findViewById(R.id.unlockDescription)).setText(args.getString("description"));
        ViewUtils.setPressClick(new View[]{view.findViewById(R.id.unlockCloseButton)}, new UnlockClickAction(this, false), 4);
    }
}
