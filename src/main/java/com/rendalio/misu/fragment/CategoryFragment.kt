/*
 * Shows the category list passed in the fragment arguments as a vertical RecyclerView. The list is
 * read in getArgumentsData, which BaseFragment calls before initView, so the adapter is built with
 * the data already set. requestData is not overridden, so resuming fetches nothing.
 */
package com.rendalio.misu.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.R
import com.rendalio.misu.adapter.CategoryListAdapter
import com.rendalio.misu.entity.CategoryEntity

class CategoryFragment: BaseFragment() {
    private var categoryList:List<CategoryEntity> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_category
    }

    override fun initView(view: View?) {
        val rvCategory: RecyclerView? = view?.findViewById(R.id.rvCategory)
        rvCategory?.layoutManager = LinearLayoutManager(requireContext())

        val adapter = CategoryListAdapter()
        adapter.setList(categoryList)
        rvCategory?.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // !! throws if the divider drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_recyclerview_20_transparent)!!
        dividerItemDecoration.setDrawable(drawable)

        rvCategory?.addItemDecoration(dividerItemDecoration)
    }

    override fun getArgumentsData() {
        super.getArgumentsData()
        // A missing Bundle or a missing "category" key both give an empty list instead of null.
        categoryList = arguments?.getParcelableArrayList<CategoryEntity>("category") ?: ArrayList()
    }
}
