package app.callbacks;

import androidx.activity.OnBackPressedCallback;

import dev.evtavo.type_racer.SettingsFragment;

/* Out of the build: imports of the library code kept in comments below.
import fragment.BackHandler;

import functions.ValueCallback;

import navigation.Messenger;
*/

/**
 * Back-press handler whose target type is chosen by kind: 0 is a SettingsFragment.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressCallback(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                ((SettingsFragment) this.target).saveSettings();
                return;
            /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
            case 1:
                ((ValueCallback) this.target).invoke(this);
                return;
            case 2:
                BackHandler backHandler = (BackHandler) this.target;
                // The handler is re-enabled before its state is read, so the branch below depends
                // on backState, not on this call.
                backHandler.setEnabled(true);
                if (backHandler.backState.enabled) {
                    backHandler.navigateBack();
                    return;
                } else {
                    // When back navigation is not enabled, the press is handed on to the
                    // dispatcher.
                    backHandler.dispatcher.onBackPressed();
                    return;
                }
            default:
                ((Messenger) this.target).popBackStack();
                return;
            */
        }
    }

    // Same as the two-argument form, but the callback starts disabled.
    public BackPressCallback(int kind, Object target, boolean startDisabled) {
        super(false);
        this.kind = kind;
        this.target = target;
    }
}
