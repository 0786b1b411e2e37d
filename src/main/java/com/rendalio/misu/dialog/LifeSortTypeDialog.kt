/*
 * Shows a partial-shadow popup with a vertical list of child categories supplied by the caller. A
 * click on an item goes to a listener that holds this dialog and the adapter in a Ref holder. That
 * listener can reach the PriorityListener callback through the companion's getListener and can
 * close the popup through onItemSelected.
 */
package com.rendalio.misu.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SortTypeItemClickListener
import com.lxj.xpopup.impl.PartShadowPopupView
import com.rendalio.misu.R
import com.rendalio.misu.adapter.LifeSortTypeAdapter
import com.rendalio.misu.entity.LifeCategoriesEntity
import kotlin.jvm.internal.Ref

class LifeSortTypeDialog(context: Context, val list: MutableList<LifeCategoriesEntity.ChildCategory>, val listeners: PriorityListener) :
    PartShadowPopupView(context) {
    var categoriesView: RecyclerView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_life_categories
    }

    interface PriorityListener {
        /**
         * Implemented by the caller and passed in as listeners; the chosen type arrives as an Int.
         */
        fun onTypeSelected(type: Int)
    }

    override fun onCreate() {
        super.onCreate()
        categoriesView = findViewById(R.id.rvLifeCategories)
        categoriesView?.layoutManager = LinearLayoutManager(context)
        var adapter = LifeSortTypeAdapter()
        categoriesView?.adapter = adapter
        var list1 = ArrayList<String>()
        adapter.setList(list)
        // The adapter is wrapped in a Ref holder so the listener can reach the same adapter
        // instance that the list shows.
        adapter.setOnItemClickListener(SortTypeItemClickListener(this, Ref.ObjectRef<LifeSortTypeAdapter>().apply { element = adapter }))
    }

    /**
     * A chosen sort type closes the list.
     */
    fun onItemSelected() {
        dismiss()
    }

    companion object {
        // Gives the item click listener access to the callback
        fun getListener(dialog: LifeSortTypeDialog): PriorityListener = dialog.listeners
    }
}
