/*
 * Runs the tower race. onCreateView inflates the layout, checks the required views and builds the
 * binding. onViewCreated gives the input, timer, header text and content views to a GameEngine in
 * mode 2 and starts it. The engine is created per view and released in onDestroyView, where the
 * binding is cleared too, so both are valid only between onCreateView and onDestroyView. A
 * rotation is detected by comparing the orientation saved in onSaveInstanceState with the current
 * one.
 */
package dev.evtavo.type_racer;

import kotlin.jvm.internal.Intrinsics;


import actions.FragmentFunction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import bindings.GameLayoutBinding;

import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import app.cosmetic.preview.GameEngine;

import layouts.LayoutButtonsBinding;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import listeners.AnimatedClickListener;

public final class GameTowerFragment extends Fragment {
    /**
     * Set in onCreateView and nulled in onDestroyView; reads outside that window throw.
     */
    public GameLayoutBinding binding;
    /**
     * Built anew in each onViewCreated; onResume and onDestroyView skip it while null.
     */
    public GameEngine gameEngine;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_game_tower, container, false);
        // Bind the layout's views; the first missing required one is reported below
        int missingId = R.id.gameContent;
        // missingId holds the id under test, so the first null lookup falls through to the throw
        // with that id; gameContent, textStatus and textLabel are only checked, not passed to the
        // binding.
        if (view.findViewById(R.id.gameContent) != null) {
            missingId = R.id.header;
            View headerView = view.findViewById(R.id.header);
            if (headerView != null) {
                LayoutButtonsBinding header = LayoutButtonsBinding.bind(headerView);
                missingId = R.id.textHeader;
                MaterialTextView textHeader = view.findViewById(R.id.textHeader);
                if (textHeader != null) {
                    missingId = R.id.timer;
                    MaterialTextView timer = view.findViewById(R.id.timer);
                    if (timer != null) {
                        // The inflated root becomes the binding's root and must be a
                        // RelativeLayout, or this cast throws.
                        RelativeLayout layout = (RelativeLayout) view;
                        missingId = R.id.input;
                        EditText input = view.findViewById(R.id.input);
                        if (input != null) {
                            missingId = R.id.textStatus;
                            if (view.findViewById(R.id.textStatus) != null) {
                                missingId = R.id.textLabel;
                                if (view.findViewById(R.id.textLabel) != null) {
                                    missingId = R.id.textContent;
                                    MaterialTextView textContent = view.findViewById(R.id.textContent);
                                    if (textContent != null) {
                                        // Reached only when every check above passed.
                                        binding = new GameLayoutBinding(layout, header, textHeader, timer, input,
                                                textContent);
                                        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        RelativeLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewUtils.padForSystemBars(root);


        Context context = requireContext();
        EditText input = binding.input;
        MaterialTextView timer = binding.timer;
        MaterialTextView textHeader = binding.textHeader;
        MaterialTextView textContent = binding.textContent;


        FragmentFunction onEnd = new FragmentFunction(5, this);
        // Mode 2, against 4 for story and 3 for multi.
        gameEngine = new GameEngine(context, 2, input, timer, textHeader, textContent, null,
                                    onEnd);

        ((ImageButton) binding.header.backButton).setOnClickListener(new AnimatedClickListener(4, this));
        ((ImageButton) binding.header.optionButton).setVisibility(View.INVISIBLE);

        // After a rotation the race is entered again from the start, as in the classic race.
        int orientation = getResources().getConfiguration().orientation;
        // Using the current orientation as the default means a bundle without the key counts as no
        // rotation; a null bundle, as on first entry, skips the check entirely.
        if (bundle != null && bundle.getInt("last_orientation", orientation) != orientation) {
            NavBackStackEntry current = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            if (current != null && current.getDestination().getId() == R.id.gameTowerFragment) {
                NavController navController = NavHostFragment.findNavController(this);
                // Popping before navigating replaces this entry with a fresh instance instead of
                // stacking a second copy.
                navController.popBackStack();
                navController.navigate(R.id.gameTowerFragment);
            }
        }

        // Runs on every path, including right after the restart above.
        gameEngine.start();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // resume reaches only an engine that onViewCreated has already built.
        if (gameEngine != null) {
            gameEngine.resume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the next onViewCreated can compare it with the orientation then in effect.
        outState.putInt("last_orientation", getResources().getConfiguration().orientation);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The engine holds this view's widgets, its coroutines and its TextWatcher: release it with the view.
        if (gameEngine != null) {
            gameEngine.release();
        }

        // Cleared so the view tree is not held while the fragment stays on the back stack; any
        // later read of binding throws.
        binding = null;
    }
}
