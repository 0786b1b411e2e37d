/*
 * Builds date groups from the fragment's dataList, then posts them to the UI thread in a
 * FootRecordUpdater, which puts them on the adapter. Grouping runs on whichever thread calls run;
 * only the adapter update is posted.
 */
package app.ui.callback

import com.rendalio.misu.entity.BrowserRecordEntity
import com.rendalio.misu.entity.SearchGoodEntity
import com.rendalio.misu.fragment.MyFootRecordFragment

class FootRecordGrouper(val fragment: MyFootRecordFragment) : Runnable {

    override fun run() {
        // group consecutive records that share a browse date
        val browserRecordEntities = arrayListOf<BrowserRecordEntity>()
        var browserRecordEntity = BrowserRecordEntity("")
        for (i in 0 until fragment.dataList.size) {
            val temp = fragment.dataList[i] as SearchGoodEntity
            // Dates A, A, B, A yield three groups: A with 2 items, B with 1, then A again with 1.
            if (temp.browse_date != browserRecordEntity.browserDate) {
                browserRecordEntity = BrowserRecordEntity(temp.browse_date)
                browserRecordEntities.add(browserRecordEntity)
            }
            browserRecordEntity.goodList.add(temp)
        }
        fragment.requireActivity().runOnUiThread(FootRecordUpdater(this, browserRecordEntities))
    }
}
