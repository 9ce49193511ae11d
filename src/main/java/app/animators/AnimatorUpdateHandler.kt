package app.animators

import android.animation.ValueAnimator
import android.view.View
import app.cosmetic.preview.Bot

/* Out of the build: imports of the library code kept in comments below.
import app.charts.ChartHolder
import app.drawables.ChartMode
import app.drawables.StateDrawable
import app.hosts.ChartHost
import app.overlays.ProgressOverlay
*/

/**
 * kind picks how target is cast and updated on each frame: 3 sets a view's width, 4 a bot's trail
 * width.
 */
class AnimatorUpdateHandler(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    /**
     * The view argument is not stored; kind 1 reaches the chart through the holder.
     */
    constructor(holder: ChartHolder, view: View) : this(1, holder)
    */

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
            0 -> {
                (target as AlphaTarget).view.alpha = animation.animatedValue as Float
            }

            1 -> {
                val holder = target as ChartHolder
                val chart = (holder.host as ChartHost).chartView
                val parent = chart.parent as View
                // Redrawing the parent rather than the chart lets effects drawn outside the
                // chart's own bounds update.
                parent.invalidate()
            }

            2 -> {
                val thing = target as StateDrawable
                // A null mode counts as AUTOMATIC, so only ENABLED invalidates; every other mode
                // pushes the progress to the layer.
                val mode = thing.updateMode ?: ChartMode.AUTOMATIC
                if (mode === ChartMode.ENABLED) {
                    thing.invalidateSelf()
                } else {
                    thing.layer?.setProgress(thing.animator.currentValue())
                }
            }
            */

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

            /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
            else -> {
                val overlay = target as ProgressOverlay
                val animatedValue = (animation.animatedValue as Float)

                // A fraction of 0.5 gives drawable alpha 127, and the raw fraction is kept
                // alongside.
                overlay.drawable.alpha = (animatedValue * 255).toInt()
                overlay.alphaFraction = animatedValue
            }
            */
        }
    }
}
