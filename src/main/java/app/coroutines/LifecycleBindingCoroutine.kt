package app.coroutines

import app.animators.AnimatorUpdateHandler
import app.cosmetic.preview.GameEngine

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import dev.evtavo.type_racer.R

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/* Out of the build: imports of the library code kept in comments below.
import com.google.firebase.sessions.SessionLifecycleService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Messenger
import android.util.Log
import android.view.InputEvent
import java.util.concurrent.atomic.AtomicInteger
import Y.B_2
import Y.D_2
import Y.E_2
import Y.K_2
import Y.L
import Y.m_2

import L5.W_2
import L5.Y_2
import L5.Z
import L5.o_2

import K6.v_2
import K6.w_2
import K6.y_2

import N6.g_2
import N6.z_2

import O6.f_2

import U3.N0_2

import A0.k_2
import A4.C_2

import z6.p_2
*/

/* Out of the build: library code that nothing in this app constructs; its types are not in this project.
internal suspend fun v_2.collectFlow(
    alertsJob: f_2,
    controllerObserver: N6.c_2
) {
    val context = alertsJob.q
    val capacity = alertsJob.r
    val channel = M6.j_2.a(if (capacity == -3) -2 else capacity, alertsJob.s, 4)
    val producer = M6.o_2(y_2.l(this, context), channel)
    producer.Z(w_2.ATOMIC, producer, O6.e_2(alertsJob, null, 0))
    N6.w_2.d(controllerObserver, producer, true)
}

internal suspend fun forwardInputEvent(
    manager: D1.d_2,
    uri: Uri,
    event: InputEvent
) {
    manager.a.f(uri, event)
}

internal suspend fun listenToLifecycleEvents(
    launchFile: o_2,
    uid: q6.h_2,
    position: Y_2
) {
    val subscribers = M5.c_2.a.b().values
    // Returns early when no subscribers exist or none of them reports true from a.b().
    if (subscribers.isEmpty() || subscribers.none { it.a.b() }) {
        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
        return
    }

    launchFile.b.b()
    // Enabled state comes from the first source, then the second; if both give null, listening is
    // on.
    val enabled = launchFile.b.a.a() ?: launchFile.b.b.a() ?: true

    if (enabled) {
        val firebaseSessions = D.h_2(uid)
        val binder = position
        val clientCallback = Messenger(D0.e_2(uid))
        val deferred = firebaseSessions.u as W_2
        val x = binder.a
        val intent = Intent(x, SessionLifecycleService::class.java)
        Log.d("LifecycleServiceBinder", "Binding service to application.")
        intent.setAction(android.os.Process.myPid().toString())
        intent.putExtra("ClientCallbackMessenger", clientCallback)
        // Setting the package keeps the bind intent inside this app.
        intent.setPackage(x.packageName)
        var isSuccess = false
        try {
            // A SecurityException leaves isSuccess false, so the unbind path below still runs.
            isSuccess = x.bindService(intent, deferred, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
        } catch (e : SecurityException) {
            Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", e)
        }
        // Android expects unbindService even after a failed bind; it throws
        // IllegalArgumentException if nothing was registered.
        if (!isSuccess) {
            try {
                x.unbindService(deferred)
            } catch (e: IllegalArgumentException) {
                Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", e)
            }
            Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
        }
        // A request flagged in Z.r before this object existed is sent once now, then the flag is
        // cleared.
        Z.s = firebaseSessions
        if (Z.r) {
            Z.r = false
            firebaseSessions.K(1)
        }
        val lifecycleObserverRegistry = launchFile.a
        lifecycleObserverRegistry.a()
        lifecycleObserverRegistry.j += C_2(16)
    } else {
        Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        return
    }
}

internal suspend fun runDataStoreUpdate(store: B_2, taskList: N6.c_2) {
    // Emit the value read first, then follow the later updates
    val state = y_2.r(store.c.b(), m_2(store, null, 2)) as K_2
    // Y.c_2 emits its value first; L and E_2 throw; Y.C_2 ends without following updates; any
    // other state goes straight to the updates.
    if (state is Y.c_2) {
        taskList.j(state.b)
    } else {
        if (state is L) {
            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        if (state is E_2) {
            throw state.b
        }
        if (state is Y.C_2) {
            return
        }
    }
    val updates = g_2(
        e2.c_2(23,
            g0.a_2(
                N0_2(
                    g0.a_2(m_2(store, null, 0), 15, store.h.r as z_2),
                    P5.d_2(2, null, 1),
                    17,
                    false
                ),
                16,
                E1.d_2(state, null, 2)
            )
        ),
        Y.n_2(store, null)
    )
    if (taskList is N6.B_2) {
        throw taskList.q
    }
    updates.h(taskList)
}

internal suspend fun v_2.collectChannel(
    store: B_2,
    transform: p_2
): Any? {
    val channel = y_2.a()
    val message = D_2(transform, channel, store.h.D(), b())
    val actor = store.l
    val chanEvent = (actor.t as M6.c_2).h(message)
    // A closed channel rethrows its cause, or a closed-channel exception when it closed without
    // one.
    if (chanEvent is M6.h_2) {
        throw chanEvent.a ?: M6.m_2("Channel was closed normally")
    }
    if (chanEvent is M6.i) {
        throw IllegalStateException("Check failed.")
    } else {
        // Only the message that finds the counter at zero starts the consumer
        if (((actor.u as k_2).r as AtomicInteger).getAndIncrement() == 0) {
            y_2.k(actor.r as v_2, null, D1.c_2(actor, null, 8), 3)
        }
    }
    return channel.X()
}
*/

