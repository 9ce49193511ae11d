/*
 * Runs one of two game-screen actions on GameClassicFragment, chosen by kind. Kind 0 opens the
 * navigation dialog. Any other kind binds the option button to the game engine, then reloads the
 * classic game destination if it is still on top of the back stack.
 */
package app.callbacks;

import android.widget.ImageButton;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import dev.evtavo.type_racer.GameClassicFragment;

import gamebindings.GameClassicBinding;

import app.cosmetic.preview.GameEngine;
import dev.evtavo.type_racer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class GameClassicAction implements Function0<Unit> {
    public final int kind;
    public final GameClassicFragment fragment;

    public GameClassicAction(GameClassicFragment gameClassicFragment, int kind) {
        this.kind = kind;
        this.fragment = gameClassicFragment;
    }

    @Override
    public final Unit invoke() {
        Unit kotlinUnit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.fragment.showNavigationDialog();
                return kotlinUnit;
            default:
                GameClassicFragment gameClassicFragment = this.fragment;
                // gameEngine is read straight off the fragment. When it is null, control skips to
                // the uninitialized-property exception below, so this action needs the engine set
                // before it runs.
                GameEngine gameEngine = gameClassicFragment.gameEngine;
                if (gameEngine != null) {
                    GameClassicBinding gameClassicBinding = gameClassicFragment.gameClassicBinding;
                    // Throws NullPointerException if the fragment's binding is null at the moment
                    // the action runs.
                    Intrinsics.checkNotNull(gameClassicBinding);
                    gameEngine.attachButton((ImageButton) gameClassicBinding.controls.optionButton);
                    // getCurrentBackStackEntry returns null on an empty back stack, and then the
                    // reload is skipped.
                    NavBackStackEntry entry = NavHostFragment.findNavController(gameClassicFragment).getCurrentBackStackEntry();
                    // Reopen the game destination when it is still the current one.
                    if (entry != null && entry.getDestination().getId() == R.id.gameClassicFragment) {
                        // The pop-up target and the destination are both R.id.gameClassicFragment and the
                        // inclusive flag is true, so the current entry is replaced rather than
                        // stacked twice.
                        NavOptions options = new NavOptions(false, false, R.id.gameClassicFragment, true, false, -1, -1, -1, -1);
                        // No arguments bundle is passed, so the reloaded destination starts
                        // without arguments from this call.
                        NavHostFragment.findNavController(gameClassicFragment).navigate(R.id.gameClassicFragment, null, options);
                    }
                    return kotlinUnit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("gameEngine");
                // throwUninitializedPropertyAccessException always throws, so this statement is
                // never reached. It only ends the branch for Java's flow rules.
                throw null;
        }
    }
}
