/*
 * Shows free-order goods under a tab layout. The list is fetched again on every onResume and the
 * result goes to FreeOrderListObserver. The adapter is kept in goodAdapter. Companion helpers
 * expose that adapter and the tab highlighting to outside code through an explicit activity
 * reference. Tab highlighting swaps a background drawable; it does not change text size.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.entity.SignInfo
import com.rendalio.misu.fragmentAdapter.FreeOrderGoodFragmentAdapter
import app.net.ApiClient
import app.ui.listener.FreeOrderListBackListener
import app.ui.listener.FreeOrderListObserver
import app.ui.listener.FreeOrderRuleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_free_order_list.*

class FreeOrderListActivity : BaseActivity() {

    // Null until setGoodAdapter stores one; read back through getGoodAdapter.
    var goodAdapter: FreeOrderGoodFragmentAdapter? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_free_order_list
    }

    override fun initView() {
        hideHeader(true)
        tvRule.setOnClickListener(FreeOrderRuleClickListener(this@FreeOrderListActivity))
        ivReturn.setOnClickListener(FreeOrderListBackListener(this@FreeOrderListActivity))

    }

    // Refetching here reloads the list on first display and again whenever the user returns to
    // this screen.
    override fun onResume() {
        super.onResume()
        requestData()
    }

    override fun requestData() {
        // Sent with a default-constructed SignInfo; no fields are set here.
        val data = SignInfo()
        ApiClient.getInstance().getApiService().freeOrderList(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FreeOrderListObserver(this@FreeOrderListActivity,this))
    }

    fun updateTabSelectTextSize(position: Int, size: Int) {
        setTabSelectTextSize(position, size)
    }

    // Walks tabs 0 until size, gives the selected tab's llTabBg the card drawable and clears it on
    // the others. For example, position 1 and size 3 highlight tab 1 and clear tabs 0 and 2. Tabs
    // at or past size are left alone. A missing tab, custom view or llTabBg is skipped by the null
    // checks.
    private fun setTabSelectTextSize(position: Int, size: Int) {
        for (i in 0 until size) {
            val tabAt = tlFreeOrder.getTabAt(i)
            tabAt?.let {
                val selectLlBg = it.customView?.findViewById<LinearLayout>(R.id.llTabBg)
                if (i == position) {
                    selectLlBg?.background = resources.getDrawable(R.drawable.card_ffffff_50dp)
                } else {
                    selectLlBg?.background = null
                }
            }

        }
    }


    // These helpers take the activity as a parameter, so callers can reach its adapter and tab
    // state through a plain reference.
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FreeOrderListActivity::class.java))
        }

        fun getGoodAdapter(activity: FreeOrderListActivity) = activity.goodAdapter

        fun setGoodAdapter(activity: FreeOrderListActivity, adapter: FreeOrderGoodFragmentAdapter?) {
            activity.goodAdapter = adapter
        }

        fun updateTabSelectTextSize(activity: FreeOrderListActivity, position: Int, size: Int) {
            activity.updateTabSelectTextSize(position, size)
        }
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }
}
