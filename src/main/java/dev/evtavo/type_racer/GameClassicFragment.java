/*
 * Runs a classic race screen around a GameEngine. onCreateView inflates the layout into a
 * GameClassicBinding, and onViewCreated builds the engine on the binding's views and starts it.
 * The engine is resumed in onResume and released in onDestroyView, which therefore needs
 * onViewCreated to have run first. The screen orientation is saved with the instance state; if a
 * recreated view finds it changed, the destination is replaced with a fresh one. Back presses and
 * the header buttons go to handlers that take this fragment, and showNavigationDialog leaves the
 * race for home.
 */
package dev.evtavo.type_racer;

import kotlin.jvm.internal.Intrinsics;

import actions.FragmentFunction;

import androidx.activity.OnBackPressedDispatcherKt;

import app.callbacks.GameClassicAction;
import app.dispatch.CallbackFunction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import app.cosmetic.preview.GameEngine;

import gamebindings.GameClassicBinding;

import layouts.LayoutButtonsBinding;

public final class GameClassicFragment extends Fragment {

	/**
	 * Non-null only from onCreateView until onDestroyView; every access is guarded by a not-null
	 * check.
	 */
	public GameClassicBinding gameClassicBinding;
	/**
	 * Built in onViewCreated. onDestroyView throws if it was never set, while onResume skips the
	 * call when it is null.
	 */
	public GameEngine gameEngine;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		final View inflate = inflater.inflate(R.layout.fragment_game_classic, container, false);
		// n tracks the id of the lookup in progress, so the exception at the end can name the
		// missing view.
		int n = R.id.header;
		final View value = inflate.findViewById(R.id.header);
		if(value != null) {
			// The header is itself a layout, so it is wrapped in its own LayoutButtonsBinding,
			// whose buttons are wired in onViewCreated.
			final LayoutButtonsBinding bind = LayoutButtonsBinding.bind(value);
			n = R.id.textHeader;
			final MaterialTextView textHeader = inflate.findViewById(R.id.textHeader);
			if (textHeader != null) {
				n = R.id.truck1;
				final LottieAnimationView truck1 = inflate.findViewById(R.id.truck1);
				if (truck1 != null) {
					n = R.id.timer;
					final MaterialTextView timer = inflate.findViewById(R.id.timer);
					if (timer != null) {
						ConstraintLayout frameLayout = inflate.findViewById(R.id.raceContent);
						// The inflated root must be a RelativeLayout, or this cast throws
						// ClassCastException.
						final RelativeLayout root = (RelativeLayout) inflate;
						n = R.id.input;
						final EditText input = inflate.findViewById(R.id.input);
						if (input != null) {
							n = R.id.textStatus;
							final MaterialTextView textStatus = inflate.findViewById(R.id.textStatus);
							if (textStatus != null) {
								n = R.id.textContent;
								final MaterialTextView textContent = inflate.findViewById(R.id.textContent);
								if (textContent != null) {
									this.gameClassicBinding = new GameClassicBinding(root, bind, textHeader, truck1, timer, input, textContent);
									Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
									return root;
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the checked lookups returned null.
		final String resourceName = inflate.getResources().getResourceName(n);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The engine is released before the binding is dropped, because it was built on the
		// binding's views.
		if(this.gameEngine != null) {
			this.gameEngine.release();
			this.gameClassicBinding = null;
		}
		else {
			Intrinsics.throwUninitializedPropertyAccessException("gameEngine");
			throw null;
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Compared in the next onViewCreated to detect that the device was rotated while this
		// screen was shown.
		outState.putInt("last_orientation", this.getResources().getConfiguration().orientation);
	}

	@Override
	public void onResume() {
		super.onResume();
		if(this.gameEngine != null) {
			this.gameEngine.resume();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNull(this.gameClassicBinding);
		final RelativeLayout root = (RelativeLayout) this.gameClassicBinding.root;
		Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
		ViewUtils.padForSystemBars(root);
		Intrinsics.checkNotNull(this.gameClassicBinding);
		((RelativeLayout) this.gameClassicBinding.root).setSaveFromParentEnabled(false);

		Intrinsics.checkNotNull(this.gameClassicBinding);
		Intrinsics.checkNotNull(this.gameClassicBinding);
		Intrinsics.checkNotNull(this.gameClassicBinding);
		Intrinsics.checkNotNull(this.gameClassicBinding);
		Intrinsics.checkNotNull(this.gameClassicBinding);
		// A new engine is built on the current binding's views each time the view is created, and
		// the FragmentFunction gives it a way to call back into this fragment.
		this.gameEngine = new GameEngine(this.requireContext(), 1, (EditText) this.gameClassicBinding.inputField, (MaterialTextView) this.gameClassicBinding.wordView, (MaterialTextView) this.gameClassicBinding.statusView, (MaterialTextView) this.gameClassicBinding.scoreView,
    null, null, null, null, null, null, null, null, null, null, (LottieAnimationView) this.gameClassicBinding.animationView, new FragmentFunction(2, this));

		final int orientation = this.getResources().getConfiguration().orientation;

		Integer lastOrientation;

		if(savedInstanceState != null) {
			// Bundle.getInt returns 0 when the key is absent, so a bundle saved without it counts
			// as a stored orientation of 0.
			lastOrientation = savedInstanceState.getInt("last_orientation");
		}
		else {
			lastOrientation = null;
		}

		// For example, a saved value of 1 and a current value of 2 differ, so the destination is
		// rebuilt. Without a saved state, lastOrientation is null and nothing happens.
		if(lastOrientation != null && lastOrientation.intValue() != orientation) {
			if(this.gameEngine != null) {
				final GameEngine gameEngine = this.gameEngine;
				Intrinsics.checkNotNull(this.gameClassicBinding);
				final LayoutButtonsBinding controlsBinding = (LayoutButtonsBinding) this.gameClassicBinding.controls;
				gameEngine.attachButton((ImageButton) controlsBinding.optionButton);

				final NavBackStackEntry current = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
				// Navigates only while this fragment's destination is current, so a late call
				// cannot replace another screen.
				if(current != null && current.getDestination().getId() == R.id.gameClassicFragment) {
					final NavController find = NavHostFragment.findNavController(this);
					// Popping first and then navigating to the same id leaves one fresh instance
					// of this screen on the back stack instead of two.
					find.popBackStack();
					find.navigate(R.id.gameClassicFragment, null, null);
				}
			}
			else {
				Intrinsics.throwUninitializedPropertyAccessException("gameEngine");
				throw null;
			}
		}

		if(this.gameEngine != null) {
			// Runs on every view creation, including the one that has just requested its own
			// replacement.
			this.gameEngine.start();

			final OnBackPressedDispatcher onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher();
			Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
			// Tied to the view's lifecycle owner, so the back-press callback goes away with the
			// view.
			OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this.getViewLifecycleOwner(), true, new CallbackFunction(3, this));
			Intrinsics.checkNotNull(this.gameClassicBinding);
			final LayoutButtonsBinding controlsBinding = (LayoutButtonsBinding) this.gameClassicBinding.controls;
			// Both header buttons use GameClassicAction, told apart by the second argument: 0 for
			// the back button and 1 for the option button.
			ViewUtils.setPressClick(new View[] {(ImageButton) controlsBinding.backButton}, new GameClassicAction(this, 0), 4);
			Intrinsics.checkNotNull(this.gameClassicBinding);
			final LayoutButtonsBinding controlsBinding2 = (LayoutButtonsBinding) this.gameClassicBinding.controls;
			ViewUtils.setPressClick(new View[] {(ImageButton) controlsBinding2.optionButton}, new GameClassicAction(this, 1), 4);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("gameEngine");
		throw null;
	}

	/**
	 * Leaves the race for the home destination, but only while this screen is the current
	 * destination; otherwise the call does nothing.
	 */
	public final void showNavigationDialog() {
		final NavBackStackEntry current = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
		if(current != null && current.getDestination().getId() == R.id.gameClassicFragment) {
			// Pops the back stack up to and including this game destination, with no animations,
			// so that back from home does not return to the race.
			final NavOptions navigationOptions = new NavOptions(false, false, R.id.gameClassicFragment, true, false, -1, -1, -1, -1);
			final NavController find = NavHostFragment.findNavController(this);
			final ActionOnlyNavDirections navigationAction = new ActionOnlyNavDirections(R.id.action_gameClassicFragment_to_home);
			find.navigate(navigationAction, navigationOptions);
			return;
		}
	}
}
