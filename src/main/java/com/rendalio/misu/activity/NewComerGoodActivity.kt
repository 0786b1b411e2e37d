/*
 * Shows a paged two-column grid of newcomer goods under a header image, with a title bar that
 * fades in as the list scrolls. `launch` puts a `BtnBean` in the intent, and `getIntentData` reads
 * it into `headerBtn`, which supplies the header image and the background colour. `initView` wraps
 * the goods adapter in a header wrapper and attaches the click, load-more and scroll listeners.
 * `requestData` fetches the page given by `startPage` and passes the response to
 * `NewComerRequestObserver`. EventBus registration in `initView` is paired with unregistration in
 * `onDestroy`, and a login event sends non-newcomers back to the main screen.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.adapter.NewComerGoodAdapter
import com.rendalio.misu.entity.BtnBean
import com.rendalio.misu.entity.RequestPageSize
import com.rendalio.misu.entity.SearchGoodEntity
import app.event.LoginSession
import com.rendalio.misu.fragment.JingXuanFragment
import app.ui.paging.PageLoadMore
import app.net.ApiClient
import app.util.AnalyticsTracker
import app.util.ImageLoader2
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener
import app.ui.listener.NewComerCloseClickListener
import app.ui.listener.NewComerItemClick
import app.ui.listener.NewComerLoadMoreFactory
import app.ui.listener.NewComerRefreshListener
import app.ui.listener.NewComerRequestObserver
import app.ui.listener.NewComerRuleClickListener
import app.ui.listener.NewComerRuleLinkClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper

import com.yanyusong.y_divideritemdecoration.Y_Divider

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewComerGoodActivity : BaseActivity(), PageLoadMore<SearchGoodEntity, RecyclerView.ViewHolder, HeaderAndFooterWrapper<SearchGoodEntity>> {
    /**
     * Stays null when the "type" extra is absent. The header image URL is then null, and
     * `getActivity_background` falls back to the colour resource.
     */
    var headerBtn: BtnBean? = null

    /**
     * This same list instance is passed to `NewComerGoodAdapter` in `initView`, so the adapter
     * reads whatever is stored here.
     */
    val goodList: MutableList<SearchGoodEntity> = mutableListOf()
    lateinit var searchGoodAdapter: NewComerGoodAdapter
    /**
     * Holds one header view, so adapter position 0 is the header and goods start at position 1.
     * `NewComerDividerDecoration` relies on that offset.
     */
    lateinit var headerAndFooterWrapper: HeaderAndFooterWrapper<SearchGoodEntity>


    /**
     * Built by the factory on first access, which is the `addOnScrollListener` call in `initView`.
     */
    private val preLoadRecyclerOnScrollListener: PreLoadRecyclerOnScrollListener by lazy(NewComerLoadMoreFactory(this))

    override fun getContentLayoutId(): Int {
        return R.layout.activity_new_comer_good
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this).init()
    }

    /**
     * The request runs on the IO scheduler and is observed on the main thread, so the observer can
     * update views directly. The activity is passed to the observer in both argument slots.
     */
    override fun requestData() {
        super.requestData()
        //商品列表
        ApiClient.getInstance()
                .apiService
                .getNewComerGoods(RequestPageSize(startPage))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(NewComerRequestObserver(this, this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hasLogin(eventLogin: LoginSession) {
        val entity = eventLogin.entity
        if (entity != null) {
            if (entity.user?.is_newcomer == 0) {
                // Uses the server's tip text when present, otherwise the built-in fallback text.
                val tip = entity.user?.not_newcomer_tip ?: "该商品仅限新用户专享…"
                com.blankj.utilcode.util.ToastUtils.showShort(tip)
                MainActivity.startActivityWithIndex(this, 0)
            }
        }
    }


    companion object {

        /**
         * Starts the activity from the fragment rather than from `MainActivity`, so the result
         * returns to that fragment under `JingXuanFragment.REQUEST_CODE`.
         */
        fun launch(context: MainActivity, bean: BtnBean?) {
            val intent = Intent(context, NewComerGoodActivity::class.java)
            intent.putExtra("type", bean)
            context.jingXuanFragment.startActivityForResult(intent, JingXuanFragment.REQUEST_CODE)
        }
    }

    override fun initView() {
        AnalyticsTracker.trackNewCommerGood()
        // Paired with `unregister` in `onDestroy`. Registering the same subscriber twice makes
        // EventBus throw, so `initView` must run only once per instance.
        EventBus.getDefault().register(this)
        hideHeader(true)
        setHeaderTitle("新人超返")
        ImmersionBar.setStatusBarView(this, findViewById(R.id.statusBarView))
        findViewById<ImageView>(R.id.ivHeaderLeftTJ)?.setOnClickListener(NewComerCloseClickListener(this))
        findViewById<RecyclerView>(R.id.rvContent)?.layoutManager = GridLayoutManager(this, 2)

        searchGoodAdapter = NewComerGoodAdapter(this, goodList)
        headerAndFooterWrapper = HeaderAndFooterWrapper(searchGoodAdapter)

        findViewById<RecyclerView>(R.id.rvContent)?.adapter = headerAndFooterWrapper
        // Inflated with a null parent, so layout parameters from the root of `header_new_comer`
        // are not applied.
        val header = layoutInflater.inflate(R.layout.header_new_comer, null)
        (ImageLoader2.loadCircleImage(this, headerBtn?.ext?.main_img, header.findViewById(R.id.ivNewComerHeader)))
        val tv = header.findViewById<View>(R.id.tvBtnNewComerRule) as TextView
        tv.visibility = View.VISIBLE
        header.findViewById<TextView>(R.id.tvBtnNewComerRule).setOnClickListener(NewComerRuleClickListener(this))
        findViewById<TextView>(R.id.tvHeaderRightTJ).apply {
            visibility = View.VISIBLE
            setOnClickListener(NewComerRuleLinkClickListener(this@NewComerGoodActivity))

        }
        headerAndFooterWrapper.addHeaderView(header)
        findViewById<RecyclerView>(R.id.rvContent)?.addItemDecoration(NewComerDividerDecoration(this))
        searchGoodAdapter.setOnItemClickListener(NewComerItemClick(this))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnLoadMoreListener(NewComerRefreshListener(this))
        findViewById<RecyclerView>(R.id.rvContent)?.addOnScrollListener(preLoadRecyclerOnScrollListener)

        // Fades the title, right button and status bar view in as the header scrolls away. While
        // the header is the first visible item, alpha is 1 - ||top| - height| / height. For a
        // 300px header: top 0 gives 0 (hidden), top -150 gives 0.5, and top -300 gives 1. Once any
        // later item is first, everything is fully opaque.
        findViewById<RecyclerView>(R.id.rvContent).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = findViewById<RecyclerView>(R.id.rvContent).getLayoutManager()
                val firstVisibleItemPosition: Int
                // Both `LinearLayoutManager` branches give the same first position because
                // `GridLayoutManager` extends `LinearLayoutManager`. Any other manager counts as
                // position 0.
                firstVisibleItemPosition = if (layoutManager is GridLayoutManager) {
                    (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                } else if (layoutManager is LinearLayoutManager) {
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else {
                    0
                }
                if (firstVisibleItemPosition == 0) {
                    val itemView = layoutManager?.findViewByPosition(firstVisibleItemPosition)
                    val itemHeight = itemView?.height ?: 0
                    val alpha = 1 - Math.abs(Math.abs(itemView?.top ?: 0) - itemHeight).toFloat() / itemHeight
                    findViewById<TextView>(R.id.tvHeaderTitleTJ).alpha = alpha
                    findViewById<TextView>(R.id.tvHeaderRightTJ).alpha = alpha
                    findViewById<View>(R.id.statusBarView).alpha = alpha
                    findViewById<ImageView>(R.id.ivHeaderLeftTJ).setImageResource(R.drawable.ic_return_back)
                } else {
                    findViewById<TextView>(R.id.tvHeaderTitleTJ).alpha = 1f
                    findViewById<TextView>(R.id.tvHeaderRightTJ).alpha = 1f
                    findViewById<View>(R.id.statusBarView).alpha = 1f
                    findViewById<ImageView>(R.id.ivHeaderLeftTJ).setImageResource(R.drawable.ic_return_back)
                }
            }
        })

    }

    /**
     * Adds only transparent spacing around grid cells. Position 0, the header, gets a 10f bottom
     * line only. Goods at odd positions sit in the left column, because the header shifts
     * everything by one, and get 10f left and 5f right. Even positions are the right column and
     * get 5f left and 10f right. The middle gutter therefore adds up to 10f, matching the outer
     * edges.
     */
    private class NewComerDividerDecoration(val context: Context) : Y_DividerItemDecoration(context) {

        override fun getDivider(itemPosition: Int): Y_Divider {
            var divider: Y_Divider
            if (itemPosition == 0) {
                divider = com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
                        .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10f, 0f, 0f)
                        .create()
            } else {
                if (itemPosition % 2 == 1) {
                    divider = com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
                            .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10f, 0f, 0f)
                            .setLeftSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10f, 0f, 0f)
                            .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 5f, 0f, 0f)
                            .create()
                } else {
                    divider = com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
                            .setBottomSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10f, 0f, 0f)
                            .setLeftSideLine(true, ContextCompat.getColor(context, R.color.transparent), 5f, 0f, 0f)
                            .setRightSideLine(true, ContextCompat.getColor(context, R.color.transparent), 10f, 0f, 0f)
                            .create()

                }

            }
            return divider
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null or malformed `bg_color` makes `Color.parseColor` throw, for example when `headerBtn`
     * is null. The exception is logged and the colour resource is used instead.
     */
    override fun getActivity_background(): Int {
        try {
            return Color.parseColor(headerBtn?.ext?.bg_color)
        } catch (e: Exception) {
            com.orhanobut.logger.Logger.e(e.toString())
            return ContextCompat.getColor(this, R.color.color_new_comer_bg)
        }
    }

    override fun getIntentData() {
        super.getIntentData()
        // Reads the parcelable that `launch` stored under the same "type" key.
        headerBtn = intent.getParcelableExtra<BtnBean>("type")
    }
}
