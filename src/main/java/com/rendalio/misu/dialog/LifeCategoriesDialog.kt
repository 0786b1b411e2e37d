/*
 * Drops down a partial-shadow popup with a three-column grid of life categories. A synthetic
 * "全部分类" entry with id -1 is placed before the given categories. Item clicks go to
 * LifeCategoryItemClickListener, which gets the dialog and the adapter. The caller's
 * PriorityListener is private, and the companion getListeners is the way to reach it from outside.
 */
package com.rendalio.misu.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.rendalio.misu.R
import com.rendalio.misu.adapter.LifeCategoriesAdapter
import com.rendalio.misu.entity.LifeCategoriesEntity
import app.dialog.LifeCategoryItemClickListener
import kotlin.jvm.internal.Ref

class LifeCategoriesDialog(context: Context, list: MutableList<LifeCategoriesEntity.ChildCategory>, private val listeners: PriorityListener) : PartShadowPopupView(context) {

    /**
     * This is the caller's list object itself, not a copy, and it is only read when onCreate
     * builds the grid.
     */
    private var alist = list
    private var rvLifeCategories: RecyclerView? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_life_categories

    override fun onCreate() {
        super.onCreate()
        rvLifeCategories = findViewById(R.id.rvLifeCategories);

        rvLifeCategories?.layoutManager = GridLayoutManager(context, 3)
        val adapter = LifeCategoriesAdapter()
        rvLifeCategories?.adapter = adapter
        // 添加全部分类
        val tempList = mutableListOf<LifeCategoriesEntity.ChildCategory>()
        // Adapter positions shift by one: for two categories the grid has three items, position 0
        // is the id -1 entry, and position 2 is alist[1].
        tempList.add(LifeCategoriesEntity.ChildCategory(-1, "全部分类"))
        tempList.addAll(alist)
        adapter.setList(tempList)

        adapter.setOnItemClickListener(LifeCategoryItemClickListener(this, Ref.ObjectRef<LifeCategoriesAdapter>().apply { element = adapter }))
    }

    fun dismissDialog() {
        dismiss()
    }

    /**
     * Callback for a chosen category, identified only by an Int position.
     */
    interface PriorityListener {
        fun onCategorySelected(position: Int)
    }

    companion object {
        // Gives the item click listener access to the callback
        fun getListeners(dialog: LifeCategoriesDialog): PriorityListener = dialog.listeners
    }
}
