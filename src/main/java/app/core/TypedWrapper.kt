package app.core

import androidx.lifecycle.lifecycleScope

import app.callbacks.PurchaseCoroutine

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import dev.evtavo.type_racer.HomePageActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/* Out of the build: imports of the first-commit library code kept in comments below (and of the library types the live billing listener replaced); they are not in this project.
import recycler.ItemLayoutManager
import recycler.ItemLayoutParams
import recycler.ViewBoundsCheckCallback

import measurement.ConsentCodes
import measurement.ConsentStatus
import measurement.EventRecorder
import measurement.LogDispatcher
import measurement.LogEventTask
import measurement.LogWriter
import measurement.MeasurementCore
import measurement.MeasurementFlags
import measurement.MeasurementLogger
import measurement.MeasurementPrefs
import measurement.MeasurementService
import measurement.WorkerThread

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.common.api.Status
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity
import com.google.android.gms.internal.measurement.J1_2

import accessibility.ViewCommand
import api.StatusException
import billing.BillingConnectionListener
import billing.BillingOutcome
import cache.ReusableParser
import collections.PlanDeque
import common.Checks
import compat.ContentInfoWrapper
import compat.ViewControllerApi30
import connection.ConnectPlan
import connection.ConnectPlanner
import connection.DefaultConnectPlanner
import connection.PooledConnection
import coroutines.PendingContinuation
import crypto.EngineCreator
import crypto.ProviderPolicy
import datastore.Store
import flow.AsyncFlow
import flow.FlowSink
import home.ActivityCoroutine
import http.ServerAddress
import http.WebUrl
import inject.InstanceFactory
import input.UriContentInfoApi25
import legacy.ViewControllerLegacy
import pager.PageAccessibilityProvider
import providers.ValueProvider
import signin.ErrorReporter
import signin.SignInResponse
import signin.SignInResult
import sinks.SafeSink
import storage.StoreWrapper
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskImpl
import tasks.TaskSource
import util.QueueUtil

import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
*/

/**
 * Holds one [value] whose meaning depends on [kind]; kind 26 is the home activity's billing
 * connection listener.
 */
class TypedWrapper(@JvmField val kind: Int, @JvmField var value: Any?) : BillingClientStateListener
{
    /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    // ── secondary constructors ────────────────────────────────────────────────

    constructor(view: View?) : this(11, null) {
        // From API 30 the newer controller is used, and its view field is set again after
        // construction. Older levels get the legacy controller.
        value = if (Build.VERSION.SDK_INT >= 30) {
            val u = ViewControllerApi30(18, view)
            u.view = view
            u
        } else {
            ViewControllerLegacy(18, view)
        }
    }

    constructor(
        contentUri  : Uri?,
        description : ClipDescription?,
        linkUri     : Uri?
    ) : this(12, if (Build.VERSION.SDK_INT >= 25) {
        UriContentInfoApi25(contentUri, description, linkUri)
    } else {
        UriContentInfoBase(contentUri, description, linkUri, 20)
    })

    constructor(contentInfo: ContentInfo) : this(10, contentInfo)
    constructor(callback: Function1<*, *>) : this(25, callback)
    constructor(call: suspend FlowSink.() -> Unit) : this(7, call)
    // Kinds 21, 22 and 23 get a fresh value for that kind. Kind 21 nests a kind-22 wrapper that
    // holds its own TaskImpl. Any other kind gets an empty parser pool that release relies on.
    constructor(k: Int) : this(k, null) {
        when (k) {
            4 -> Unit
            21 -> value = TypedWrapper(22)
            22 -> value = TaskImpl<Any>()
            23 -> value = AtomicInteger(0)
            else -> {
                // static read; the value itself is unused
                val charTable = QueueUtil.charTable
                value = ArrayDeque<ReusableParser>(0)
            }
        }
    }

    /**
     * The ContentInfo object being wrapped.
     */
    override fun getWrapped(): ContentInfo = value as ContentInfo

