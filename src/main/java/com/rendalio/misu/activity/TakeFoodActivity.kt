/*
 * Shows a list of takeout red-envelope items that arrive as a JSON string extra, and requests a
 * link for an item on demand. start() puts the caller's JSON under the "list" key, getIntentData()
 * parses it with Gson into mBrandGoodsList, and initView() hands that list to a TakeFoodAdapter in
 * the RecyclerView. initView() only ever sees what getIntentData() stored, so the parse has to
 * happen first for any items to appear. geturl() sends a RequestTakeFood on an IO thread and
 * passes the response to TakeFoodUrlCallback on the main thread.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.adapter.TakeFoodAdapter
import com.rendalio.misu.entity.RequestTakeFood
import com.rendalio.misu.entity.TakeFoodEntity
import com.rendalio.misu.entity.takefoodItem
import app.net.ApiClient
import app.ui.listener.TakeFoodItemClickListener
import app.ui.listener.TakeFoodRuleClick
import app.ui.listener.TakeFoodUrlCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_take_food.*

class TakeFoodActivity : BaseActivity() {
    companion object {
        /**
         * The list must already be JSON text in the shape Gson can read as TakeFoodEntity, because
         * getIntentData() parses it without any other conversion.
         */
        fun start(context: Context, list: String) {
            val intent = Intent(context, TakeFoodActivity::class.java)
            intent.putExtra("list", list)
            context.startActivity(intent)
        }
    }

    // Starts empty and is replaced as a whole by getIntentData(), never edited in place.
    private var mBrandGoodsList: List<takefoodItem> = mutableListOf()
    lateinit var mTakeFoodAdapter: TakeFoodAdapter

    override fun getContentLayoutId(): Int {
        return R.layout.activity_take_food
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        setHeaderTitle("外卖红包")
        setHeaderBackgroundResource(R.color.white)
        setHeaderTitleColor(R.color.black)
        setLeftIconColor(R.color.black)
        setRightTitleTextColor(R.color.color_999999)
        // The activity itself is passed to TakeFoodRuleClick, which handles taps on the right-hand
        // header text.
        setRightText2("活动规则", TakeFoodRuleClick(this@TakeFoodActivity))
        if (mBrandGoodsList != null) {
            recyclerView!!.layoutManager = LinearLayoutManager(this)
            mTakeFoodAdapter = TakeFoodAdapter()
            recyclerView.adapter = mTakeFoodAdapter
            // The adapter takes the list held at this moment, so assigning a new list to
            // mBrandGoodsList later does not change what is displayed.
            mTakeFoodAdapter.setList(mBrandGoodsList)
            mTakeFoodAdapter.setOnItemClickListener(
                TakeFoodItemClickListener(this)
            )
        }


    }

    override fun getIntentData() {
        super.getIntentData()
        // Reads the same "list" key that start() writes.
        var data = intent.getStringExtra("list")
        val jsonHelper = Gson()
        val goodsResult = jsonHelper.fromJson(
            data,
            TakeFoodEntity::class.java
        ) as List<takefoodItem>
        mBrandGoodsList = goodsResult
    }

    // Both ids go into one RequestTakeFood, and search_id is also given to the callback together
    // with this activity.
    fun geturl(search_id: String, activity_id: String) {
        ApiClient.getInstance()
            .getApiService()
            .getTakeFoodUrl(RequestTakeFood(search_id, activity_id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TakeFoodUrlCallback(
                    this,
                    search_id,
                    this
                )
            )

    }


}
