/*
 * Builds one text block from three stored reward lists, with titles first, then avatars, then
 * themes, one formatted line per entry. Continue puts a new ResultsFragment into frag_container.
 */
package dev.evtavo.type_racer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The old race's rewards pane: lists what the race unlocked; Continue shows the results. */
public class RewardsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_rewards, container, false);
        Preferences prefs = new Preferences(requireContext());
        // Each line ends in a newline, and the final text is trimmed to drop the last one.
        StringBuilder text = new StringBuilder();
        // An absent list reads as empty, so with no rewards the shown text is empty.
        for (String title : prefs.getStringList("titlesReward")) {
            text.append(getString(R.string.reward_title, title)).append('\n');
        }
        for (Integer avatar : prefs.getIntegerList("avatarsReward")) {
            text.append(getString(R.string.reward_avatar, avatar)).append('\n');
        }
        for (Integer theme : prefs.getIntegerList("themesReward")) {
            text.append(getString(R.string.reward_theme, theme)).append('\n');
        }
        ((TextView) view.findViewById(R.id.reward_list)).setText(text.toString().trim());
        // The transaction is not added to the back stack, so Back does not return to this pane.
        view.findViewById(R.id.reward_continue).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(R.id.frag_container, new ResultsFragment())
                .commit());
        return view;
    }
}
