package app.callbacks;

import androidx.activity.OnBackPressedCallback;

import dev.evtavo.type_racer.SettingsFragment;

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
        }
    }

    // Same as the two-argument form, but the callback starts disabled.
    public BackPressCallback(int kind, Object target, boolean startDisabled) {
        super(false);
        this.kind = kind;
        this.target = target;
    }
}
