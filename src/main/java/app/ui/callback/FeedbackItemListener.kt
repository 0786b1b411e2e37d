/*
 * Opens XPopup dialogs for a tapped feedback history row, taking the row's data from the
 * fragment's adapter by position. Row taps and info-button taps show the same FeedbackInfoDIalog,
 * while the recall button shows QuickReCallDialog. Each dialog closes when the user touches
 * outside it.
 */
package app.ui.callback

import com.rendalio.misu.adapter.FeedbackHistoryAdapter
import com.rendalio.misu.dialog.FeedbackInfoDIalog
import com.rendalio.misu.dialog.QuickReCallDialog
import com.rendalio.misu.fragment.FeedbackHistoryFragment

import com.lxj.xpopup.XPopup

/**
 * Each position must index into the adapter's data list, or the call throws.
 */
class FeedbackItemListener(private val fragment: FeedbackHistoryFragment) : FeedbackHistoryAdapter.FeedbackActionListener {
    /**
     * Shows the same dialog as onInfoClick; the result of asCustom is cast back to
     * FeedbackInfoDIalog before show is called.
     */
    override fun onRowClick(position: Int) {
        (XPopup
            .Builder(fragment.requireContext())
            .dismissOnTouchOutside(true)
            .asCustom(
                FeedbackInfoDIalog(
                    fragment
                        .feedbackHistoryAdapter.data[position],
                    fragment.requireActivity(),
                    "0"
                )
            ) as FeedbackInfoDIalog)
            .show()
    }

    /**
     * Uses requireContext and requireActivity, so it throws if the fragment is no longer attached.
     */
    override fun onInfoClick(position: Int) {
        (XPopup
            .Builder(fragment.requireContext())
            .dismissOnTouchOutside(true)
            .asCustom(
                FeedbackInfoDIalog(
                    fragment
                        .feedbackHistoryAdapter.data[position],
                    fragment.requireActivity(),
                    "0"
                )
            ) as FeedbackInfoDIalog)
            .show()
    }

    /**
     * The recall dialog passes "1" and also sets autoOpenSoftInput(true), which the info dialogs do not.
     */
    override fun onReCallClick(position: Int) {
        (XPopup
            .Builder(fragment.requireContext())
            .dismissOnTouchOutside(true)
            .autoOpenSoftInput(true)
            .asCustom(
                QuickReCallDialog(
                    fragment
                        .feedbackHistoryAdapter.data[position],
                    fragment.requireActivity(),
                    "1"
                )
            ) as QuickReCallDialog)
            .show()
    }
}
