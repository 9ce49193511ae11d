/*
 * Shows the result screen after a race and routes the player onward. onCreateView inflates the
 * layout into a ClassicResultBinding, and that binding is dropped again in onDestroyView.
 * onViewCreated fills the views from the navigation arguments (read through getViewModel) and from
 * PlayerSingleton, and animates the XP bar. When the match caused a level-up, it registers for the
 * level's unlocks and posts a message on the host activity. The second button replays the mode
 * picked by matchType, and each unlock reported back through onItemUnlocked opens a notice, but
 * only while this screen is still the current destination.
 */
package dev.evtavo.type_racer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import app.dispatch.BindingInitializer;
import actions.RewardActionFactory;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.activity.OnBackPressedDispatcherKt;

import app.callbacks.ClassicResultFragmentArgs;
import app.callbacks.FragmentArgsProvider;
import home.MessagePriority;
import app.callbacks.ResultTask;
import app.callbacks.RewardListener;
import app.callbacks.SelectStoriesAction;
import app.callbacks.UnlockNotice;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import bindings.ClassicResultBinding;

import com.airbnb.lottie.LottieAnimationView;
import dev.evtavo.type_racer.model.Levels;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import dev.evtavo.type_racer.utils.ViewUtils;

import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;

import app.ui.progress.UnlockListener;
import app.ui.progress.UnlockRegistry;

import app.coroutines.FragmentCoroutine;

import java.util.Arrays;

/* Out of the build: imports of the library code kept in comments below.
import coroutines.CoroutineDispatchers;
import schedulers.BackgroundScheduler;
*/

public final class ClassicResultFragment extends Fragment implements UnlockListener {

