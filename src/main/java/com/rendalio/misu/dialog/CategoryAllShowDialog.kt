package com.rendalio.misu.dialog

import androidx.fragment.app.DialogFragment
import app.dialog.DialogAnimationSetter

/**
 * Dialog fragment for the full category list; once started it slides in from the bottom
 * (DialogAnimationSetter sets the window animation).
 */
class CategoryAllShowDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.post(DialogAnimationSetter(this))
    }
}
