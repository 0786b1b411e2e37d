/*
 * Shows a paged list of local goods near the user, narrowed by category, sort order, deal type,
 * region or district, radius and, in search mode, a keyword. Arguments supply the category list,
 * parent category code, city and search flag; initView then binds views, wires the filter bar and
 * load-more listener, and loads the first page unless in search mode, where search() starts
 * loading. createRequest turns the location and the filter fields into a request, dropping every
 * filter still at "-1". loaddata restarts at page 1, while requestGoods sends the current page to
 * a different callback.
 */
package com.rendalio.misu.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.adapter.LifeGoodsAdapter
import com.rendalio.misu.dialog.LifeCategoriesDialog
import com.rendalio.misu.dialog.LifeMapsDialog
import com.rendalio.misu.dialog.LifeSortTypeDialog
import com.rendalio.misu.entity.LifeCategoriesEntity
import com.rendalio.misu.entity.RequestLifeGoods
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.net.ApiClient
import app.ui.callback.FilterClickListener
import app.ui.callback.SearchGoodsCallback
import app.ui.callback.SearchGoodsItemClickListener
import app.ui.callback.SearchLifeCallback
import app.ui.callback.SearchLifeCategoryClickListener
import app.ui.callback.SearchLifeClickListener
import app.ui.callback.SearchLifeSortClickListener
import app.ui.callback.SearchRefreshListener

class SearchLifeFragment : BaseFragment() {
    var goodsAdapter: LifeGoodsAdapter? = null
    var categoriesDialog: LifeCategoriesDialog? = null
    var sortTypeDialog: LifeSortTypeDialog? = null
    var dealTypeDialog: LifeSortTypeDialog? = null
    var businessDialog: LifeMapsDialog? = null
    /**
     * Comes from the "isSearch" argument; when true the first load waits for search(), and only
     * then is the keyword sent.
     */
    private var isSearch = false
    var business: String? = null
    /**
     * Sent with the request only when isSearch is true and this is non-empty.
     */
    private var keyWorld: String? = null

    var goodsList: RecyclerView? = null
    var refreshLayout: SmartRefreshLayout? = null
    private var classificationLayout: LinearLayout? = null
    private var distanceLayout: LinearLayout? = null
    private var discountLayout: LinearLayout? = null
    private var businessLayout: LinearLayout? = null
    var tipsLayout: LinearLayout? = null
    var emptyLayout: LinearLayout? = null
    var classificationText: TextView? = null
    var distanceText: TextView? = null
    var discountText: TextView? = null
    var businessText: TextView? = null
    var classificationIcon: ImageView? = null
    var distanceIcon: ImageView? = null
    var discountIcon: ImageView? = null
    var businessIcon: ImageView? = null

    /**
     * Replaced wholesale by the "type" argument list in getArgumentsData; the list's contents are
     * never read here.
     */
    var categories: MutableList<LifeCategoriesEntity.ChildCategory> = ArrayList()
    private var parentCateCode: String? = null
    // "-1" marks a filter that is not set
    var childCateCode: String? = "-1"
    var sortType: String? = "-1"
    var dealType: String? = "-1"
    var regionId: String? = "-1"
    var districtId : String? = "-1"
    var radii: String? = "-1"
    /**
     * Starts from the application location, then is overwritten by the "city" argument, which may
     * be null and so blocks loading in loaddata.
     */
    var city: String? = null

    init {
        city = MisuApplication.location.city
    }

    /**
     * The layouts must already be bound by initView; if any is null, the safe call skips it and
     * that filter stays unclickable.
     */
    fun initLoadingDialog() {
        classificationLayout?.setOnClickListener(FilterClickListener(this))
        distanceLayout?.setOnClickListener(SearchLifeSortClickListener(this))
        discountLayout?.setOnClickListener(SearchLifeCategoryClickListener(this))
        businessLayout?.setOnClickListener(SearchLifeClickListener(this))
    }

    /**
     * Parent code, coordinates, city and startPage are always passed; each filter field is copied
     * only when it is not "-1". For example, childCateCode "12" with sortType "-1" sets
     * child_cate_code and leaves sort_type at the request's own default.
     */
    fun createRequest(): RequestLifeGoods {
        val goods = RequestLifeGoods(parentCateCode, MisuApplication.location.longitude, MisuApplication.location.latitude, city, startPage)
        if (!TextUtils.equals("-1", childCateCode)) {
            goods.child_cate_code = childCateCode
        }
        if (!TextUtils.equals("-1", sortType)) {
            goods.sort_type = sortType
        }
        if(!TextUtils.equals("-1", dealType)){
            goods.deal_type = dealType
        }
        if (!TextUtils.equals("-1", regionId)) {
            goods.region_id = regionId
        }
        if (!TextUtils.equals("-1", districtId)) {
            goods.district_id = districtId
        }
        if(!TextUtils.equals("-1", radii)){
            goods.radii = radii
        }
        // A keyword stored by search() is ignored unless the fragment was opened in search mode.
        if(isSearch && !TextUtils.isEmpty(keyWorld)){
            goods.keyword = keyWorld
        }

        return goods
    }

