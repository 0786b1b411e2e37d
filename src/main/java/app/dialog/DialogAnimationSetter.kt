/*
 * Runnable that gives the category dialog's window the bottom-sheet animation while its activity
 * is alive, keeping any animation style already set.
 */
package app.dialog

import com.rendalio.misu.R
import com.rendalio.misu.dialog.CategoryAllShowDialog

internal class DialogAnimationSetter constructor(private val dialog: CategoryAllShowDialog) :
    Runnable {
    override fun run() {
        val window = dialog.dialog?.window
        val attributes = window?.attributes
        // A missing dialog or window ends in NullPointerException.
        if (attributes == null) {
            throw NullPointerException()
        }
        val activity = dialog.activity
        if (activity != null && !activity.isDestroyed) {
            // Zero means no style is set, so only then is it replaced.
            if (attributes.windowAnimations == 0) {
                attributes.windowAnimations = R.style.bottomSheet_animation
                window?.attributes = attributes
            }
        }
    }
}
