/*
 * Shows a paged list of recommended goods for one platform type (1 to 4, as the searchType comment
 * gives), inside a refresh layout with a header view on top. The type comes in through the launch
 * intent, with an optional BtnBean whose bg_color tints the page. initView picks the toolbar,
 * status bar style, list layout and item layout from that type, and wraps the adapter so the
 * header sits above the goods. requestData fetches a page for the type and startPage off the main
 * thread and passes the result to PlatformRecommendCallback; scroll listeners handle preloading
 * and, for types 1 and 2, fading the toolbar in.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.adapter.SearchGoodAdapter
import com.rendalio.misu.entity.BtnBean
import com.rendalio.misu.entity.RequestPlatformRecommond
import com.rendalio.misu.entity.SearchGoodEntity
import app.ui.paging.PageLoadMore
import app.net.ApiClient
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener
import app.ui.listener.PlatformRecommendCallback
import app.ui.listener.PreLoadScrollProvider
import app.ui.listener.RecommendBackListener
import app.ui.listener.RecommendCloseListener
import app.ui.listener.RecommendItemClickListener
import app.ui.listener.RecommendRefreshListener
import app.ui.listener.RecommendRuleLinkListener
import app.ui.listener.RecommendRuleListener
import app.ui.listener.SearchClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder
import io.reactivex.schedulers.Schedulers

class PlatfromRecommodActivity : BaseActivity(), PageLoadMore<SearchGoodEntity, RecyclerView.ViewHolder, HeaderAndFooterWrapper<SearchGoodEntity>> {

    companion object {
        /**
         * 打开推荐商品页面
         * @param btnBean 按钮信息，其中的背景色用作页面背景
         * @param searchType 1=淘宝 2=京东 3=拼多多 4=唯品会
         */
        fun start(context: Context, searchType: Int, btnBean: BtnBean) {
            // "searchType" and "btn" are the keys getIntentData reads back; renaming one side
            // alone loses the value.
            val intent = Intent(context, PlatfromRecommodActivity::class.java)
            intent.putExtra("searchType", searchType)
            intent.putExtra("btn", btnBean)
            context.startActivity(intent)
        }

        /**
         * 打开推荐商品页面
         * @param searchType 1=淘宝 2=京东 3=拼多多 4=唯品会
         */
        fun start(context: Context, searchType: Int) {
            // No "btn" extra is sent, so btnBean stays null and the page background falls back to
            // white.
            val intent = Intent(context, PlatfromRecommodActivity::class.java)
            intent.putExtra("searchType", searchType)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initView; it is the adapter actually attached to the RecyclerView, with the header
     * view in front of goodAdapter's rows.
     */
    var headerAndFooterWrapper: HeaderAndFooterWrapper<SearchGoodEntity>? = null
    var goodAdapter: SearchGoodAdapter? = null
    private var btnBean: BtnBean? = null
    /**
     * Built on first access, which is when initView adds it to the RecyclerView for every search
     * type.
     */
    private val preLoadRecyclerOnScrollListener: PreLoadRecyclerOnScrollListener by lazy(
        PreLoadScrollProvider(this)
    )

    /**
     * A missing btnBean, ext or bg_color, or a string Color.parseColor cannot read, throws inside
     * the try and gives white instead.
     */
    override fun getActivity_background(): Int {
        return try {
            Color.parseColor(btnBean?.ext?.bg_color)
        } catch (e: Exception) {
            ContextCompat.getColor(this, R.color.white)
        }
    }

    override fun reSetStatusBarColor() {}
    override fun getContentLayoutId(): Int {
        return R.layout.activity_tao_bao_jing_dong
    }

    override fun getIntentData() {
        // A missing extra gives 0, which matches no branch of the when in initView, so no title or
        // activity image is set and the single-column list is used.
        searchType = intent.getIntExtra("searchType", 0)
        btnBean = intent.getParcelableExtra<BtnBean>("btn")
    }

    /**
     * The list the adapter is built on in initView.
     */
    val goodEntitys = mutableListOf<SearchGoodEntity>()

    /**
     * Starts at 1 but is replaced in getIntentData; initView and requestData both read it, so they
     * depend on getIntentData having run first.
     */
    private var searchType = 1 //1=淘宝 2=京东 3=拼多多 4=唯品会
    override fun requestData() {
        super.requestData()
        // The request runs on the IO scheduler and the callback gets its result on the main
        // thread, so it can touch views.
        ApiClient.getInstance().getApiService()
            .getMaterial(
                RequestPlatformRecommond(
                    searchType,
                    startPage
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PlatformRecommendCallback(this, this))
    }

    override fun initView() {
        hideHeader(true)
        //淘宝头布局
        val headerView = layoutInflater.inflate(R.layout.header_tao_bao_jing_dong, null)
        //淘宝头布局LayoutParams
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //layoutParams
        headerView.layoutParams = params
        // Types 1 and 2 put their title on the TJ toolbar and types 3 and 4 on the PW toolbar,
        // matching which toolbar is shown further down.
        when (searchType) {
            1 -> {
                findViewById<TextView>(R.id.tvHeaderTitleTJ).setText("淘宝省钱")
                headerView.findViewById<ImageView>(R.id.ivActivity)
                    .setImageResource(R.drawable.ic_tao_bao_activity)
            }
            2 -> {
                findViewById<TextView>(R.id.tvHeaderTitleTJ).setText("京东省钱")
                headerView.findViewById<ImageView>(R.id.ivActivity)
                    .setImageResource(R.drawable.ic_jd_activie)
            }
            3 -> {
                findViewById<TextView>(R.id.tvHeaderTitlePW).setText("拼多多省钱")
                headerView.findViewById<ImageView>(R.id.ivActivity)
                    .setImageResource(R.drawable.ic_pin_duo_duo_activie)
            }
            4 -> {
                findViewById<TextView>(R.id.tvHeaderTitlePW).setText("唯品会省钱")
                headerView.findViewById<ImageView>(R.id.ivActivity)
                    .setImageResource(R.drawable.ic_wei_pin_hui_activie)
            }
        }
        // Each toolbar's buttons are wired whether or not that toolbar is visible; only one
        // toolbar is shown per type.
        headerView.findViewById<TextView>(R.id.tvSearchBar)
            .setOnClickListener(SearchClickListener(this))
        findViewById<ImageView>(R.id.ivHeaderLeftPW).setOnClickListener(
            RecommendBackListener(this)
        )
        findViewById<ImageView>(R.id.ivHeaderLeftTJ).setOnClickListener(
            RecommendCloseListener(this)
        )
        findViewById<TextView>(R.id.tvHeaderRightPW).setOnClickListener(
            RecommendRuleListener(this)
        )
        findViewById<TextView>(R.id.tvHeaderRightTJ).setOnClickListener(
            RecommendRuleLinkListener(this)
        )
        // Types 3 and 4 swap to the PW toolbar, tint its back icon black and use a white status
        // bar with automatic dark icons and fitsSystemWindows.
        if (searchType == 3 || searchType == 4) {
            //拼多多 或 唯品会
            val llToolbarPW = findViewById<LinearLayout>(R.id.llToolbarTJ)
            llToolbarPW.visibility = View.GONE
            findViewById<View>(R.id.llToolbarPW).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivHeaderLeftPW).setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true)
                .fitsSystemWindows(true).init()
        } else {
            //淘宝/京东
            ImmersionBar.with(this).init()
            ImmersionBar.setStatusBarView(
                this,
                findViewById(R.id.statusBarView)
            ) //设置沉到状态栏的高度
        }

        // Types 1 and 3 get a two-column grid with the good1 item layout and the spacing
        // decoration; types 2 and 4 get a single-column list.
        if (searchType == 1 || searchType == 3) {
            goodAdapter =
                SearchGoodAdapter(
                    this,
                    goodEntitys,
                    R.layout.item_platform_recommed_good1
                )
            findViewById<RecyclerView>(R.id.rvTaoBaoJingDong)
                .layoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.rvTaoBaoJingDong)
                .addItemDecoration(DividerItemDecoration(this))
        } else {
            goodAdapter =
                SearchGoodAdapter(
                    this,
                    goodEntitys,
                    R.layout.item_platform_recommed_good
                )
            findViewById<RecyclerView>(R.id.rvTaoBaoJingDong)
                .layoutManager = LinearLayoutManager(this)
        }
        goodAdapter?.setOnItemClickListener(RecommendItemClickListener(this))
        // The header is added to the wrapper, not to goodAdapter, so wrapper positions are one
        // ahead of positions in goodEntitys.
        headerAndFooterWrapper = HeaderAndFooterWrapper(goodAdapter)
        headerAndFooterWrapper?.addHeaderView(headerView)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(
            RecommendRefreshListener(this)
        )
        findViewById<RecyclerView>(R.id.rvTaoBaoJingDong)
            .adapter = headerAndFooterWrapper
        // Only types 1 and 2 fade the TJ toolbar, since types 3 and 4 hide it.
        if (searchType == 1 || searchType == 2) {
            findViewById<RecyclerView>(R.id.rvTaoBaoJingDong)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                        val rvTaoBaoJingDong = findViewById<RecyclerView>(R.id.rvTaoBaoJingDong)
                        //rv布局管理器
                        val layoutManager = rvTaoBaoJingDong.layoutManager
                        //当前第一个可见item的位置
                        var firstPos: Int? = 0;

                        // GridLayoutManager extends LinearLayoutManager, so both branches make the
                        // same call; firstPos stays 0 only if there is no layout manager.
                        if (layoutManager is GridLayoutManager) {
                            firstPos =
                                layoutManager.findFirstVisibleItemPosition();
                        } else if (layoutManager is LinearLayoutManager) {
                            firstPos =
                                layoutManager.findFirstVisibleItemPosition();
                        }
                        // Position 0 is the header view. Its top and height set the alpha: with
                        // height 400 and top -100, |100 - 400| = 300, 300 / 400 = 0.75, alpha
                        // 0.25. At top 0 alpha is 0, and at top -400 it reaches 1, so the toolbar
                        // fades in as the header scrolls away.
                        if (firstPos == 0) {
                            val firstVisiableChildView =
                                layoutManager?.findViewByPosition(firstPos ?: 0);
                            //RV中第一个item的高度
                            val itemHeight = firstVisiableChildView?.height ?: 0;
                            //渐变透明度变化
                            val alpha: Float =
                                1 - Math.abs(Math.abs(firstVisiableChildView?.top ?: 0) - itemHeight)
                                    .toFloat() / itemHeight;

                            findViewById<TextView>(R.id.tvHeaderTitleTJ).setAlpha(alpha);
                            findViewById<TextView>(R.id.tvHeaderRightTJ).setAlpha(alpha);

                            findViewById<View>(R.id.statusBarView).alpha = alpha

                            findViewById<ImageView>(R.id.ivHeaderLeftTJ).setImageResource(R.drawable.ic_return_black);
                        } else {

                            findViewById<TextView>(R.id.tvHeaderTitleTJ).setAlpha(1f);
                            findViewById<TextView>(R.id.tvHeaderRightTJ).setAlpha(1f);

                            findViewById<View>(R.id.statusBarView).alpha = 1f

                            findViewById<ImageView>(R.id.ivHeaderLeftTJ).setImageResource(R.drawable.ic_return_back);
                        }
                    }
                })
        }

        // Added for all four types, after the fade listener on types 1 and 2.
        findViewById<RecyclerView>(R.id.rvTaoBaoJingDong)
            .addOnScrollListener(preLoadRecyclerOnScrollListener)
    }


    /**
     * Gives grid cells transparent side gaps so the two columns get matching outer and inner
     * spacing.
     */
    private class DividerItemDecoration(private val context: Context) :
        Y_DividerItemDecoration(context) {
        override fun getDivider(itemPosition: Int): Y_Divider {
            var divider: Y_Divider? = null
            when (itemPosition) {
                // Position 0 is the header, which gets an empty divider.
                0 -> {
                    divider =
                        Y_DividerBuilder().create()
                }
                else -> {
                    // For any non-negative position mod is 0 or 1; odd positions get 10 on the
                    // left and 5 on the right, even positions the mirror. If the header fills its
                    // own row, position 1 is the left column and 2 the right, so the outer edges
                    // get the wider gap.
                    val mod = (itemPosition % 2)
                    divider = when (mod) {
                        0 ->
                            Y_DividerBuilder().setRightSideLine(
                                true,
                                ContextCompat.getColor(context, R.color.transparent),
                                10f, 0f, 0f
                            )
                                .setLeftSideLine(
                                    true,
                                    ContextCompat.getColor(context, R.color.transparent),
                                    5f, 0f, 0f
                                )
                                .create()
                        1 ->
                            Y_DividerBuilder().setLeftSideLine(
                                true,
                                ContextCompat.getColor(context, R.color.transparent),
                                10f, 0f, 0f
                            )
                                .setRightSideLine(
                                    true,
                                    ContextCompat.getColor(context, R.color.transparent),
                                    5f, 0f, 0f
                                )
                                .create()
                        else -> {
                            null
                        }
                    }

                }
            }
            // Only the else arm leaves divider null, which a non-negative position never reaches.
            return divider!!
        }
    }
}
