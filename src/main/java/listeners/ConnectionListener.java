package listeners;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Billing reconnect listener started from a gem-pack tap (kind 28): the reconnect needs no follow-up
 * work, the next tap finds the client ready or refuses again.
 */
public final class ConnectionListener implements BillingClientStateListener {
    public final int kind;

    public ConnectionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
