/*
 * Builds a category screen from a BtnBean passed in the intent. getIntentData reads the bean back,
 * and initView parses its ext.cate_list JSON into MaterialEntity items. Each item gets one
 * SecondActivityFragment page in a ViewPager and one title in a MagicIndicator tab bar. Both are
 * fed the same list, so page i and tab i match. The app bar's offset listener receives the
 * indicator container's own layout params, and styleIndicator edits params of that same type.
 * initView reads activityType, so it depends on getIntentData having run first.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.entity.BtnBean
import com.rendalio.misu.entity.MaterialEntity
import com.rendalio.misu.fragment.SecondActivityFragment
import com.rendalio.misu.fragmentAdapter.SecondActivityFragmentAdapter
import app.ui.listener.CollapsingAppBarListener
import app.ui.listener.MaterialListToken
import app.ui.listener.MaterialTitleAdapter
import app.util.ImageLoader2
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SecondActivityAcitivity : BaseActivity() {
    private var activityType: BtnBean? = null
    private var secondActivityFragmentAdapter: SecondActivityFragmentAdapter? = null
    companion object {
        /**
         * The bean goes under the "type" key that getIntentData reads; a null bean is allowed and
         * leaves activityType null.
         */
        fun start(context: Context, bean: BtnBean?) {
            val intent = Intent(context, SecondActivityAcitivity::class.java)
            intent.putExtra("type", bean)
            context.startActivity(intent)
        }
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        setHeaderBarBackgroundResource(R.color.white)
        setHeaderTitleColor(R.color.black)
        setLeftIconColor(R.color.black)
        val gsonHelper = Gson()
        // A missing activityType, ext or cate_list is replaced by an empty string before parsing,
        // and the result is checked for null or emptiness just below.
        val cate_list: List<MaterialEntity>? = gsonHelper.fromJson<List<MaterialEntity>?>(
            activityType?.ext?.cate_list?:"",
            MaterialListToken().type
        )
        val fragments: MutableList<SecondActivityFragment> = ArrayList()
        // With no categories there is nothing to page through, so a toast is shown and the screen
        // closes before any other view is set up.
        if(cate_list == null || cate_list.isEmpty()){
            ToastUtils.showLong("敬请期待")
            finish()
            return
        }
        if(cate_list.size == 1){
            findViewById<CollapsingToolbarLayout>(R.id.clToolbar).visibility = View.GONE
        }
        setHeaderTitle(activityType?.title)
        ImageLoader2.loadCircleImage(
            this,
            activityType?.ext?.main_img, findViewById<ImageView>(R.id.ivSecondActivity))
        try {
            // Color.parseColor throws on a missing or malformed bg_color; the exception is only
            // logged, so the root keeps its layout background.
            findViewById<CoordinatorLayout>(R.id.clRoot).setBackgroundColor(Color.parseColor(activityType?.ext?.bg_color))
        }catch (e:Exception){
            Logger.e(e.toString())
        }
        // One fragment is made per category in cate_list order, so fragments[i] pairs with
        // cate_list[i] in both adapters below.
        for (i in cate_list.indices) {
            fragments.add(SecondActivityFragment())
        }
        secondActivityFragmentAdapter = SecondActivityFragmentAdapter(supportFragmentManager,
            1,
            fragments,
            cate_list
        )
        findViewById<ViewPager>(R.id.vpContent).setAdapter(secondActivityFragmentAdapter)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter =
            MaterialTitleAdapter(
                this,
                fragments,
                cate_list
            )
        // Adjust mode spreads tabs evenly across the bar: with 3 categories each tab takes a
        // third, while 6 or more turn it off so titles keep their own widths.
        commonNavigator.isAdjustMode = cate_list.size<=5
        findViewById<MagicIndicator>(R.id.indicator).navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(findViewById(R.id.indicator), findViewById(R.id.vpContent))
        // This is the container's own LayoutParams object, so edits made through the listener act
        // on that container once the params are reassigned.
        val layoutParams =
            findViewById<FrameLayout>(R.id.flIndicator).layoutParams as FrameLayout.LayoutParams

        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(
            CollapsingAppBarListener(
                this,
                layoutParams
            )
        )
    }

    override fun getIntentData() {
        super.getIntentData()
        activityType = intent.getParcelableExtra<BtnBean>("type")
    }

    // Stretches the indicator to full width with side margins on a white rounded background
    fun styleIndicator(layoutParams: FrameLayout.LayoutParams) {
        layoutParams.leftMargin = 30
        layoutParams.rightMargin = 30
        layoutParams.width = -1
        findViewById<FrameLayout>(R.id.flIndicator).setBackgroundResource(R.drawable.bg_corner_white)
        // Reassigning the params makes the view request a new layout, which editing margins and
        // width alone would not. A width of -1 is MATCH_PARENT.
        findViewById<FrameLayout>(R.id.flIndicator).layoutParams = layoutParams
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_senond_acitivity
    }

}
