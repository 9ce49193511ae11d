package app.animators

import android.animation.ValueAnimator
import android.view.View
import app.cosmetic.preview.Bot

/**
 * kind picks how target is cast and updated on each frame: 3 sets a view's width, 4 a bot's trail
 * width.
 */
class AnimatorUpdateHandler(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            3 -> {
                val view = target as View
                val animatedValue = (animation.animatedValue as Int)
                val params = view.layoutParams
                params.width = animatedValue
                // The params are reassigned so the view re-lays out with the new width.
                view.layoutParams = params
            }

            4 -> {
                val bot = target as Bot
                val animatedValue = (animation.animatedValue as Int)
                bot.trail.layoutParams.width = animatedValue
                bot.trail.requestLayout()
            }

        }
    }
}
