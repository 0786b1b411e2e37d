/*
 * Shows all categories in a bottom popup sized to ninety percent of the app screen height. A
 * vertical list of first-level categories sits beside a ViewPager2 of CategoryFragment pages, and
 * both are built from categoryList. The views are looked up and wired in onCreate, so the
 * viewPager getter returns null before then. When the show finishes, doAfterShow runs
 * closeLoadding, and handleClick lets outside listeners dismiss the popup.
 */
package com.rendalio.misu.dialog

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dialog.CategoryItemClickListener
import app.dialog.DialogClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.rendalio.misu.R
import com.rendalio.misu.adapter.CategoryFirstAdapter
import com.rendalio.misu.entity.CategoryEntity
import com.rendalio.misu.fragment.CategoryFragment
import com.rendalio.misu.fragmentAdapter.CategoryFragment2Adapter
import com.blankj.utilcode.util.ScreenUtils

class CategoryShowDialog(private val context: FragmentActivity, private val categroyFrgamentList: MutableList<CategoryFragment>, private val categoryList: MutableList<CategoryEntity>, private val closeLoadding: Runnable) : BottomPopupView(context) {

    private var vpCategory: ViewPager2? = null
    private var rvCategoryFirst : RecyclerView? = null

    /**
     * Read-only view of the pager for code holding the dialog. It stays null until onCreate finds
     * R.id.vpCategory.
     */
    val viewPager: ViewPager2?
        get() = vpCategory

    override fun getImplLayoutId(): Int = R.layout.dialog_show_all_category

    override fun getPopupHeight(): Int {
        // Ninety percent of ScreenUtils.getAppScreenHeight(), multiplied before dividing so integer division loses little;
        // 2000 gives 1800.
        return ScreenUtils.getAppScreenHeight() * 9/10
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // closeLoadding runs only after the popup has finished showing, so whatever it closes
        // stays up while the popup appears.
        closeLoadding.run()
    }

    override fun onCreate() {
        super.onCreate()
        vpCategory = rootView?.findViewById(R.id.vpCategory)
        // Every later use of these views goes through ?., so a null rootView or a missing id skips
        // that wiring rather than throwing.
        rvCategoryFirst  = rootView?.findViewById(R.id.rvCategoryFirst)

        // 一级分类列表
        rvCategoryFirst?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val categoryFirstAdapter = CategoryFirstAdapter()
        // The same categoryList is also handed to CategoryFragment2Adapter below, so the list and
        // the pager are built from the same entries.
        categoryFirstAdapter.setList(categoryList)
        rvCategoryFirst?.adapter = categoryFirstAdapter
        //设置监听
        categoryFirstAdapter.setOnItemClickListener(CategoryItemClickListener(this, categoryFirstAdapter))

        // 关闭按钮
        val ivClose = rootView?.findViewById<ImageView>(R.id.ivClose)
        ivClose?.setOnClickListener(DialogClickListener(this))

        //分类滑动处理
        val categoryFragment2Adapter = CategoryFragment2Adapter(context, categroyFrgamentList, categoryList)
        vpCategory?.adapter = categoryFragment2Adapter
        // With swiping turned off, the page changes only when code sets the ViewPager2 current
        // item.
        vpCategory?.isUserInputEnabled = false
    }

    /**
     * The close button dismisses the popup.
     */
    fun handleClick() {
        dismiss()
    }
}
