/*
 * Runs one view action chosen by the action code. 0 shows the soft keyboard through the context's
 * system service, 1 animates the view's scale back to 1 over 250 ms, and any other code shows the
 * keyboard through ContextCompat.
 */
package app.cosmetic.preview

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

class ViewActionRunnable(
  val view: View,
  val action: Int,
) : Runnable {
  override fun run() {
    val context = view.context
    when (action) {
      0 -> {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 1)
      }
      // Resets the scale only; the starting scale comes from whatever set it earlier.
      1 ->
        view
          .animate()
          .scaleX(1.0f)
          .scaleY(1.0f)
          .setDuration(250L)
          .start()
      else -> {
        // Looks the input method service up by class, by service name on older API levels.
        val inputService = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        (inputService as InputMethodManager).showSoftInput(view, 1)
      }
    }
  }
}
