package app.coroutines

import app.animators.AnimatorUpdateHandler
import app.cosmetic.preview.GameEngine

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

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
            color.text = cls.context.getString(2131951872) + chanGenView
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
                // Parent width 1000, bot width 100, progress 0.5 gives x = 450.
                val target = (width - bot.width) * current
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
                // Clamped so it never passes 1.0: 0.9 + 0.25 becomes 1.0.
                mutableList[index] = minOf(vector[index] + mutableList[index], 1.0f)
            }
        }
        // The wait matches the 300 ms animations, so each set ends before the next starts.
        delay(300L)
    }
    println("All bots have finished.")
}
