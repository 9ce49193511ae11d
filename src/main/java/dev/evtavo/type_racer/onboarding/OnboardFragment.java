/*
 * Builds the onboarding screen. onCreateView inflates the layout and fills the shared binding
 * field, or fails naming the first required view it could not find. onViewCreated pads the root
 * for system bars, registers a back callback, attaches the pager adapter and a page-change
 * listener, and wires one continue listener to both the button and its label. updateDots marks one
 * of three indicator dots as selected. The binding is set in onCreateView, read by later methods
 * and cleared in onDestroyView, so those reads depend on that order.
 */
package dev.evtavo.type_racer.onboarding;

import bindings.FragmentOnboardBinding;

import dev.evtavo.type_racer.utils.ViewUtils;

import pager.OnboardPagerAdapter;

import app.callbacks.NoOpBackCallback;

import clicks.ContinueClickListener;

import paging.OnboardPageChangeListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;

public final class OnboardFragment extends Fragment {
  /**
   * Holds the view references; it is non-null only between onCreateView and onDestroyView.
   */
  public FragmentOnboardBinding binding;

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Cleared once the view is gone, so an updateDots call after this point would throw.
    binding = null;
  }

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    ViewUtils.padForSystemBars((ConstraintLayout) binding.root);
    ((ConstraintLayout) binding.root).setSaveFromParentEnabled(false);
    // Tied to the view lifecycle owner, so the callback is removed when this view is destroyed.
    requireActivity()
        .getOnBackPressedDispatcher()
        .addCallback(getViewLifecycleOwner(), new NoOpBackCallback(true));
    OnboardPagerAdapter adapter = new OnboardPagerAdapter(requireActivity(), 1);
    ((ViewPager2) binding.viewPager).setAdapter(adapter);
    ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(new OnboardPageChangeListener(3, this));
    // Highlights the first dot for the starting page.
    updateDots(0);
    ViewUtils.setPressClick(
        new View[] {(MaterialButton) binding.continueButton, (MaterialTextView) binding.tvContinueButton},
        new ContinueClickListener(this, adapter),
        2);
  }

  @NonNull
  @Override
  public final View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(dev.evtavo.type_racer.R.layout.fragment_onboard, container, false);
    // i2 always holds the ID of the view currently being looked up, so the final exception names
    // the first one missing; a layout without dot2 reports dot2.
    int i2 = dev.evtavo.type_racer.R.id.continueButton;
    MaterialButton button = view.findViewById(dev.evtavo.type_racer.R.id.continueButton);
    if (button != null) {
      i2 = dev.evtavo.type_racer.R.id.dot1;
      ImageView imageView = view.findViewById(dev.evtavo.type_racer.R.id.dot1);
      if (imageView != null) {
        i2 = dev.evtavo.type_racer.R.id.dot2;
        ImageView imageView2 = view.findViewById(dev.evtavo.type_racer.R.id.dot2);
        if (imageView2 != null) {
          i2 = dev.evtavo.type_racer.R.id.dot3;
          ImageView imageView3 = view.findViewById(dev.evtavo.type_racer.R.id.dot3);
          if (imageView3 != null) {
            i2 = dev.evtavo.type_racer.R.id.dotsIndicator;
            LinearLayout linearLayout = view.findViewById(dev.evtavo.type_racer.R.id.dotsIndicator);
            if (linearLayout != null) {
              // The guidelines are not null-checked, so a layout without them still succeeds.
              Guideline guideline = view.findViewById(dev.evtavo.type_racer.R.id.guideline54);
              Guideline guideline2 = view.findViewById(dev.evtavo.type_racer.R.id.guideline55);
              Guideline guideline3 = view.findViewById(dev.evtavo.type_racer.R.id.guideline56);
              i2 = dev.evtavo.type_racer.R.id.tvContinueButton;
              MaterialTextView textView = view.findViewById(dev.evtavo.type_racer.R.id.tvContinueButton);
              if (textView != null) {
                i2 = dev.evtavo.type_racer.R.id.viewPager;
                ViewPager2 pager = view.findViewById(dev.evtavo.type_racer.R.id.viewPager);
                if (pager != null) {
                  binding = new FragmentOnboardBinding(
                          (ConstraintLayout) view, button, imageView, imageView2, imageView3, textView, pager);
                  ConstraintLayout root = (ConstraintLayout) binding.root;
                  return root;
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
  }

  public final void updateDots(final int position) {
    int index = 0;
    for (Object element : CollectionsKt.listOf(
            new ImageView[]{
                    (ImageView) binding.dot1,
                    (ImageView) binding.dot2,
                    (ImageView) binding.dot3})) {
      // Overflow guard on the index, which never triggers for a three-element list.
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      ImageView dot = (ImageView) element;
      // Only the dot whose index equals position is selected; position 1 selects dot2 and
      // unselects dot1 and dot3, while a position outside 0..2 leaves all three unselected.
      if (index == position) {
        dot.setBackgroundResource(dev.evtavo.type_racer.R.drawable.shape_dot_selected);
      } else {
        dot.setBackgroundResource(dev.evtavo.type_racer.R.drawable.shape_dot_unselected);
      }
      index++;
    }
  }
}
