package app.core

import androidx.lifecycle.lifecycleScope

import app.callbacks.PurchaseCoroutine

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import dev.evtavo.type_racer.HomePageActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds one [value] whose meaning depends on [kind]; kind 26 is the home activity's billing
 * connection listener.
 */
class TypedWrapper(@JvmField val kind: Int, @JvmField var value: Any?) : BillingClientStateListener
{
    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val activity : HomePageActivity = value as HomePageActivity
        // Only a response code of 0 starts the activity coroutine. Any other outcome leaves setup
        // without further work.
        if (billingResult.responseCode == 0) {
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(block = PurchaseCoroutine(activity, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }
}
