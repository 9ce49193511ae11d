package app.coroutines

import android.content.SharedPreferences
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.callbacks.HomeActivityTask
import app.callbacks.RewardListener
import app.cosmetic.preview.SoundPlayer
import app.fenvelin.DailyGift
import bindings.MessageBinding
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.internal.measurement.z1_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dev.evtavo.type_racer.HomePageActivity
import dev.evtavo.type_racer.SettingsFragment
import dev.evtavo.type_racer.dailygift.DailyLoginFragment
import dev.evtavo.type_racer.fenvelin.models.Soundtrack
import home.MessagePriority
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import store.StoreViewModel
import java.util.concurrent.TimeUnit

/**
 * Suspend block shared by several callers; [caseIndex] selects which task runs.
 */
class CoroutineTask : suspend (Any?) -> Any? {

    private val caseIndex: Int
    private val receiver: Any?
    private val argument: Any?

    constructor(receiver: Any?, argument: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    constructor(argument: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.receiver = null
        this.argument = argument
    }

    override suspend fun invoke(value: Any?): Any? {
        when (caseIndex) {
            9 -> {
                val activity = argument as HomePageActivity
                // Waits for the notice's delay, then slides the container up by its own height
                // while fading it out.
                delay((receiver as MessagePriority).delayMillis)
                val animator = ((activity.binding.secondary as MessageBinding).container as LinearLayout).animate()
                animator.translationY(-((activity.binding.secondary as MessageBinding).container as LinearLayout).height.toFloat())
                    .alpha(0.0f)
                    .setDuration(activity.animationDurationMs)
                    .withEndAction(HomeActivityTask(activity, 1))
                    .start()
            }
            10 -> {
                val activity = receiver as HomePageActivity
                val client = activity.billingClient
                val query = argument as QueryProductDetailsParams.Builder
                // build() rejects an empty product list before any query is made.
                val params = query.build()
                // The listener completes this deferred, so await suspends until the query callback
                // fires.
                val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>?>>()
                client.queryProductDetailsAsync(params) { status, products -> deferred.complete(Pair(status, products)) }
                val (status, products) = deferred.await()
                // Code 0 is the only status treated as success. A null product list is then logged
                // instead of published.
                if (status.responseCode == 0) {
                    if (products != null) {
                        (activity.viewModel.value as StoreViewModel).productDetails.postValue(products)
                    } else {
                        FirebaseCrashlytics.getInstance().log("BillingClient: No product details found.")
                    }
                } else {
                    val message = "BillingClient: QueryProductDetails failed: " + status.responseCode + " - " + status.debugMessage
                    FirebaseCrashlytics.getInstance().log(message)
                }
            }
            11 -> {
                val context = (receiver as SettingsFragment).requireContext()
                val filePath = (argument as Soundtrack).filePath
                // Playback is handed to the main dispatcher only when the player reports it can
                // play.
                if (!SoundPlayer.muted) {
                    withContext(Dispatchers.Main) { SoundPlayer.playFile(context, filePath) }
                }
            }
            else -> {
                val reward = argument as DailyGift
                val fragment = receiver as DailyLoginFragment
                // Runs on the IO dispatcher and reads the device clock. A null result means nothing
                // is stored and no reward is given.
                val serverTime = withContext(Dispatchers.IO) { System.currentTimeMillis() } as Long?
                if (serverTime == null) {
                    Toast.makeText(fragment.requireContext(), "Failed to fetch server time.", Toast.LENGTH_SHORT).show()
                } else {
                    val lastClaimedDay = (z1_2.b.primary as SharedPreferences).getInt("last_claimed_day", 0)
                    val lastClaimedTime = (z1_2.b.primary as SharedPreferences).getLong("last_claimed_time", 0L)
                    val elapsed = serverTime - lastClaimedTime
                    // A claim is refused when less than one whole day has passed or the stored day
                    // is not behind this reward. toDays truncates, so 86,399,999 ms counts as 0
                    // days. With no stored values both reads default to 0, so the first claim
                    // always passes.
                    if (TimeUnit.MILLISECONDS.toDays(elapsed) < 1L || lastClaimedDay >= reward.day) {
                        Toast.makeText(fragment.requireContext(), "You can only claim once per day.", Toast.LENGTH_SHORT).show()
                    } else {
                        val day = reward.day
                        // Day and time are written through separate editors, both applied before
                        // the reward action runs.
                        val dayEditor = (z1_2.b.primary as SharedPreferences).edit() as SharedPreferences.Editor
                        dayEditor.putInt("last_claimed_day", day)
                        dayEditor.apply()
                        val timeEditor = (z1_2.b.primary as SharedPreferences).edit() as SharedPreferences.Editor
                        timeEditor.putLong("last_claimed_time", serverTime)
                        timeEditor.apply()
                        reward.rewardAction.invoke(RewardListener(2, fragment))
                        @Suppress("UNCHECKED_CAST")
                        fragment.viewLifecycleOwner.lifecycleScope.launch(block = FragmentCoroutine(fragment, 6) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
        }
        return Unit
    }
}
