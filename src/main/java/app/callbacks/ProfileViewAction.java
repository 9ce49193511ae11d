package app.callbacks;

import dev.evtavo.type_racer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The play page buttons. Kind 0 opens the settings, 1 the multiplayer intro, 2 the classic intro
 * and 3 the profile editor, each through its action from home.
 */
public final class ProfileViewAction implements Function0 {
    public final ProfileFragment fragment;
    public final int kind;

    public ProfileViewAction(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 to 2 opens the profile editor.
        switch (this.kind) {
            case 0:
                this.fragment.navigateToDestination(R.id.action_home_to_settingsFragment);
                break;
            case 1:
                this.fragment.navigateToDestination(R.id.action_home_to_introMulti);
                break;
            case 2:
                this.fragment.navigateToDestination(R.id.action_home_to_introClassic);
                break;
            default:
                this.fragment.navigateToDestination(R.id.action_home_to_userProfileFragment);
                break;
        }
        return Unit.INSTANCE;
    }
}
