/*
 * Shows a paged, filterable list of life goods near the user's saved location, with a filter bar
 * of category, sort, deal and region rows. Each filter choice is held in a string field that uses
 * "-1" for no selection, and buildRequest turns the set fields into one RequestLifeGoods. initView
 * binds the views, wires the list adapter, the load-more listener and the filter-row listeners,
 * then calls loadData for page one. loadData resets startPage and hands results to
 * LifeGoodsEmptyObserver, while loadGoods requests the current startPage and hands results to
 * LifeGoodsPageObserver. Both run the request on the IO scheduler and deliver on the main thread.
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
import app.ui.callback.CategoryClickListener
import app.ui.callback.LifeGoodsCategoryClickListener
import app.ui.callback.LifeGoodsEmptyObserver
import app.ui.callback.LifeGoodsPageObserver
import app.ui.callback.LifeGoodsRefreshListener
import app.ui.callback.LifeGoodsSortClickListener
import app.ui.callback.RegionClickListener
import app.ui.callback.ShopItemClickListener
import app.net.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LifeGoodsFragment : BaseFragment() {

    var rvGoods: RecyclerView? = null
    private var llClassification: LinearLayout? = null
    var smartRefreshLayout: SmartRefreshLayout? = null
    private var llDistance: LinearLayout? = null
    private var llDiscount: LinearLayout? = null
    private var llBusiness: LinearLayout? = null
    var llEmpty: LinearLayout? = null
    var tvClassification: TextView? = null
    var tvDistance: TextView? = null
    var tvDiscount: TextView? = null
    var tvBusiness: TextView? = null
    var ivClassification: ImageView? = null
    var ivDistance: ImageView? = null
    var ivDiscount: ImageView? = null
    var ivBusiness: ImageView? = null
    var llTips: LinearLayout? = null
    /**
     * Parent category code taken from the fragment arguments; it is passed to every request and
     * may be null when the argument is absent.
     */
    private var parentCateCode: String? = null
    var categories: MutableList<LifeCategoriesEntity.ChildCategory> =
        ArrayList<LifeCategoriesEntity.ChildCategory>()
    var categoriesView: LifeCategoriesDialog? = null
    var sortTypeView: LifeSortTypeDialog? = null
    var dealTypeView: LifeSortTypeDialog? = null
    var businessView: LifeMapsDialog? = null

    var lifeGoodsAdapter: LifeGoodsAdapter? = null

    /**
     * City sent with every request; loadData shows the empty layout while it is empty or null.
     */
    var city: String? = null

    /**
     * "-1" marks the filter as unset, and buildRequest leaves the matching request field untouched
     * while it holds that value; the same rule applies to the five fields below.
     */
    var childCateCode: String? = "-1"

    var sortType: String? = "-1"

    var dealType: String? = "-1"

    var regionId: String? = "-1"

    var districtId: String? = "-1"

    var radii: String? = "-1"

    var searchKeyword: String? = null

    init {
        // The city is read once, when the fragment is constructed, so a later change to the
        // application location does not update it.
        city = MisuApplication.location.city
    }

    /**
     * 设置筛选栏点击监听
     */
    fun initLoadingDialog() {
        // The rows are bound in initView before this runs; if a row is still null the safe call
        // skips it and that row gets no listener.
        llClassification?.setOnClickListener(CategoryClickListener(this))
        llDistance?.setOnClickListener(LifeGoodsSortClickListener(this))
        llDiscount?.setOnClickListener(LifeGoodsCategoryClickListener(this))
        llBusiness?.setOnClickListener(RegionClickListener(this))
    }

    /**
     * 请求参数
     */
    fun buildRequest(): RequestLifeGoods {
        // Location and the page number come straight from current state; the six optional filters
        // are added below only when set.
        val requestLifeGoods = RequestLifeGoods(
            parentCateCode,
            MisuApplication.location.longitude,
            MisuApplication.location.latitude,
            city,
            startPage
        )
        // For example, with childCateCode "-1" and sortType "2", child_cate_code keeps whatever
        // the constructor gave it and sort_type becomes "2".
        if (!TextUtils.equals("-1", childCateCode)) {
            requestLifeGoods.child_cate_code = childCateCode
        }
        if (!TextUtils.equals("-1", sortType)) {
            requestLifeGoods.sort_type = sortType
        }
        if (!TextUtils.equals("-1", dealType)) {
            requestLifeGoods.deal_type = dealType
        }
        if (!TextUtils.equals("-1", regionId)) {
            requestLifeGoods.region_id = regionId
        }
        if (!TextUtils.equals("-1", districtId)) {
            requestLifeGoods.district_id = districtId
        }
        if (!TextUtils.equals("-1", radii)) {
            requestLifeGoods.radii = radii
        }
        return requestLifeGoods
    }

    //生活好货的API
    fun loadGoods() {
        // Unlike loadData, this does not reset startPage and does not check the location, so it
        // requests whatever page is current.
        ApiClient.getInstance()
            .apiService.getLifeGoods(buildRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LifeGoodsPageObserver(this, context!!, this))
    }

    //从第一页加载数据，缺少定位信息时显示空页面
    fun loadData() {
        // The page is reset before the location check, so it is already back at 1 even when the
        // method returns early.
        startPage = 1
        if (MisuApplication.location == null || TextUtils.isEmpty(city) || TextUtils.isEmpty(
                MisuApplication.location.latitude
            ) || TextUtils.isEmpty(MisuApplication.location.longitude)
        ) {
            // Missing location swaps the list for the empty layout instead of sending a request;
            // these calls throw if initView has not bound the views.
            llEmpty!!.visibility = View.VISIBLE
            rvGoods!!.visibility = View.GONE
            return
        }
        ApiClient.getInstance()
            .apiService.getLifeGoods(buildRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LifeGoodsEmptyObserver(this, requireContext(), this))
    }

    /**
     * 滑动到顶部
     */
    fun scrollToTop() {
        rvGoods!!.scrollToPosition(0)
    }

    /**
     * 重置区域筛选并重新加载
     */
    fun refresh(from: Int) {
        // Only the region and district filters are cleared; category, sort, deal and radius
        // choices stay in the next request.
        startPage = 1
        regionId = "-1"
        districtId = "-1"
        loadData()
    }

    /**
     * 重新加载数据
     */
    fun search(keyword: String) {
        loadData()
    }

    override fun getArgumentsData() {
        // The "type" list must be present, or the non-null assertion throws; the parent code may
        // be missing and stays null.
        categories = requireArguments().getParcelableArrayList<LifeCategoriesEntity.ChildCategory>("type")!!
        parentCateCode = requireArguments().getString("parent_cate_code")
    }

    protected override fun initView(v: View?) {
        rvGoods = v?.findViewById(R.id.rvGoods)
        llClassification = v?.findViewById(R.id.llClassification)
        smartRefreshLayout = v?.findViewById(R.id.smartRefreshLayout)
        llDistance = v?.findViewById(R.id.llDistance)
        llDiscount = v?.findViewById(R.id.llDiscount)
        llBusiness = v?.findViewById(R.id.llBusiness)
        llEmpty = v?.findViewById(R.id.llEmpty)
        tvClassification = v?.findViewById(R.id.tvClassification)
        tvDistance = v?.findViewById(R.id.tvDistance)
        tvDiscount = v?.findViewById(R.id.tvDiscount)
        tvBusiness = v?.findViewById(R.id.tvBusiness)
        ivClassification = v?.findViewById(R.id.ivClassification)
        ivDistance = v?.findViewById(R.id.ivDistance)
        ivDiscount = v?.findViewById(R.id.ivDiscount)
        ivBusiness = v?.findViewById(R.id.ivBusiness)
        llTips = v?.findViewById(R.id.llTips)
        if (rvGoods != null) {
            // A vertical, non-reversed list; the null check skips the setup if the layout has no
            // rvGoods.
            rvGoods!!.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        }
        lifeGoodsAdapter = LifeGoodsAdapter()
        if (rvGoods != null) {
            rvGoods!!.setAdapter(lifeGoodsAdapter)
        }
        // The adapter is created before being attached, so the click listener is set even if
        // rvGoods was not found.
        lifeGoodsAdapter!!.setOnItemClickListener(ShopItemClickListener(this))
        // Pull-to-refresh is turned off, which leaves load-more as the only gesture this layout
        // reacts to.
        smartRefreshLayout!!.setEnableRefresh(false)
        smartRefreshLayout!!.setOnLoadMoreListener(LifeGoodsRefreshListener(this))
        initLoadingDialog()
        // The views, adapter and listeners must all be ready before this first load, because
        // loadData writes to llEmpty and rvGoods.
        loadData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_lifegoods

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
