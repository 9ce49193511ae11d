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
import storage.Database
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
/* Out of the build: imports of the library code kept in comments below.
import actors.MessageActor
import android.net.Uri
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import blocks.ValueBlock
import com.google.android.gms.internal.play_billing.MigrationRunner
import counters.CountHolder
import dependencies.SessionDependencies
import flow.ValueCollector
import preferences.EditBlock
import preferences.StoredPreferences
import sessions.MessageTimeComparator
import sessions.SessionRepository
import settings.SettingsCache
import storage.InitializerScope
import storage.PendingUpdate
import storage.StoreImpl
import storage.WriteScope
import subscribers.SubscriberEntry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
*/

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

    /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    constructor(block: suspend (Any?) -> Any?, pending: PendingUpdate) {
        this.caseIndex = 6
        this.receiver = block
        this.argument = pending
    }
    */

    override suspend fun invoke(value: Any?): Any? {
        when (caseIndex) {
            /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
            0 -> (receiver as UriTaskOwner).handler.handle(argument as Uri)
            // An IOException is only logged, and the stored value stays unchanged.
            1 -> try {
                (receiver as SessionRepository).dataStore.update(
                    EditBlock(ValueBlock(argument as String, null, 1), null, 1)
                )
            } catch (e: IOException) {
                Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
            }
            2 -> {
                val list = argument as ArrayList<*>
                val client = receiver as MessageActor
                val subscribers = SessionDependencies.registeredSubscribers() as Map<*, *>
                // With no registered subscribers, or none collecting data, the messages are
                // neither sent nor queued.
                if (subscribers.isEmpty()) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent."
                    )
                } else if (subscribers.values.any { (it as SubscriberEntry).subscriber.isDataCollectionEnabled() }) {
                    // At most two messages, one per type 2 and 1. Missing ones are dropped, and
                    // the rest are sent in comparator order.
                    val messages = listOf(
                        MessageActor.latestMessage(client, list, 2),
                        MessageActor.latestMessage(client, list, 1)
                    ).filterNotNull().sortedWith(MessageTimeComparator())
                    for (message in messages) {
                        // With no target, or when a send throws, the message is queued instead of
                        // being lost.
                        if (client.target as Messenger? != null) {
                            try {
                                Log.d("SessionLifecycleClient", "Sending lifecycle ${message.what} to service")
                                (client.target as Messenger?)?.send(message)
                            } catch (e: RemoteException) {
                                Log.w("SessionLifecycleClient", "Unable to deliver message: ${message.what}", e)
                                client.queueMessage(message)
                            }
                        } else {
                            client.queueMessage(message)
                        }
                    }
                } else {
                    Log.d(
                        "SessionLifecycleClient",
                        "Data Collection is disabled for all subscribers. Skipping this Event"
                    )
                }
            }
            3 -> (argument as ValueCollector).emit(value)
            4 -> {
                val cache = argument as SettingsCache
                val preferences = cache.store.data.first() as StoredPreferences
                // The current stored preferences are copied into a new mutable map before being
                // applied.
                SettingsCache.applySnapshot(cache, StoredPreferences(preferences.asMap().toMutableMap(), true))
            }
            5 -> MigrationRunner.runMigrations(argument as List<*>, value as InitializerScope)
            // This is the only case that returns a result. It passes the pending update's value to
            // the stored block. Every other case returns Unit.
            6 -> return (receiver as suspend (Any?) -> Any?).invoke((argument as PendingUpdate).value)
            7 -> StoreImpl.process(argument as StoreImpl, value as WriteScope)
            8 -> {
                val actor = argument as MessageActor
                // Precondition: the pending counter must already be positive when draining starts.
                check(((actor.counter as CountHolder).count as AtomicInteger).get() > 0)
                // Hands queued messages to the consumer until no pending message is left.
                do {
                    (actor.scope as CoroutineScope).coroutineContext.ensureActive()
                    val consumer = actor.target as CoroutineTask
                    consumer.invoke((actor.queue as Channel<*>).receive())
                } while (((actor.counter as CountHolder).count as AtomicInteger).decrementAndGet() != 0)
            }
            */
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
                    val lastClaimedDay = (Database.db.primary as SharedPreferences).getInt("last_claimed_day", 0)
                    val lastClaimedTime = (Database.db.primary as SharedPreferences).getLong("last_claimed_time", 0L)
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
                        val dayEditor = (Database.db.primary as SharedPreferences).edit() as SharedPreferences.Editor
                        dayEditor.putInt("last_claimed_day", day)
                        dayEditor.apply()
                        val timeEditor = (Database.db.primary as SharedPreferences).edit() as SharedPreferences.Editor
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
