/*
 * Shows browsing history as one row per date, each row holding a three-column grid of that date's
 * goods in its own MyFootRecordDetailAdapter. Three flags decide on every bind whether a row's
 * inner grid is built fresh or only updated. changeDeleteMode sets deleteMode and dataChanged and
 * rebinds all rows. setAfterDataChange arms building for rows that still lack an inner adapter,
 * and resumeNormalMode disarms it. The delete callback given to the constructor is handed to every
 * inner adapter this class creates.
 */
package com.rendalio.misu.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.BrowserRecordEntity

class MyFootRecordAdapter(private val chooseToDelte: MyFootRecordDetailAdapter.ChooseToDelte) :
        BaseQuickAdapter<BrowserRecordEntity, BaseViewHolder>(R.layout.item_my_foot_record) {

    var deleteMode = false
    /**
     * Set by changeDeleteMode and never cleared in this class, so once delete mode has been
     * toggled, every later bind only updates existing inner adapters.
     */
    var dataChanged = false
    /**
     * While true, binds also build an inner adapter for a row that has none yet.
     */
    var afterDataChange = false

    fun resumeNormalMode() {
        afterDataChange = false
    }

    fun setAfterDataChange() {
        afterDataChange = true
        // Also turns delete mode off, so the next binds push normal mode into each existing inner
        // grid.
        deleteMode = false
    }

    fun changeDeleteMode(isDeleteMode: Boolean) {
        this.deleteMode = isDeleteMode
        this.dataChanged = true
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, entity: BrowserRecordEntity) {
        helper.setText(R.id.tvBrowserDate,entity.browserDate)
        val rvBrowserRecord = helper.getView<RecyclerView>(R.id.rvBrowserRecord)
        // The inner list is only built on first bind; later binds just pass on the mode or refresh its data
        if(!dataChanged && !afterDataChange){
            setSubAdapter(helper,entity)
        }else{
            (rvBrowserRecord.adapter as MyFootRecordDetailAdapter?)?.changeDeleteMode(deleteMode)
            (rvBrowserRecord.adapter as MyFootRecordDetailAdapter?)?.setList(entity.goodList)
            // When dataChanged is true and afterDataChange is false, a row whose RecyclerView has
            // no adapter gets none here.
            if(afterDataChange){
                if (rvBrowserRecord.adapter == null) {
                    setSubAdapter(helper,entity)
                }
            }
        }
    }

    private fun setSubAdapter(helper: BaseViewHolder, entity: BrowserRecordEntity) {
        val rvBrowserRecord = helper.getView<RecyclerView>(R.id.rvBrowserRecord)
        rvBrowserRecord.layoutManager = GridLayoutManager(context, 3)
        val dividerItemDecoration = DividerItemDecoration(context,DividerItemDecoration.HORIZONTAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_recyclerview_normal_transparent)!!)
        // These guards keep a recycled view at two decorations: on a fresh view the count goes
        // from 0 to 1 to 2, and on a rebind with both present, neither is added again.
        if (rvBrowserRecord.itemDecorationCount == 0) rvBrowserRecord.addItemDecoration(dividerItemDecoration)
        val dividerItemDecoration2 = DividerItemDecoration(context,DividerItemDecoration.VERTICAL)
        dividerItemDecoration2.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_recyclerview_normal_transparent)!!)
        if (rvBrowserRecord.itemDecorationCount < 2) rvBrowserRecord.addItemDecoration(dividerItemDecoration2)
        // Each call makes a new inner adapter that replaces whatever the view held before.
        val adapter = MyFootRecordDetailAdapter(chooseToDelte)
        adapter.setList(entity.goodList)
        rvBrowserRecord.adapter = adapter
    }
}
