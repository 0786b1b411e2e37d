package app.ui.callback

import com.rendalio.misu.adapter.FeedbackHistoryAdapter
import com.rendalio.misu.dialog.FeedbackInfoDIalog
import com.rendalio.misu.dialog.QuickReCallDialog
import com.rendalio.misu.fragment.FeedbackHistoryFragment

import f.q.b.d_2

/**
 * Each position must index into the adapter's e() list, or the call throws.
 */
class FeedbackItemListener(private val fragment: FeedbackHistoryFragment) : FeedbackHistoryAdapter.FeedbackActionListener {
    /**
     * A tap and a touch open the same info dialog for the item, passing "0".
     */
    override fun onInfoClick(position: Int) {
        (d_2
            .a_2(fragment.requireContext())
            .k(true)
            .a(
                FeedbackInfoDIalog(
                    fragment
                        .feedbackHistoryAdapter.e()[position],
                    fragment.requireActivity(),
                    "0"
                )
            ) as FeedbackInfoDIalog)
            .w()
    }

    override fun onInfoTouch(position: Int) {
        (d_2
            .a_2(fragment.requireContext())
            .k(true)
            .a(
                FeedbackInfoDIalog(
                    fragment
                        .feedbackHistoryAdapter.e()[position],
                    fragment.requireActivity(),
                    "0"
                )
            ) as FeedbackInfoDIalog)
            .w()
    }

    /**
     * The recall dialog passes "1" and also sets b(true), which the info dialogs do not.
     */
    override fun onReCallClick(position: Int) {
        (d_2
            .a_2(fragment.requireContext())
            .k(true)
            .b(true)
            .a(
                QuickReCallDialog(
                    fragment
                        .feedbackHistoryAdapter.e()[position],
                    fragment.requireActivity(),
                    "1"
                )
            ) as QuickReCallDialog)
            .w()
    }
}