// Appends one to six dots to the status text every half second while the job is active
suspend fun CoroutineScope.animateDots(
    list: Ref.IntRef,
    cls: GameEngine,
) {
    while (true) {
        // Stops only when the context holds a job that is no longer active; with no job it loops
        // until the delay is cancelled.
        val job = coroutineContext[Job]
        if (job != null && !job.isActive) {
            return
        }
        // q=0 gives one dot, q=5 six, q=6 one again.
        val arrCount = list.element % 6 + 1
        val chanGenView = ".".repeat(arrCount)
        val color = cls.statusView
        if (color != null) {
            color.text = cls.context.getString(R.string.modes_searching_players) + chanGenView
        }
        list.element++
        delay(500L)
    }
}

// Moves every unfinished bot along its track and animates its trail width, until all reach 1.0
suspend fun animateBars(
    randResult: GameEngine,
    vector: List<Float>,
    mutableList: FloatArray
) {
    while (true) {
        var hasRunning: Boolean = false
        for (progress in mutableList) {
            if (progress < 1.0f) {
                hasRunning = true
                break
            }
        }
        if (hasRunning == false) {
            break
        }

        // bots(), vector and mutableList must share the same indexes or this throws.
        randResult.bots().forEachIndexed { index, lane ->
            val current = mutableList[index]
            if (current < 1.0f) {
                val intArray = IntArray(2)
                val parent = lane.cursor.parent as View
                val width = parent.width
                val bot = lane.cursor
                // Clamped so it never passes 1.0: 0.9 + 0.25 becomes 1.0.
                val next = minOf(vector[index] + current, 1.0f)
                // Parent width 1000, bot width 100, progress 0.5 gives x = 450. The bot moves to the
                // progress after this step, so the step that reaches 1.0 is shown too.
                val target = (width - bot.width) * next
                val anim = ObjectAnimator.ofFloat(bot, "x", target)
                anim.setDuration(300L)
                intArray[0] = lane.trail.width
                // The trail ends at the bot's centre: 450 + 100/2 = 500.
                intArray[1] = (target + bot.width / 2).toInt()
                val animator = ValueAnimator.ofInt(*intArray)
                animator.setDuration(300L)
                val manager = AnimatorUpdateHandler(4, lane)
                animator.addUpdateListener(manager)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(anim, animator)
                animatorSet.start()
                mutableList[index] = next
            }
        }
        // The wait matches the 300 ms animations, so each set ends before the next starts.
        delay(300L)
    }
    println("All bots have finished.")
}