    /**
     * Unlike loaddata, this keeps the current startPage and skips the location checks, runs the
     * call on the IO scheduler, and delivers results on the main thread to SearchGoodsCallback.
     */
    fun requestGoods() {
        ApiClient.getInstance().apiService.getLifeGoods(createRequest()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(SearchGoodsCallback(this, requireContext(), this))
    }

    /**
     * Always restarts from page 1, so results from any earlier page are requested again from the
     * top.
     */
    fun loaddata() {
        startPage = 1
        if (MisuApplication.location == null) {
            emptyLayout!!.visibility = View.VISIBLE
            goodsList!!.visibility = View.GONE
            return
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing city or coordinate shows the
        // empty view and sends no request.
        if(TextUtils.isEmpty(city) || TextUtils.isEmpty(MisuApplication.location.latitude) || TextUtils.isEmpty(MisuApplication.location.longitude)){
            emptyLayout!!.visibility = View.VISIBLE
            goodsList!!.visibility = View.GONE
            return
        }
        // The first page goes to SearchLifeCallback, not the SearchGoodsCallback used by
        // requestGoods.
        ApiClient.getInstance().apiService.getLifeGoods(createRequest()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(SearchLifeCallback(this, requireContext(), this))
    }

    /**
     * requireArguments throws if no bundle was set, and the "!!" throws if "type" is absent.
     */
    public override fun getArgumentsData() {
        categories = requireArguments().getParcelableArrayList("type")!!
        parentCateCode = requireArguments().getString("parent_cate_code")
        city = requireArguments().getString("city")
        isSearch = requireArguments().getBoolean("isSearch")
    }

    public override fun getLayoutId(): Int {
        return R.layout.fragment_lifegoods
    }

    /**
     * Only the region and district filters are cleared, and the business label goes back to its
     * default text; category, sort, deal type and radius stay as they were.
     */
    fun refresh(from: Int) {
        startPage = 1
        regionId = "-1"
        districtId = "-1"
        businessText!!.text = "筛选商圈"
        loaddata()
    }

    /**
     * Each call replaces the keyword and reloads from page 1.
     */
    fun search(keyword: String) {
        keyWorld = keyword
        loaddata()
    }

    /**
     * All views are looked up with safe calls, so a null view leaves every reference null and the
     * later "!!" uses throw.
     */
    public override fun initView(view: View?) {
        goodsList = view?.findViewById(R.id.rvGoods)
        classificationLayout = view?.findViewById(R.id.llClassification)
        refreshLayout = view?.findViewById(R.id.refresh_layout)
        distanceLayout = view?.findViewById(R.id.llDistance)
        discountLayout = view?.findViewById(R.id.llDiscount)
        businessLayout = view?.findViewById(R.id.llBusiness)
        emptyLayout = view?.findViewById(R.id.emptyLayout)
        classificationText = view?.findViewById(R.id.tvClassification)
        distanceText = view?.findViewById(R.id.tvDistance)
        discountText = view?.findViewById(R.id.tvDiscount)
        businessText = view?.findViewById(R.id.tvBusiness)
        classificationIcon = view?.findViewById(R.id.ivClassification)
        distanceIcon = view?.findViewById(R.id.ivDistance)
        discountIcon = view?.findViewById(R.id.ivDiscount)
        businessIcon = view?.findViewById(R.id.ivBusiness)
        tipsLayout = view?.findViewById(R.id.llTips)


        goodsList?.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        goodsAdapter = LifeGoodsAdapter()
        if (goodsList != null) {
            goodsList?.setAdapter(goodsAdapter)
        }
        goodsAdapter!!.setOnItemClickListener(SearchGoodsItemClickListener(this))

        // Pull-to-refresh is off; only load-more is active, handled by SearchRefreshListener.
        refreshLayout!!.setEnableRefresh(false)
        refreshLayout!!.setOnLoadMoreListener(SearchRefreshListener(this))
        initLoadingDialog()
        // In search mode nothing is fetched until search() supplies a keyword.
        if (!isSearch) {
            loaddata()
        }
    }
}
