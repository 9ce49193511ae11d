package app.callbacks;

import android.widget.ImageButton;

import com.google.android.gms.internal.measurement.f2_2;

import core.KotlinUnit;

import dev.evtavo.type_racer.GameClassicFragment;

import functions.ResultAction;

import gameui.GameClassicBinding;

import navigation.ConfigState;
import navigation.NavigationOptions;

import app.cosmetic.preview.GameEngine;

import runtime.Checks;

import widget.Holder;

/**
 * Game screen action: kind 0 shows the navigation dialog, and any other value reattaches the pause
 * button and reopens the game destination.
 */
public final class GameClassicAction implements ResultAction {
    public final int kind;
    public final GameClassicFragment fragment;

    public GameClassicAction(GameClassicFragment gameClassicFragment, int i) {
        this.kind = i;
        this.fragment = gameClassicFragment;
    }

    @Override
    public final Object execute() {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.fragment.showNavigationDialog();
                return kotlinUnit;
            default:
                GameClassicFragment gameClassicFragment = this.fragment;
                GameEngine gameEngine = gameClassicFragment.gameEngine;
                if (gameEngine != null) {
                    GameClassicBinding gameClassicBinding = gameClassicFragment.gameClassicBinding;
                    // The binding is asserted here, so this branch must only run while the view
                    // exists.
                    Checks.checkNotNull(gameClassicBinding);
                    gameEngine.attachButton((ImageButton) ((Holder) gameClassicBinding.gamePauseButton).icon);
                    ConfigState entry = f2_2.h(gameClassicFragment).backStack.current();
                    // Reopen the game destination when it is still the current one.
                    if (entry != null && entry.destination.id == 2131362122) {
                        // The pop-up target and the destination are both 2131362122 and the
                        // inclusive flag is true, so the current entry is replaced rather than
                        // stacked twice.
                        NavigationOptions options = new NavigationOptions(false, false, 2131362122, true, false, -1, -1, -1, -1);
                        f2_2.h(gameClassicFragment).navigate(2131362122, null, options);
                    }
                    return kotlinUnit;
                }
                // Throws when gameEngine was never set.
                Checks.throwUninitializedPropertyAccessException("gameEngine");
                throw null;
        }
    }
}
