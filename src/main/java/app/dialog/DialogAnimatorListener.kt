/*
 * Dismisses the rebate dialog once its jump animation finishes.
 */
package app.dialog

import android.animation.Animator

internal class DialogAnimatorListener constructor(private val dialog: RebateJumpDialog) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationEnd(animation: Animator?) {
        // After dismiss() cancels the animator, onAnimationEnd still fires, but isShowing is then
        // false, so no second dismiss happens.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}

}
