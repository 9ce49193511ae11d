/*
 * Fills a results layout from four stored values when its view is created. Nothing updates it
 * afterwards, so values saved later appear only when the view is created again.
 */
package dev.evtavo.type_racer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The old race's results pane: speed, accuracy, rating change and record, as Game_Main saved them. */
public class ResultsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        // Missing keys fall back to 0.0, 0 or false, so a fresh install shows zeros and the
        // old-record text rather than failing; the is_record flag chooses between the new-record
        // text and the old record value.
        Preferences prefs = new Preferences(requireContext());
        ((TextView) view.findViewById(R.id.result_speed)).setText(getString(R.string.result_speed, prefs.getDouble("last_p", 0.0)));
        ((TextView) view.findViewById(R.id.result_accuracy)).setText(getString(R.string.result_accuracy, prefs.getDouble("perc_error_last_match", 0.0)));
        ((TextView) view.findViewById(R.id.result_rating)).setText(getString(R.string.result_rating, prefs.getInt("ratingChange")));
        ((TextView) view.findViewById(R.id.result_record)).setText(prefs.getBoolean("is_record", false)
                ? getString(R.string.result_new_record)
                : getString(R.string.result_old_record, prefs.getDouble("old_record", 0.0)));
        return view;
    }
}
