package app.coroutines

import actors.MessageActor
import android.net.Uri
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import audio.SoundtrackPlayer
import blocks.ValueBlock
import callbacks.ResultForwarder
import catalog.ProductQuery
import catalog.ProductQueryParams
import billing.ProductQueryResult
import com.google.android.gms.internal.measurement.AppDatabase
import com.google.android.gms.internal.play_billing.MigrationRunner
import counters.CountHolder
import dependencies.SessionDependencies
import dev.evtavo.type_racer.HomePageActivity
import dev.evtavo.type_racer.SettingsFragment
import dev.evtavo.type_racer.dailygift.DailyLoginFragment
import dev.evtavo.type_racer.fenvelin.models.Soundtrack
import flow.ValueCollector
import home.ActivityAction
import home.FragmentCallback
import home.TimedNotice
import layouts.PanelBinding
import preferences.EditBlock
import preferences.StoredPreferences
import reporting.CrashReporter
import rewards.DailyReward
import securestore.SecureEditor
import securestore.SecurePreferences
import sessions.MessageTimeComparator
import sessions.SessionRepository
import settings.SettingsCache
import storage.BackgroundCall
import storage.InitializerScope
import storage.PendingUpdate
import storage.StoreImpl
import storage.WriteScope
import subscribers.SubscriberEntry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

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

    constructor(block: suspend (Any?) -> Any?, pending: PendingUpdate) {
        this.caseIndex = 6
        this.receiver = block
        this.argument = pending
    }

    override suspend fun invoke(value: Any?): Any? {
        when (caseIndex) {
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
            9 -> {
                val activity = argument as HomePageActivity
                // Waits for the notice's delay, then slides the container up by its own height
                // while fading it out.
                delay((receiver as TimedNotice).delayMillis)
                val animator = ((activity.binding.second as PanelBinding).container as LinearLayout).animate()
                animator.translationY(-((activity.binding.second as PanelBinding).container as LinearLayout).height.toFloat())
                    .alpha(0.0f)
                    .setDuration(activity.animationDuration)
                    .withEndAction(ActivityAction(activity, 1))
                    .start()
            }
            10 -> {
                val activity = receiver as HomePageActivity
                val client = activity.billingClient
                val query = argument as ProductQuery
                // A null product list is rejected before any query is made.
                if (query.productList == null) {
                    throw IllegalArgumentException("Product list must be set to a non empty list.")
                }
                val params = ProductQueryParams(query)
                // The listener completes this deferred, so await suspends until the query callback
                // fires.
                val deferred = CompletableDeferred<Any?>()
                val listener = ResultForwarder(6)
                listener.deferred = deferred
                client.queryProducts(params, listener)
                val result = deferred.await() as ProductQueryResult
                val status = result.status
                // Code 0 is the only status treated as success. A null product list is then logged
                // instead of published.
                if (status.code == 0) {
                    val products = result.products
                    if (products != null) {
                        activity.storeViewModel.productDetails.publish(products)
                    } else {
                        CrashReporter.getInstance().log("BillingClient: No product details found.")
                    }
                } else {
                    val message = "BillingClient: QueryProductDetails failed: " + status.code + " - " + status.message
                    CrashReporter.getInstance().log(message)
                }
            }
            11 -> {
                val context = (receiver as SettingsFragment).requireContext()
                val filePath = (argument as Soundtrack).filePath
                // Playback is handed to the main dispatcher only when the player reports it can
                // play.
                if (SoundtrackPlayer.canPlay()) {
                    withContext(Dispatchers.Main, ValueBlock(context, filePath, null))
                }
            }
            else -> {
                val reward = argument as DailyReward
                val fragment = receiver as DailyLoginFragment
                // Runs on the IO dispatcher. A null result means nothing is stored and no reward
                // is given.
                val serverTime = withContext(Dispatchers.IO, BackgroundCall(2, null, 1)) as Long?
                if (serverTime == null) {
                    Toast.makeText(fragment.requireContext(), "Failed to fetch server time.", Toast.LENGTH_SHORT).show()
                } else {
                    val lastClaimedDay = (AppDatabase.db.first as SecurePreferences).getInt("last_claimed_day", 0)
                    val lastClaimedTime = (AppDatabase.db.first as SecurePreferences).getLong("last_claimed_time", 0L)
                    val elapsed = serverTime - lastClaimedTime
                    // A claim is refused only when both hold: less than one whole day has passed
                    // and the stored day is not behind this reward. toDays truncates, so
                    // 86,399,999 ms counts as 0 days. With no stored values both reads default to
                    // 0, so the first claim always passes.
                    if (TimeUnit.MILLISECONDS.toDays(elapsed) < 1L && lastClaimedDay >= reward.day) {
                        Toast.makeText(fragment.requireContext(), "You can only claim once per day.", Toast.LENGTH_SHORT).show()
                    } else {
                        val day = reward.day
                        // Day and time are written through separate editors, both applied before
                        // the reward action runs.
                        val dayEditor = (AppDatabase.db.first as SecurePreferences).edit() as SecureEditor
                        dayEditor.putInt("last_claimed_day", day)
                        dayEditor.apply()
                        val timeEditor = (AppDatabase.db.first as SecurePreferences).edit() as SecureEditor
                        timeEditor.putLong("last_claimed_time", serverTime)
                        timeEditor.apply()
                        reward.action.perform(FragmentCallback(2, fragment))
                        fragment.viewLifecycleOwner.lifecycleScope.launch(block = ScopedTask(fragment, null, 6))
                    }
                }
            }
        }
        return Unit
    }
}
