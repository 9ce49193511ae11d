/*
 * Shows an introduction screen for one match type, read from the navigation arguments.
 * onCreateView inflates the layout and checks its required views into an IntroModeBinding.
 * onViewCreated picks the title string and navigation action for that type and makes both the
 * start button and the description text navigate there when pressed.
 */
package dev.evtavo.type_racer;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import layouts.IntroModeBinding;

import app.callbacks.IntroModeFragmentArgs;
import app.callbacks.FragmentArgsProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import navigation.NavigateAction;

public final class IntroModeFragment extends Fragment {

    /**
     * Valid from onCreateView until onDestroyView, and null otherwise.
     */
    public IntroModeBinding binding;

    /**
     * NavArgsLazy builds IntroModeFragmentArgs on the first getValue call from the bundle supplied
     * by FragmentArgsProvider, then reuses it; the first read happens in onViewCreated.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(IntroModeFragmentArgs.class), new FragmentArgsProvider(1, this));

    /**
     * i tracks the ID being checked, so the exception names the first missing view. The six
     * numbered guidelines are required but not kept, while guideline19d and guideline19e may be
     * absent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_intro_mode, container, false);
        int i = R.id.intro_startButton;
        MaterialButton introStartButton = inflate.findViewById(R.id.intro_startButton);
        if (introStartButton != null) {
            i = R.id.intro_checkBox;
            MaterialCheckBox introCheckBox = inflate.findViewById(R.id.intro_checkBox);
            if (introCheckBox != null) {
                i = R.id.guideline15d;
                if (inflate.findViewById(R.id.guideline15d) != null) {
                    i = R.id.guideline15e;
                    if (inflate.findViewById(R.id.guideline15e) != null) {
                        i = R.id.guideline160;
                        if (inflate.findViewById(R.id.guideline160) != null) {
                            i = R.id.guideline16f;
                            if (inflate.findViewById(R.id.guideline16f) != null) {
                                i = R.id.guideline171;
                                if (inflate.findViewById(R.id.guideline171) != null) {
                                    i = R.id.guideline174;
                                    if (inflate.findViewById(R.id.guideline174) != null) {
                                        Guideline guideline = inflate.findViewById(R.id.guideline19d);
                                        Guideline guideline2 = inflate.findViewById(R.id.guideline19e);
                                        i = R.id.intro_title;
                                        MaterialTextView introTitle = inflate.findViewById(R.id.intro_title);
                                        if (introTitle != null) {
                                            i = R.id.intro_description;
                                            MaterialTextView introDescription = inflate.findViewById(R.id.intro_description);
                                            if (introDescription != null) {
                                                // The layout's root must be a FrameLayout, or this
                                                // cast throws.
                                                FrameLayout root = (FrameLayout) inflate;
                                                this.binding = new IntroModeBinding(root, introStartButton, introCheckBox, introTitle, introDescription);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Clears the view references once the view is gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The root is padded for the system bars. With save-from-parent disabled, neither the root
        // nor its children, such as the checkbox, are saved or restored with the parent hierarchy.
        FrameLayout root = (FrameLayout) binding.root;
        ViewUtils.padForSystemBars(root);
        ((FrameLayout) binding.root).setSaveFromParentEnabled(false);
        // Title text and navigation target depend on the selected mode
        Pair pair;
        // matchType 2 picks tower, 3 multiplayer and 4 story, which leads to story selection; any
        // other value, including 0 and 1, falls through to the classic title and game.
        switch (((IntroModeFragmentArgs) viewModel.getValue()).matchType) {
            case 2:
                pair = new Pair(getString(R.string.intro_title_tower), R.id.action_introModeFragment_to_gameTowerFragment);
                break;
            case 3:
                pair = new Pair(getString(R.string.intro_title_multi), R.id.action_introModeFragment_to_gameMultiFragment);
                break;
            case 4:
                pair = new Pair(getString(R.string.intro_title_story), R.id.action_introModeFragment_to_selectStoriesFragment);
                break;
            default:
                pair = new Pair(getString(R.string.intro_title_classic), R.id.action_introModeFragment_to_gameClassicFragment);
                break;
        }
        String title = (String) pair.getFirst();
        // The action ID sits boxed in the Pair, so it is unboxed through Number.
        final int actionId = ((Number) pair.getSecond()).intValue();
        ((MaterialTextView) binding.titleText).setText(title);
        // The start button and the description text trigger the same NavigateAction; false and
        // 0.95f are passed to ViewUtils.setPressClick unchanged. The checkbox gets no listener
        // here.
        ViewUtils.setPressClick(new View[]{(MaterialButton) binding.button, (MaterialTextView) binding.descriptionText}, false, 0.95f, new NavigateAction(this, actionId));
    }
}