	/**
	 * Navigation arguments for this screen, parsed from the fragment's arguments on first access
	 * and cached by NavArgsLazy; every read goes through getViewModel.
	 */
	public final NavArgsLazy viewModel = new NavArgsLazy(
				Reflection.getOrCreateKotlinClass(ClassicResultFragmentArgs.class),
				new FragmentArgsProvider(0, this));
	/**
	 * Created anew in each onViewCreated with this fragment as its UnlockListener; the level-up
	 * branch reads it after that assignment.
	 */
	public UnlockRegistry unlockableManager;
	/**
	 * Non-null only from onCreateView until onDestroyView, so every use is preceded by a not-null
	 * check that throws if the view is gone.
	 */
	public ClassicResultBinding classicResultBinding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		final View inflate = inflater.inflate(R.layout.fragment_classic_result, container, false);
		// n always holds the id of the lookup in progress, so when a lookup returns null and the
		// nesting falls through, the exception can name the view that was missing.
		int n = R.id.btnViewReplay;
		final MaterialButton btnViewReplay = inflate.findViewById(R.id.btnViewReplay);
		if (btnViewReplay != null) {
			n = R.id.result_secondButton;
			final MaterialButton resultSecondButton = inflate.findViewById(R.id.result_secondButton);
			if (resultSecondButton != null) {
				// This layout, the cards and the guidelines are looked up only to confirm they
				// exist; none of them is passed to the binding.
				n = R.id.result_content1;
				final ConstraintLayout resultContent1 = inflate.findViewById(R.id.result_content1);
				if (resultContent1 != null) {
					n = R.id.rewardsContent;
					final ConstraintLayout rewardsContent = inflate.findViewById(R.id.rewardsContent);
					if (rewardsContent != null) {
						n = R.id.result_content3;
						final ConstraintLayout resultContent3 = inflate.findViewById(R.id.result_content3);
						if (resultContent3 != null) {
							n = R.id.cardChart;
							final MaterialCardView cardChart = inflate.findViewById(R.id.cardChart);
							if (cardChart != null) {
								n = R.id.result_card2;
								final MaterialCardView resultCard2 = inflate.findViewById(R.id.result_card2);
								if (resultCard2 != null) {
									n = R.id.result_card3;
									final MaterialCardView resultCard3 = inflate.findViewById(R.id.result_card3);
									if (resultCard3 != null) {
										n = R.id.result_card4;
										final MaterialCardView resultCard4 = inflate.findViewById(R.id.result_card4);
										if (resultCard4 != null) {
											n = R.id.result_card5;
											final MaterialCardView resultCard5 = inflate.findViewById(R.id.result_card5);
											if (resultCard5 != null) {
												n = R.id.guideline151;
												final Guideline guideline = inflate.findViewById(R.id.guideline151);
												if (guideline != null) {
													n = R.id.guideline152;
													final Guideline guideline2 = inflate.findViewById(R.id.guideline152);
													if (guideline2 != null) {
														n = R.id.guideline153;
														final Guideline guideline3 = inflate.findViewById(R.id.guideline153);
														if (guideline3 != null) {
															n = R.id.guideline154;
															final Guideline guideline4 = inflate.findViewById(R.id.guideline154);
															if (guideline4 != null) {
																n = R.id.textGoldReward;
																final MaterialTextView textGoldReward = inflate.findViewById(R.id.textGoldReward);
																if (textGoldReward != null) {
																	n = R.id.guideline187;
																	final Guideline guideline5 = inflate.findViewById(R.id.guideline187);
																	if (guideline5 != null) {
																		n = R.id.guideline18c;
																		final Guideline guideline6 = inflate.findViewById(R.id.guideline18c);
																		if (guideline6 != null) {
																			n = R.id.guideline190;
																			final Guideline guideline7 = inflate.findViewById(R.id.guideline190);
																			if (guideline7 != null) {
																				n = R.id.guideline191;
																				final Guideline guideline8 = inflate.findViewById(R.id.guideline191);
																				if (guideline8 != null) {
																					n = R.id.imageGold;
																					final ImageView imageGold = inflate.findViewById(R.id.imageGold);
																					if (imageGold != null) {
																						n = R.id.animationLevelUp;
																						final LottieAnimationView animationLevelUp = inflate.findViewById(R.id.animationLevelUp);
																						if (animationLevelUp != null) {
																							n = R.id.progressXp;
																							final ProgressBar progressXp = inflate.findViewById(R.id.progressXp);
																							if (progressXp != null) {
																								n = R.id.result_text;
																								final MaterialTextView resultText = inflate.findViewById(R.id.result_text);
																								if (resultText != null) {
																									n = R.id.textGames;
																									final MaterialTextView textGames = inflate.findViewById(R.id.textGames);
																									if (textGames != null) {
																										n = R.id.result_author;
																										final MaterialTextView resultAuthor = inflate.findViewById(R.id.result_author);
																										if (resultAuthor != null) {
																											n = R.id.textClose;
																											final MaterialTextView textClose = inflate.findViewById(R.id.textClose);
																											if (textClose != null) {
																												n = R.id.levelText;
																												final MaterialTextView levelText = inflate.findViewById(R.id.levelText);
																												if (levelText != null) {
																													n = R.id.percentText;
																													final MaterialTextView percentText = inflate.findViewById(R.id.percentText);
																													if (percentText != null) {
																														n = R.id.result_gold;
																														final MaterialTextView resultGold = inflate.findViewById(R.id.result_gold);
																														if (resultGold != null) {
																															n = R.id.textRecord;
																															final MaterialTextView textRecord = inflate.findViewById(R.id.textRecord);
																															if (textRecord != null) {
																																n = R.id.result_accuracy;
																																final MaterialTextView resultAccuracy = inflate.findViewById(R.id.result_accuracy);
																																if (resultAccuracy != null) {
																																	n = R.id.result_playAgainLabel;
																																	final MaterialTextView resultPlayAgainLabel = inflate.findViewById(R.id.result_playAgainLabel);
																																	if (resultPlayAgainLabel != null) {
																																		n = R.id.soundHeader;
																																		final MaterialTextView soundHeader = inflate.findViewById(R.id.soundHeader);
																																		if (soundHeader != null) {
																																			n = R.id.labelRewards;
																																			final MaterialTextView labelRewards = inflate.findViewById(R.id.labelRewards);
																																			if (labelRewards != null) {
																																				n = R.id.result_label;
																																				final MaterialTextView resultLabel = inflate.findViewById(R.id.result_label);
																																				if (resultLabel != null) {
																																					n = R.id.labelAverage;
																																					final MaterialTextView labelAverage = inflate.findViewById(R.id.labelAverage);
																																					if (labelAverage != null) {
																																						n = R.id.labelLevel;
																																						final MaterialTextView labelLevel = inflate.findViewById(R.id.labelLevel);
																																						if (labelLevel != null) {
																																							// The layout's root must be a ConstraintLayout, or
																																							// this cast throws ClassCastException.
																																							final ConstraintLayout root = (ConstraintLayout)inflate;
																																							// The argument order must match the binding's
																																							// constructor, because each view ends up in the
																																							// field at the same position.
																																							this.classicResultBinding = new ClassicResultBinding(root, btnViewReplay, resultSecondButton, textGoldReward, animationLevelUp, progressXp,
																																																								resultText, textGames, resultAuthor, textClose, levelText, percentText, resultGold, textRecord, resultAccuracy, resultPlayAgainLabel);
																																							Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the lookups returned null; getResourceName gives the full
		// "package:id/name" form for the id left in n.
		final String resourceName = inflate.getResources().getResourceName(n);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onDestroyView() {
		/* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
		this.called = true;
		*/
		super.onDestroyView();
		// Cleared after the superclass call so the destroyed view tree is not kept alive; any
		// later access then fails its not-null check.
		this.classicResultBinding = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNull(this.classicResultBinding);
		final ConstraintLayout root = this.classicResultBinding.root;
		Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
		ViewUtils.padForSystemBars(root);
		Intrinsics.checkNotNull(this.classicResultBinding);
		// Stops the view tree from saving and restoring its own state along with its parent, so
		// every value shown comes from this method.
		this.classicResultBinding.root.setSaveFromParentEnabled(false);
		// Must come before the level-up branch, which throws if this field is still null.
		this.unlockableManager = new UnlockRegistry(this.requireContext(), this);

		Intrinsics.checkNotNull(this.classicResultBinding);
		((MaterialTextView) this.classicResultBinding.textView).setText(this.getViewModel().text);

		final OnBackPressedDispatcher onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher();
		Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
		// Tied to the view's lifecycle owner, so the back-press callback is removed when the view
		// is destroyed, and it starts out enabled so it handles back at once.
		OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this.getViewLifecycleOwner(), true, new RewardActionFactory(2));

		// A mutable holder passed to ResultTask, so the second button's handler uses whichever
		// direction the switch below leaves in it.
		final Ref.ObjectRef actionHolder = new Ref.ObjectRef();

		// Default for any matchType outside 1 to 4, so an unknown mode replays the classic game.
		actionHolder.element = new ActionOnlyNavDirections(R.id.action_resultFragment_to_gameClassicFragment);

		switch(this.getViewModel().matchType) {
			case 1: {
				actionHolder.element = new ActionOnlyNavDirections(R.id.action_resultFragment_to_gameClassicFragment);
				break;
			}
			case 2: {
				actionHolder.element = new ActionOnlyNavDirections(R.id.action_resultFragment_to_gameTowerFragment);
				break;
			}
			case 3: {
				actionHolder.element = new ActionOnlyNavDirections(R.id.action_resultFragment_to_gameMultiFragment);
				break;
			}
			case 4: {
				// Mode 4 leads to story selection instead of replaying a game.
				actionHolder.element = new SelectStoriesAction();
				break;
			}
		}

		Intrinsics.checkNotNull(this.classicResultBinding);
		final MaterialButton firstButton = this.classicResultBinding.firstButton;
		Intrinsics.checkNotNull(this.classicResultBinding);

		final View[] array = {firstButton, this.classicResultBinding.firstButtonPartner};

		// Both views of the pair get the same handler, so a press on either of them triggers it.
		ViewUtils.setPressClick(array, false, 0.95f, new BindingInitializer(4, this));
		Intrinsics.checkNotNull(this.classicResultBinding);

		final MaterialButton secondButton = this.classicResultBinding.secondButton;
		Intrinsics.checkNotNull(this.classicResultBinding);
		// The second button navigates with the direction held in actionHolder.
		ViewUtils.setPressClick(new View[] {secondButton, this.classicResultBinding.secondButtonPartner}, new ResultTask(this, 0, actionHolder), 2);

		// Stays empty for any other source type. For example, sourceType "poem" with author "X"
		// gives the author line " by X".
		String sourceLabel = "";

		// A switch on a null String throws NullPointerException, so sourceType must be non-null.
		switch(this.getViewModel().sourceType) {
			case "book": {
				sourceLabel = "A book";
				break;
			}
			case "song": {
				sourceLabel = "A song";
				break;
			}
			case "movie": {
				sourceLabel = "A movie";
				break;
			}
		}

		// The match is exact and case-sensitive. For "Jokes" the author line is hidden and the
		// title is fixed, ignoring the title argument.
		if(this.getViewModel().universeName.equals("Jokes")) {
			Intrinsics.checkNotNull(this.classicResultBinding);
			this.classicResultBinding.authorView.setVisibility(View.GONE);
			Intrinsics.checkNotNull(this.classicResultBinding);
			((MaterialTextView) this.classicResultBinding.titleView).setText("Jokes");
		}
		else {
			Intrinsics.checkNotNull(this.classicResultBinding);
			((MaterialTextView) this.classicResultBinding.titleView).setText(this.getViewModel().title);
			Intrinsics.checkNotNull(this.classicResultBinding);
			this.classicResultBinding.authorView.setText(sourceLabel + " by " + this.getViewModel().author);
		}

		Intrinsics.checkNotNull(this.classicResultBinding);
		final TextView goldText = this.classicResultBinding.goldText;
		final PlayerSingleton instance = PlayerSingleton.INSTANCE;
		// The player's gold already includes this match's reward, so subtracting it shows the
		// balance before the match. For example, 150 gold with a gain of 30 shows 120 here and
		// "+30" below.
		goldText.setText(String.valueOf(instance.getPlayer().getGold() - this.getViewModel().gold));
		Intrinsics.checkNotNull(this.classicResultBinding);
		this.classicResultBinding.goldGainView.setText("+" + this.getViewModel().gold);
		Intrinsics.checkNotNull(this.classicResultBinding);
		this.classicResultBinding.levelView.setText(String.valueOf(instance.getPlayer().getLevel()));
		Intrinsics.checkNotNull(this.classicResultBinding);
		final MaterialTextView xpView = this.classicResultBinding.xpView;
		final StringBuilder sb = new StringBuilder();
		sb.append(instance.getPlayer().getXp());
		sb.append(" / ");
		sb.append(Levels.requiredXp());
		// Shows the current XP against the value from Levels.requiredXp, not the pre-match XP that
		// the bar starts from.
		xpView.setText(sb.toString());
		// XP left (zero included) after removing this match's gain means no level-up, so the bar
		// starts at the old fill. Level 1 always takes this branch.
		if(instance.getPlayer().getXp() - this.getViewModel().xpGained >= 0 || instance.getPlayer().getLevel() == 1) {
			Intrinsics.checkNotNull(this.classicResultBinding);
			final ProgressBar xpProgressBar = this.classicResultBinding.xpProgressBar;
			final int n = 100;
			// The start fill is a percentage with integer division. For example, 60 XP with 20
			// gained and 200 required gives (60 - 20) * 100 / 200 = 20.
			xpProgressBar.setProgress((instance.getPlayer().getXp() - this.getViewModel().xpGained) * n / Levels.requiredXp());
		}
		else {
			Intrinsics.checkNotNull(this.classicResultBinding);
			// Level-up path: subtracting this match's gain would drop XP below zero, so the bar
			// cannot start from the old fill.
			this.classicResultBinding.levelUpView.setVisibility(View.VISIBLE);
			Intrinsics.checkNotNull(this.classicResultBinding);
			// Starting from empty makes the animation below run from 0 up to the new level's fill.
			this.classicResultBinding.xpProgressBar.setProgress(0);
			Intrinsics.checkNotNull(this.classicResultBinding);
			final MaterialTextView levelView = this.classicResultBinding.levelView;
			ViewUtils.popLevelUp(levelView);
			if(this.unlockableManager != null) {
				// Registers a RewardListener for the current level, which includes this match's
				// gain.
				UnlockRegistry.addItemListener(instance.getPlayer().getLevel(), new RewardListener(0, this));
				final FragmentActivity activity = this.getActivity();
				// The level-up message is posted only when the host is a HomePageActivity; with
				// any other host it is skipped.
				final HomePageActivity homePageActivity = (activity instanceof HomePageActivity) ? ((HomePageActivity)activity) : null;
				if(homePageActivity != null) {
					HomePageActivity.showMessage(homePageActivity, "Level up!\nUnlocked 3 Gems", R.drawable.gems, MessagePriority.MEDIUM, 8);
				}
			}
			else {
				// Not reached from this method, because unlockableManager was assigned earlier in
				// it.
				Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
				throw null;
			}
		}
		Intrinsics.checkNotNull(this.classicResultBinding);

		// Animates from the start fill set above to the current fill over 1000 ms. In the example
		// above the bar moves from 20 to 60 * 100 / 200 = 30.
		ObjectAnimator.ofInt(this.classicResultBinding.xpProgressBar, "progress", new int[] {instance.getPlayer().getXp() * 100 / Levels.requiredXp()}).setDuration(1000L).start();


		Intrinsics.checkNotNull(this.classicResultBinding);
		this.classicResultBinding.wpmView.setText(this.getViewModel().wpm);
		Intrinsics.checkNotNull(this.classicResultBinding);
		final TextView accuracyView = this.classicResultBinding.accuracyView;
		String format;
		// Whole values drop the decimals: 97.0 shows "97%".
		if(this.getViewModel().accuracy % 1.0 == 0.0) {
			final StringBuilder sb3 = new StringBuilder();

			format = sb3.append((int)this.getViewModel().accuracy).append('%').toString();
		}
		else {
			// Other values are rounded to two decimals, so 96.456 shows "96.46%". String.format
			// uses the default locale, so the decimal separator can be a comma.
			format = String.format("%.2f%%", Arrays.copyOf(new Object[] { this.getViewModel().accuracy }, 1));
		}
		accuracyView.setText(format);
		// This scope belongs to the fragment, not to its view, so the coroutine launched below
		// runs on the IO dispatcher until the fragment's lifecycle is destroyed.
		final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
		/* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
		// reading the default dispatcher makes sure its holder class is initialised
		final BackgroundScheduler backgroundScheduler = CoroutineDispatchers.background;
		*/
		BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FragmentCoroutine(this, null, 3));
	}

	/**
	 * Returns the parsed navigation arguments; NavArgsLazy parses them on the first call and
	 * returns the cached object after that.
	 */
	public final ClassicResultFragmentArgs getViewModel() {
		return (ClassicResultFragmentArgs) this.viewModel.getValue();
	}

	/**
	 * Called by UnlockRegistry for each unlocked item. It resolves pictureId to a drawable in this
	 * package and opens an UnlockNotice, but only while the result screen is the current
	 * destination. If the player has already left, the call does nothing, so the navigation is
	 * never attempted from another destination.
	 */
	@Override
	public void onItemUnlocked(final UnlockableType type, final String description, final String pictureId) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(pictureId, "pictureId");
		final NavBackStackEntry current = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
		if(current != null && current.getDestination().getId() == R.id.resultFragment) {
			// getIdentifier returns 0 when no drawable of that name exists, and that 0 is passed
			// on unchanged in the notice.
			final int identifier = this.getResources().getIdentifier(pictureId, "drawable", this.requireContext().getPackageName());
			final NavController find = NavHostFragment.findNavController(this);
			final UnlockNotice action = new UnlockNotice(type, identifier, description);
			find.navigate(action);
			return;
		}
	}
}