    override fun getClip(): ClipData = (value as ContentInfo).clip

    override fun getFlags(): Int = (value as ContentInfo).flags

    */
    override fun onBillingServiceDisconnected() {
    }

    /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    override fun isCanceled(): Boolean = (value as DefaultConnectPlanner).call.isCanceled()

    override fun getSource(): Int = (value as ContentInfo).source

    override fun perform(view: View): Boolean {
        val viewPager2  = view as ViewPager2
        val provider    = value as PageAccessibilityProvider
        // The target page is computed from the view passed in, but the scroll is applied to the
        // provider's pager, and only when its H flag is set. The method returns true either way.
        val nextItem    = viewPager2.currentItem + 1
        val pager       = provider.viewPager as ViewPager2
        if (pager.H) {
            pager.c(nextItem, true)
        }
        return true
    }

    */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val activity : HomePageActivity = value as HomePageActivity
        // Only a response code of 0 starts the activity coroutine. Any other outcome leaves setup
        // without further work.
        if (billingResult.responseCode == 0) {
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(block = PurchaseCoroutine(activity, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }

    /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    override fun getChildEnd(view: View): Int {
        val lp: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        // The child end includes the bottom decor inset and the bottom margin. For example, bottom
        // 200, inset 4 and margin 8 give 212.
        return view.bottom + (view.layoutParams as ItemLayoutParams).decorInsets.bottom + lp.bottomMargin
    }

    override fun getChildStart(view: View): Int {
        val lp: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        // This mirrors getChildEnd upward. For example, top 100, inset 4 and margin 8 give 88.
        return view.top - (view.layoutParams as ItemLayoutParams).decorInsets.top - lp.topMargin
    }

    override fun hasNext(connection: PooledConnection?): Boolean {
        return (value as DefaultConnectPlanner).hasNext(connection)
    }

    override fun sameHostAndPort(url: WebUrl): Boolean {
        return (value as DefaultConnectPlanner).sameHostAndPort(url)
    }

    override fun onComplete(task: PendingTask<Any?>) {
        when (kind) {
            5 -> {
                val activity: Activity = value as PlayGamesAppShortcutsActivity
                if (!task.isSuccessful()) {
                    Log.e("PGShortcutsActivity", "Failed to access intent.", task.getException())
                    activity.finish()
                } else {
                    // The intent from the task is started with a fixed request code, which is what
                    // identifies the result when it returns to this activity.
                    activity.startActivityForResult(task.getResult() as Intent?, 1005000000)
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val source = value as TaskSource<SignInResult>
                if (task.isSuccessful()) {
                    val authCode = (task.getResult() as SignInResponse).authCode
                    source.setResult(SignInResult(Status.u, authCode))
                } else {
                    val exception = task.getException()
                    if (exception is StatusException) {
                        val status = exception.status
                        // A StatusException is expected to carry a status whose q is positive;
                        // checkArgument throws otherwise, and in that case no result is set on the
                        // source.
                        Checks.checkArgument(!(status.q <= 0))
                        source.setResult(SignInResult(status, null))
                    } else {
                        // Any other failure is reported and then forwarded as an exception, so
                        // callers can tell a status outcome from an unexpected error.
                        ErrorReporter.report(exception)
                        source.setException(exception)
                    }
                }
            }
            else -> {
                val continuation = value as PendingContinuation
                val exception = task.getException()
                if (exception == null) {
                    // A null exception with canceled set means the task was cancelled rather than
                    // completed, so the continuation is cancelled instead of being resumed with a
                    // null result.
                    if ((task as TaskImpl<*>).canceled) {
                        continuation.cancel(null)
                    } else {
                        continuation.resumeWith(task.getResult())
                    }
                } else {
                    // A failure is wrapped before resuming, so the exception reaches the
                    // continuation as a failed result rather than a value.
                    continuation.resumeWith(J1_2.g(exception))
                }
            }
        }
    }

    override fun getParentEnd(): Int {
        // The parent end is the height minus the bottom padding, so bounds checks stay inside the
        // padded area.
        return (value as ItemLayoutManager).height - (value as ItemLayoutManager).getPaddingBottom()
    }

    override fun getChildAt(index: Int): View = (value as ItemLayoutManager).getChildAt(index)
    override fun getParentStart(): Int        = (value as ItemLayoutManager).getPaddingTop()
    override fun address(): ServerAddress     = (value as DefaultConnectPlanner).address
    override fun pendingPlans(): PlanDeque    = (value as DefaultConnectPlanner).pendingPlans
    override fun plan(): ConnectPlan          = (value as DefaultConnectPlanner).nextPlan()
    override fun toString() =
        when (kind) {
            10   -> "ContentInfoCompat{${value as ContentInfo}}"
            else ->  super.toString()
        }

    override fun get(): Any = ((value as ValueProvider).get() as Store).let { it: Store ->
        StoreWrapper(it)
    }

    @Throws(GeneralSecurityException::class)
    override fun getInstance(algorithm: String): Any? {
        // Providers are tried in this fixed order, and names that Security.getProvider does not
        // know are skipped, so the list may hold fewer than three entries.
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(names[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        // the first failure is kept as the cause
        var cause: Exception? = null
        // The first provider whose create call succeeds wins. When no provider is registered at
        // all, the loop does not run, and the exception below is thrown with a null cause.
        for (provider in providers) {
            try {
                return (value as EngineCreator).create(algorithm, provider)
            } catch (e: Exception) {
                if (cause == null) {
                    cause = e
                }
            }
        }
        // Reached only when every listed provider threw or none was found.
        throw GeneralSecurityException("No good Provider found.", cause)
    }

    override suspend fun collect(collector: FlowSink) {
        val safeSink = SafeSink(collector, coroutineContext)
        // The block runs against the SafeSink rather than the raw collector. releaseIntercepted in
        // finally runs on normal return, on exception and on cancellation.
        try {
            (value as suspend FlowSink.() -> Unit).invoke(safeSink)
        } finally {
            safeSink.releaseIntercepted()
        }
    }

    // The method is synchronized because several callers may return parsers to the shared deque.
    // Clearing data and state first keeps the old contents from leaking into the next use.
    @Synchronized
    fun release(parser: ReusableParser) {
        parser.data = null
        parser.state = null
        @Suppress("UNCHECKED_CAST")
        (value as ArrayDeque<ReusableParser>).offer(parser)
    }

    /**
     * Builds a URL from [url] and the entries of [metaData] and stores it
     * together with the current time.
     */
    fun recordDeepLink(url: String, metaData: Bundle) {
        val core                           = value as MeasurementCore
        val worker  : WorkerThread         = core.worker
        val prefs   : MeasurementPrefs     = core.prefs
        //
        MeasurementCore.ensureComponentInitialized(worker)
        // This must run on the measurement worker thread; the check enforces that before any prefs
        // are touched.
        worker.checkOnWorkerThread()
        //
        if (!core.isRecordingDisabled()) {
            val uri: String?
            if (metaData.isEmpty()) {
                uri = null
            } else {
                // Build query to add to the url
                val builder   = Uri.Builder()
                // An empty url becomes the path "auto". Keys appear as query parameters in the
                // order the bundle's keySet returns them.
                builder      .path(url.ifEmpty { "auto" })
                val keySet = metaData.keySet()
                for (k in keySet) {
                    builder.appendQueryParameter(k, metaData.getString(k))
                }
                uri = builder.build().toString()
            }
            //
            if (!TextUtils.isEmpty(uri)) {
                MeasurementCore.ensureInitialized(prefs)
                //
                prefs.deepLinkUrl.set(uri)
                //
                val timestamp = prefs.deepLinkTime
                core.clock.javaClass
                timestamp.set(System.currentTimeMillis())
            }
        }
    }

    fun isIntervalElapsed() : Boolean  {
        // A time of 0 means nothing was ever stored, and in that case the interval never counts as
        // elapsed.
        if (hasStoredValue()) {
            val core                              = value as MeasurementCore
            core.clock.javaClass
            val currentTimeMillis = System.currentTimeMillis()
            val prefs: MeasurementPrefs = core.prefs
            //
            MeasurementCore.ensureInitialized(prefs)
            //
            if (currentTimeMillis - prefs.deepLinkTime.get() > core.config.getLong(null, MeasurementFlags.deepLinkTtl)) {
                return true
            }
        }
        return false
    }

    fun hasStoredValue(): Boolean {
        val core    = value as MeasurementCore
        val prefs: MeasurementPrefs = core.prefs
        //
        MeasurementCore.ensureInitialized(prefs)
        //
        return  prefs.deepLinkTime.get() > 0L
    }

    /**
     * Writes [something] with up to three entries of [paramsList] to the
     * log level chosen by [kind] and the two flags.
     */
    fun logEventByType(kind: Int, something: String?, paramsList: List<Any?>, isFirstAppOpen: Boolean, isPreMeasurement: Boolean) {
        val dispatcher = value as LogDispatcher
        val logger: MeasurementLogger = (dispatcher.host as MeasurementCore).logger
        MeasurementCore.ensureComponentInitialized(logger)
        // The kind is 1-based, so 1 is debug, 2 is error, 4 is verbose and 5 is warning. Kind 3
        // and any other value fall back to info.
        val v: LogWriter = when (kind - 1) {
            0 ->
                logger.debug
            1 ->
                if (isFirstAppOpen)
                    logger.serviceError
                else if                 (!isPreMeasurement)
                    logger.unmonitoredError
                else logger.error
            3 ->
                logger.verbose
            4 ->
                if (isFirstAppOpen)
                    logger.serviceWarning
                else if                 (!isPreMeasurement)
                    logger.unmonitoredWarning
                else logger.warning
            else ->
                logger.info
        }
        val size = paramsList.size
        // Only the first three params are used. A list with more than three entries, or an empty
        // list, logs the message alone.
        when (size) {
            1 -> v.logWithArg(paramsList[0], something)
            2 -> v.logWithArgs(paramsList[0], paramsList[1], something)
            // The three-argument writer takes the message first, unlike the one- and two-argument
            // forms.
            3 -> v.logWithThreeArgs(something, paramsList[0], paramsList[1], paramsList[2])
            else  -> v.log(something)
        }
    }

    /**
     * Kind 17 records an "_err" event and rejects a non-empty [origin];
     * the other kinds post the event to the worker, or log an error when
     * [origin] is empty.
     */
    fun logInternalEvent(
        origin: String?,
        name: String?,
        params: Bundle?
    ) {
        when (kind) {
            17 -> {
                val recorder = value as EventRecorder
                // This kind is the client-side recorder: any non-empty origin is rejected before
                // an event is recorded.
                if (!TextUtils.isEmpty(origin)) {
                    recorder.javaClass
                    throw IllegalStateException("Unexpected call on client side")
                }
                (recorder.host as MeasurementCore).clock.javaClass
                recorder.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
            }
            else -> {
                val service    = value as MeasurementService
                // Without an origin the event is dropped and only an error is logged, and that
                // happens only when the service has a core.
                if (TextUtils.isEmpty(origin)) {
                    val core = service.core
                    if (core != null) {
                        val logger: MeasurementLogger = core.logger
                        MeasurementCore.ensureComponentInitialized(logger)
                        logger.error.logWithArg(name, "AppId not known when logging event")
                    }
                } else {
                    service.worker().runOnWorker(LogEventTask(this, origin, name, params))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromConsentCode(code: String?): TypedWrapper {
            // Only a code of exactly one character is looked up. Null, empty or longer codes map
            // to UNINITIALIZED.
            val status = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                ConsentCodes.statusFor(code[0])
            } else {
                ConsentStatus.UNINITIALIZED
            }
            return TypedWrapper(15, status)
        }
    }
    */
}
