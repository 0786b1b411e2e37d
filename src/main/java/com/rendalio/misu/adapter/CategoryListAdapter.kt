package com.rendalio.misu.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.goods.ui.CategoryItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.CategoryEntity

/**
 * Second-level categories of one category page (CategoryFragment): each row is the category's
 * title above a grid of its children; a tapped child opens a search for it
 * (CategoryItemClickListener).
 */
class CategoryListAdapter : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_my_foot_record) {

    override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
        holder.setText(R.id.tvBrowserDate, item.title)
        val rvChildren = holder.getView<RecyclerView>(R.id.rvBrowserRecord)
        rvChildren.layoutManager = GridLayoutManager(context, 3)
        val childAdapter = CategoryChildAdapter()
        rvChildren.adapter = childAdapter
        childAdapter.setList(item.all_children)
        childAdapter.setOnItemClickListener(CategoryItemClickListener(this, item))
    }
}
