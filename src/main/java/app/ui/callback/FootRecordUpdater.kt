package app.ui.callback

import com.rendalio.misu.entity.BrowserRecordEntity

class FootRecordUpdater(
    val owner: FootRecordGrouper,
    val records: List<BrowserRecordEntity>
) : Runnable {

    /**
     * Runs through runOnUiThread. If the grouping is empty, setList is still called before the empty
     * view is shown.
     */
    override fun run() {
        owner.fragment.adapter.setList(records)
        if (records.size == 0) {
            owner.fragment.showEmptyView()
        }
    }
}
