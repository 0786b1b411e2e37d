/*
 * Opens only with a usable city, keeps the user's recent search keywords as a serialized list in
 * SharedPreferences and sends each new keyword to every page of a fragment pager adapter. initView
 * must run first: it creates the preferences and editor, builds the history adapter and only then
 * calls initData, which reads and shows the stored list. A search goes through initLoadingDialog,
 * which updates and saves the history, then resetAndRequest, which switches to the results layout
 * and calls search on each page. Both methods use lifeFragment and editor with !!, so those must
 * already be set when a search runs.
 */
package com.rendalio.misu.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.text.TextUtils
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.adapter.LifeSearchHistoryAdapter
import com.rendalio.misu.entity.SignInfo
import com.rendalio.misu.fragmentAdapter.ViewPageLifeSearchFragementAdapter
import app.net.ApiClient
import com.rendalio.misu.fragment.SearchLifeFragment
import app.ui.listener.LifeCategoriesCallback
import app.ui.listener.LifeSearchBackClickListener
import app.ui.listener.LifeSearchClearHistoryListener
import app.ui.listener.LifeSearchFinishListener
import app.ui.listener.LifeSearchPermissionConsumer
import app.ui.listener.ShowKeyboardRunnable
import app.util.SerializeUtils

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_life_search.*

import java.io.IOException

class LifeSearchActivity : BaseActivity() {
    /**
     * Set in initView; later methods dereference these with !!, so they are only usable after
     * initView.
     */
    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var historyJson: String? = null
    /**
     * Newest keyword first, holding at most 15 entries.
     */
    var historyList = mutableListOf<String>()

    var historyAdapter: LifeSearchHistoryAdapter? = null

    var lifeFragment: ViewPageLifeSearchFragementAdapter? = null

    var city: String? = null

    //供Activity以外调用的启动实例
    companion object {
        /**
         * The city travels as the "city" extra that getIntentData reads back.
         */
        fun startActivity(context: Context, city: String) {
            context.startActivity(Intent(context, LifeSearchActivity::class.java).apply {
                putExtra("city", city)
            })
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_life_search

    override fun getIntentData() {
        super.getIntentData()
        city = intent.getStringExtra("city")

        //还没有定位数据，不可去搜素
        if (TextUtils.equals(city, "定位失败") || TextUtils.isEmpty(city)) {
            // TextUtils.isEmpty also treats null as empty, so a missing extra ends here too.
            ToastUtils.showLong("请选择城市")
            finish()
            return
        }

    }

    override fun initView() {
        hideHeader(true)
        sharedPreferences = getSharedPreferences("LifeSearchHistory", Context.MODE_PRIVATE)
        // A single editor is created here and reused for every later save.
        editor = sharedPreferences!!.edit()
        val layoutManager = FlowLayoutManager()
        rvSearchHistory.layoutManager = layoutManager

        rvSearchHistory.addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(5f)))
        historyAdapter = LifeSearchHistoryAdapter()
        rvSearchHistory.adapter = historyAdapter

        // Must come after the adapter is assigned, because initData pushes the decoded list into
        // historyAdapter.
        initData()

        initHeaderLeftClick()

        //返回
        ivReturn.setOnClickListener(LifeSearchBackClickListener(this))
        //取消
        tvCancel.setOnClickListener(LifeSearchFinishListener(this))
        //搜索框获取焦点
        etSearch.isFocusable = true
        etSearch.isFocusableInTouchMode = true
        etSearch.requestFocus()

        // Shows the keyboard 100 ms after requestFocus above, using a Handler created on the main
        // thread.
        Handler().postDelayed(ShowKeyboardRunnable(this), 100)
        //清空历史列表
        ivClear.setOnClickListener(LifeSearchClearHistoryListener(this))

        //申请位置权限定位数据
        RxPermissions(this).request(
                Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(LifeSearchPermissionConsumer(this))

    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init()
    }

    /**
     * 初始化左侧列表
     */
    fun initHeaderLeftClick() {


        // A SignInfo with default values is the request body; the result is handled on the main
        // thread by LifeCategoriesCallback.
        val signInfo = SignInfo()
        ApiClient.getInstance().apiService
                .getCategories(signInfo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LifeCategoriesCallback(this, this))

    }

    /**
     * 搜索键盘动作
     */
    fun initLoadingDialog() {
        // Blank or whitespace-only input refocuses the field and stops, so nothing is saved or
        // searched.
        if (etSearch.text.toString().trim().isEmpty()) {
            ToastUtils.showLong("请输入关键字进行搜索！")
            etSearch.requestFocus()
            return
        }
        //将输入的关键字装入历史记录
        //1.如果历史有此记录，先删除，再装入
        for (history in historyList) {
            // The break right after remove ends the loop, so the list is not iterated after it was
            // changed, which would throw ConcurrentModificationException.
            if (history == etSearch.text.toString().trim()) {
                historyList.remove(history)
                break
            }
        }
        //不存在输入记录，则考虑超过存储上限最多十五条
        if (historyList.size >= 15) {
            historyList.removeAt(historyList.size - 1)
        }
        historyList.add(0, etSearch.text.toString().trim())
        // If encoding fails, historyJson keeps its previous value, and that value is written again
        // below.
        try {
            historyJson = SerializeUtils.encodeList(historyList)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        editor!!.putString("LifeSearchHistory", historyJson)
        // commit writes synchronously on the calling thread before the search starts.
        editor!!.commit()

        resetAndRequest()
    }


    /**
     * 展示搜索结果布局，并让各子页面按关键字搜索
     */
    fun resetAndRequest() {
        llSearchHistory.visibility = View.GONE
        llSearch.visibility = View.VISIBLE
        llEmpty.visibility = View.GONE


        // Every page is cast to SearchLifeFragment; a page of any other type would throw
        // ClassCastException. Each page gets the same trimmed keyword.
        for (i in 0 until lifeFragment!!.count) {
            (lifeFragment!!.getItem(i) as SearchLifeFragment).search(etSearch.text.toString().trim())

        }

    }

    /**
     * 读取搜索历史
     */
    private fun initData() {
        // The "" default makes a first run take the empty branch below.
        historyJson = sharedPreferences!!.getString("LifeSearchHistory", "")
        historyList = mutableListOf()
        if (!TextUtils.isEmpty(historyJson)) {
            try {
                // If decoding throws, historyList stays the fresh empty list and the adapter is
                // not updated.
                historyList = SerializeUtils.decodeList(historyJson)
                historyAdapter?.setList(historyList)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        } else {//第一次搜索 初始化空布局
            llEmpty.visibility = View.VISIBLE
            llSearchHistory.visibility = View.GONE
        }
    }
}
