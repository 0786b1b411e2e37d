/*
 * Drives a screen that binds its views in initView, wires list adapters and click listeners that
 * each receive this fragment, and fetches main data, city data and categories through the API
 * client. Each request runs on the IO scheduler and delivers its result on the main thread to a
 * callback object built with this fragment. requestData loads only once through the firstIn flag,
 * while pull-to-refresh repeats the main request and asks for categories only while no pager
 * adapter exists. The city picker is built on first use from cityItems and provinceItems, so both
 * lists must be filled before it is first shown.
 */
package com.rendalio.misu.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.lihang.ShadowLayout
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.adapter.LifeMainMenuAdapter
import com.rendalio.misu.adapter.LifeTakeoutAdapter
import com.rendalio.misu.entity.City
import com.rendalio.misu.entity.LifeCategoriesEntity
import com.rendalio.misu.entity.SignInfo
import com.rendalio.misu.fragmentAdapter.ViewPageLifeFragementAdapter
import app.net.ApiClient
import app.ui.callback.ActivityMenuClickListener
import app.ui.callback.AppBarOffsetListener
import app.ui.callback.CityPickCallback
import app.ui.callback.CitySelectListener
import app.ui.callback.LifeCategoriesCallback
import app.ui.callback.LifeDataCallback
import app.ui.callback.LifeRuleClickListener
import app.ui.callback.LifeSearchClickListener
import app.ui.callback.LifeViewBinder
import app.ui.callback.LocationClickListener
import app.ui.callback.MainMenuClickListener
import app.ui.callback.ScrollToTopListener
import app.util.LocationUtils
import com.rendalio.misu.widget.NoScrollViewPager
import com.rendalio.misu.widget.TreeIndicator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LifeFragment : BaseFragment(), OnRefreshLoadMoreListener {
    var appBarLayout: AppBarLayout? = null
    var banner: Banner? = null
    private var mlifeCategories: List<LifeCategoriesEntity.Result>? = null
    /**
     * Stays null until showCityPicker first runs; later calls reuse the same picker.
     */
    var cityPv: OptionsPickerView<City>? = null
    /**
     * Second-level picker options: the inner list at index i holds the choices shown under the
     * cityItems entry at the same index.
     */
    val provinceItems: MutableList<MutableList<City>> = ArrayList<MutableList<City>>()
    var ivBackToTop: ImageView? = null
    var lifePager: NoScrollViewPager? = null
    var llLocation: LinearLayout? = null
    var llLocationError: LinearLayout? = null
    var mLifeMainMenuAdapter: LifeMainMenuAdapter? = null
    var pagerAdapter: ViewPageLifeFragementAdapter? = null
    val cityItems: MutableList<City> = ArrayList<City>()
    var refreshLayout: SmartRefreshLayout? = null
    var errorLayout: RelativeLayout? = null
    var rvBtn: RecyclerView? = null
    var rvTakeFood: RecyclerView? = null
    var shadowLayout: ShadowLayout? = null
    var tabLayout: SlidingTabLayout? = null
    var mLifeTakeoutAdapter: LifeTakeoutAdapter? = null
    private var treeIndicator: TreeIndicator? = null
    var tvError: TextView? = null
    private var tvLocationError: TextView? = null
    private var tvSearch: TextView? = null
    var selcLocationText: TextView? = null
    var tvLocation: TextView? = null
    private var tvRule: TextView? = null

    // Collapses the app bar so that only the tab strip stays visible
    fun adjustAppBarOffset() {
        // Needs the app bar to sit inside a CoordinatorLayout; a null appBarLayout or other layout
        // params make this cast throw.
        val abl = appBarLayout?.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = abl.behavior
        if (behavior is AppBarLayout.Behavior) {
            val headerHeight = appBarLayout!!.height
            // A 600px header with a 120px tab strip gives an offset of -480, shifting the bar up
            // by everything except the tabs.
            behavior.setTopAndBottomOffset(-(headerHeight - tabLayout!!.height))
        }
    }

    fun LifeCategories() {
        // Categories are requested only when coarse location permission is granted; activity!!
        // throws if the fragment is detached.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ApiClient.getInstance().apiService.getCategories(SignInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LifeCategoriesCallback(this, requireContext(), this))
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_life

    override fun initView(view: View?) {
        tvLocation = view?.findViewById(R.id.tvLocation)
        tvSearch = view?.findViewById(R.id.tvSearch)
        llLocation = view?.findViewById(R.id.llLocation)
        banner = view?.findViewById(R.id.ivBanner)
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        shadowLayout = view?.findViewById(R.id.shadowLayout)
        rvTakeFood = view?.findViewById(R.id.rvTakeFood)
        lifePager = view?.findViewById(R.id.lifePager)
        rvBtn = view?.findViewById(R.id.rvBtn)
        tabLayout = view?.findViewById(R.id.tabLayout)
        appBarLayout = view?.findViewById(R.id.appBarLayout)
        llLocationError = view?.findViewById(R.id.llLocationError)
        tvLocationError = view?.findViewById(R.id.tvLocationError)
        ivBackToTop = view?.findViewById(R.id.ivBackToTop)
        treeIndicator = view?.findViewById(R.id.treeIndicator)
        errorLayout = view?.findViewById(R.id.rlError)
        tvError = view?.findViewById(R.id.tvError)
        tvRule = view?.findViewById(R.id.tvRule)
        val gridLayoutManager = GridLayoutManager(activity, 2)
        // Despite its name this is a two-span grid turned horizontal, so the menu shows two rows
        // that scroll sideways.
        val linearLayoutManager = GridLayoutManager(activity, 2)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvTakeFood!!.layoutManager = gridLayoutManager
        rvBtn!!.layoutManager = linearLayoutManager
        mLifeMainMenuAdapter = LifeMainMenuAdapter()
        mLifeTakeoutAdapter = LifeTakeoutAdapter()
        rvBtn!!.adapter = mLifeMainMenuAdapter
        rvTakeFood!!.adapter = mLifeTakeoutAdapter
        refreshLayout!!.setOnRefreshLoadMoreListener(this)
        // Load-more is switched off, so only pull-to-refresh reaches this listener in normal use.
        refreshLayout!!.setEnableLoadMore(false)
        // Bound after the menu list has its layout manager and adapter.
        treeIndicator!!.bindRecyclerView(rvBtn!!)
        appBarLayout!!.addOnOffsetChangedListener(AppBarOffsetListener(this))
        ivBackToTop!!.setOnClickListener(ScrollToTopListener(this))
        mLifeMainMenuAdapter!!.setOnItemClickListener(MainMenuClickListener(this))
        mLifeTakeoutAdapter!!.setOnItemClickListener(ActivityMenuClickListener(this))
        tvRule?.setOnClickListener(LifeRuleClickListener(this))
        tvSearch?.setOnClickListener(LifeSearchClickListener(this))
        tvLocationError?.setOnClickListener(LocationClickListener(this))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Only ends the refresh animation; no more data is loaded.
        this.refreshLayout!!.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        LifeMain()
        // Once pagerAdapter has been set, refreshes skip the categories request.
        if (pagerAdapter == null) LifeCategories()
    }

    // Loads the page data only on the first request
    override fun requestData() {
        // firstIn comes from BaseFragment; clearing it first makes later calls do nothing.
        if (firstIn) {
            firstIn = false
            loadData()
        }
    }

    fun loadData() {
        // Categories are not requested here; they come from refresh or refreshLocationText.
        LifeMain()
        LifeLocation()
    }

    fun refreshLocationText() {
        val s = this.tvLocation?.text.toString()
        // If tvLocation is null the text becomes the string "null", which is neither empty nor the
        // failure label, so no location lookup starts.
        if (TextUtils.equals(s.trim(), "定位失败") || TextUtils.isEmpty(this.tvLocation?.text.toString().trim())) {
            LocationUtils.getInstance().locateCurrent(this.context)
            // Reads whatever location the application currently holds, right after starting the
            // lookup; a null location or empty city falls back to the failure label.
            val aMapLocation = MisuApplication.location
            if (aMapLocation != null) {
                if (TextUtils.isEmpty(aMapLocation.city)) {
                    this.tvLocation?.text = "定位失败"
                } else {
                    this.tvLocation?.text = aMapLocation.city
                }
            } else {
                this.tvLocation?.text = "定位失败"
            }
        }
        // Runs whether or not the location text was updated above.
        if (this.pagerAdapter == null) {
            this.LifeCategories()
        }
    }

    fun LifeMain() {
        ApiClient.getInstance().apiService.getLifeMain(SignInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LifeDataCallback(this, requireContext(), this))
    }

    fun LifeLocation() {
        ApiClient.getInstance().apiService.getLifeLocation(SignInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(CityPickCallback(this, requireContext(), this))
    }

    // Builds the city picker on first use and reuses it afterwards
    fun showCityPicker() {
        if (this.cityPv == null) {
            // Uses a custom layout bound by LifeViewBinder, shown as a dialog on a white
            // background; context!! throws if the fragment is detached.
            this.cityPv = OptionsPickerBuilder(this.activity, CitySelectListener(this)).setLayoutRes(R.layout.custom_pickcity, LifeViewBinder(this)).isDialog(true).setBgColor(this.context!!.getResources().getColor(R.color.white)).build()
            // A null third level makes this a two-level picker; the options are set only here, so
            // later changes to the lists are not pushed to it.
            this.cityPv!!.setPicker(this.cityItems, this.provinceItems, null)
            this.cityPv!!.show()
            return
        }
        // Shows the existing picker with the options it was built with.
        this.cityPv!!.show()
    }

    fun unlocationCity() {
        // Writes the same label that refreshLocationText checks for, so its next call retries the
        // location lookup.
        this.tvLocation?.text = "定位失败"
    }
}
