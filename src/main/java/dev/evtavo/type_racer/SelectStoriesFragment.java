/*
 * Shows a scrollable list of story cards. onCreateView inflates the layout, requires four
 * guidelines and eight story rows, wraps each row with ComponentAdapter.bind and keeps the first
 * two in a SelectStoriesBinding. Only those two cards get click listeners, StoriesClickListener
 * with index 0 and 1, and they are attached in onCreateView itself. onViewCreated only pads the
 * root for the system bars.
 */
package dev.evtavo.type_racer;

import app.bridge.ComponentAdapter;

import app.callbacks.StoriesClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;


import com.google.android.material.card.MaterialCardView;
import dev.evtavo.type_racer.utils.ViewUtils;

import stories.SelectStoriesBinding;

import androidx.fragment.app.Fragment;

public final class SelectStoriesFragment extends Fragment {

    /**
     * Set in onCreateView before the listeners are attached, and cleared in onDestroyView.
     */
    public SelectStoriesBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // i is set to each ID before its lookup, so the exception names the missing view. Rows
        // three to eight are bound but not stored.
        View inflate = inflater.inflate(R.layout.fragment_select_stories, container, false);
        int i = R.id.guideline15f;
        if (inflate.findViewById(R.id.guideline15f) != null) {
            i = R.id.guideline16f;
            if (inflate.findViewById(R.id.guideline16f) != null) {
                i = R.id.guideline171;
                if (inflate.findViewById(R.id.guideline171) != null) {
                    i = R.id.guideline174;
                    if (inflate.findViewById(R.id.guideline174) != null) {
                        i = R.id.storyRow1;
                        View row1 = inflate.findViewById(R.id.storyRow1);
                        if (row1 != null) {
                            // Rows are bound one by one inside the chain, so a later row is looked
                            // up only after every earlier row was found and bound.
                            ComponentAdapter bind = ComponentAdapter.bind(row1);
                            i = R.id.storyRow2;
                            View row2 = inflate.findViewById(R.id.storyRow2);
                            if (row2 != null) {
                                ComponentAdapter bind2 = ComponentAdapter.bind(row2);
                                i = R.id.storyRow3;
                                View row3 = inflate.findViewById(R.id.storyRow3);
                                if (row3 != null) {
                                    ComponentAdapter bind3 = ComponentAdapter.bind(row3);
                                    i = R.id.storyRow4;
                                    View row4 = inflate.findViewById(R.id.storyRow4);
                                    if (row4 != null) {
                                        ComponentAdapter bind4 = ComponentAdapter.bind(row4);
                                        i = R.id.storyRow5;
                                        View row5 = inflate.findViewById(R.id.storyRow5);
                                        if (row5 != null) {
                                            ComponentAdapter bind5 = ComponentAdapter.bind(row5);
                                            i = R.id.storyRow6;
                                            View row6 = inflate.findViewById(R.id.storyRow6);
                                            if (row6 != null) {
                                                ComponentAdapter bind6 = ComponentAdapter.bind(row6);
                                                i = R.id.storyRow7;
                                                View row7 = inflate.findViewById(R.id.storyRow7);
                                                if (row7 != null) {
                                                    ComponentAdapter bind7 = ComponentAdapter.bind(row7);
                                                    i = R.id.storyRow8;
                                                    View row8 = inflate.findViewById(R.id.storyRow8);
                                                    if (row8 != null) {
                                                        ComponentAdapter bind8 = ComponentAdapter.bind(row8);
                                                        // The layout's root must be a ScrollView; only the
                                                        // first two row bindings go into the binding.
                                                        this.binding = new SelectStoriesBinding((ScrollView) inflate, bind, bind2);
                                                        ((MaterialCardView) bind.value).setOnClickListener(new StoriesClickListener(this, 0));
                                                        ((MaterialCardView) ((ComponentAdapter) binding.secondRow).value).setOnClickListener(new StoriesClickListener(this, 1));
                                                        // The returned root is read back from the binding
                                                        // just built.
                                                        ScrollView root = (ScrollView) binding.root;
                                                        return root;
                                                    }
                                                } else {
                                                    // When this row is missing, i is set to its ID
                                                    // before falling through to the throw. A missing
                                                    // storyRow8 has no else branch and keeps the ID set
                                                    // before its lookup.
                                                    i = R.id.storyRow7;
                                                }
                                            } else {
                                                i = R.id.storyRow6;
                                            }
                                        } else {
                                            i = R.id.storyRow5;
                                        }
                                    } else {
                                        i = R.id.storyRow4;
                                    }
                                } else {
                                    i = R.id.storyRow3;
                                }
                            } else {
                                i = R.id.storyRow2;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the four guidelines or any of the eight story rows is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Drops the binding, and with it the row references, once the view is destroyed.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The listeners were already attached in onCreateView, so only the inset padding is left
        // to do here.
        ScrollView root = (ScrollView) binding.root;
        ViewUtils.padForSystemBars(root);
    }
}
