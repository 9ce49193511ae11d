package app.callbacks;

import activity.BackCallback;

/**
 * Back callback whose press does nothing. It exists only to hold the enabled state passed in.
 */
public final class NoOpBackCallback extends BackCallback {
    public NoOpBackCallback(boolean z) {
        super(z);
    }

    @Override
    public final void onBack() {
    }
}
