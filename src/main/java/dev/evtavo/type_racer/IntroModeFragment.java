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

/**
 * Shows a title and offers one navigation target, both chosen from the matchType argument.
 */
public final class IntroModeFragment extends Fragment {

    public IntroModeBinding binding;

    /**
     * The value is first read in onViewCreated, where matchType decides the title and action.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(IntroModeFragmentArgs.class), new FragmentArgsProvider(1, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // i holds the id being checked, so the exception names the first required view that is
        // missing.
        View inflate = inflater.inflate(2131558462, container, false);
        int i = 2131361933;
        MaterialButton materialButton = inflate.findViewById(2131361933);
        if (materialButton != null) {
            i = 2131361988;
            MaterialCheckBox materialCheckBox = inflate.findViewById(2131361988);
            if (materialCheckBox != null) {
                i = 2131362141;
                if (inflate.findViewById(2131362141) != null) {
                    i = 2131362142;
                    if (inflate.findViewById(2131362142) != null) {
                        i = 2131362144;
                        if (inflate.findViewById(2131362144) != null) {
                            i = 2131362159;
                            if (inflate.findViewById(2131362159) != null) {
                                i = 2131362161;
                                if (inflate.findViewById(2131362161) != null) {
                                    i = 2131362164;
                                    if (inflate.findViewById(2131362164) != null) {
                                        Guideline guideline = inflate.findViewById(2131362205);
                                        Guideline guideline2 = inflate.findViewById(2131362206);
                                        i = 2131362728;
                                        MaterialTextView materialTextView = inflate.findViewById(2131362728);
                                        if (materialTextView != null) {
                                            i = 2131362709;
                                            MaterialTextView materialTextView2 = inflate.findViewById(2131362709);
                                            if (materialTextView2 != null) {
                                                FrameLayout root = (FrameLayout) inflate;
                                                this.binding = new IntroModeBinding(root, materialButton, materialCheckBox, materialTextView, materialTextView2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree. binding stays null until the next onCreateView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FrameLayout root = (FrameLayout) binding.root;
        ViewUtils.padForSystemBars(root);
        ((FrameLayout) binding.root).setSaveFromParentEnabled(false);
        // Title text and navigation target depend on the selected mode
        Pair pair;
        // Only 2, 3 and 4 get their own title and action. Any other value falls back to the
        // default pair, so an unexpected matchType still yields a usable screen.
        switch (((IntroModeFragmentArgs) viewModel.getValue()).matchType) {
            case 2:
                pair = new Pair(getString(2131951738), 2131361868);
                break;
            case 3:
                pair = new Pair(getString(2131951735), 2131361867);
                break;
            case 4:
                pair = new Pair(getString(2131951737), 2131361869);
                break;
            default:
                pair = new Pair(getString(2131951733), 2131361866);
                break;
        }
        String title = (String) pair.getFirst();
        // The action id is stored boxed in the pair and read back through Number.
        final int actionId = ((Number) pair.getSecond()).intValue();
        ((MaterialTextView) binding.titleText).setText(title);
        // The button and the description text both start the same navigation, so tapping either
        // one leads to the mode-specific action.
        ViewUtils.setPressClick(new View[]{(MaterialButton) binding.button, (MaterialTextView) binding.descriptionText}, false, 0.95f, new NavigateAction(this, actionId));
    }
}
