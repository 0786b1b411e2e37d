/*
 * Displays the user's friend statistics. The counts are loaded through an Rx network request whose
 * result is handed to FriendsStatsCallback. Each statistic row opens its own screen through a
 * dedicated click listener. Callers enter through the companion's start, which records an
 * analytics event before launching the activity. The base class supplies the hooks overridden here
 * for the layout, status bar, view setup and data loading.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ui.listener.DisActiveFriendsClickListener
import app.ui.listener.ExclusiveTutorListener
import app.ui.listener.FriendsStatisticsListener
import app.ui.listener.FriendsStatisticsOpenListener
import app.ui.listener.FriendsStatsCallback
import app.ui.listener.InviteClickListener
import app.ui.listener.LastNewFriendsClickListener
import app.ui.listener.LastOrderFriendsClickListener
import app.ui.listener.MiFriendsStatisticsListener
import app.ui.listener.TodayActiveFriendsClickListener
import app.ui.listener.TodayNewFriendsClickListener
import app.ui.listener.TodayOrderFriendsClickListener
import app.net.ApiClient
import app.util.AnalyticsTracker
import app.util.ViewUtils
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.entity.SignInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MiFriendsActivity : BaseActivity() {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_mi_friends
    }

    /**
     * Uses a white status bar with dark font so the system icons stay visible. fitsSystemWindows
     * keeps the content from drawing under the status bar.
     */
    override fun reSetStatusBarColor() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init()

    }

    /**
     * The request runs on the io scheduler and is observed on the main thread, so the callback
     * runs on the UI thread where views may be updated. The body is a freshly constructed SignInfo
     * with nothing set on it here. The callback receives this activity for both of its constructor
     * arguments.
     */
    override fun requestData() {
        val apiClient = ApiClient.getInstance()

        apiClient.apiService
                .getFriends(SignInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FriendsStatsCallback(this, this))
    }

    override fun initView() {
        setHeaderTitle("蜜友")
        setHeaderBackgroundResource(R.color.white)
        setLeftIconColor(R.color.black)
        setHeaderTitleColor(R.color.black)
        setHeaderRightIcon(R.mipmap.icon_mi_friends)
        // Each statistic view is cast to TextView before being passed to ViewUtils.initTextView
        // with this activity as context. An id bound to another view type fails here with a
        // ClassCastException.
        ViewUtils.initTextView(this, findViewById<View>(R.id.tvFriendsNum) as TextView)
        ViewUtils.initTextView(this, findViewById<View>(R.id.tvActiveFriends) as TextView)
        ViewUtils.initTextView(this, findViewById<View>(R.id.tvDisActiveFriends) as TextView)

        ViewUtils.initTextView(this, findViewById<View>(R.id.tvTodayNewFriends) as TextView)
        ViewUtils.initTextView(this, findViewById<View>(R.id.tvTodayOrderFriends) as TextView)
        ViewUtils.initTextView(this, findViewById<View>(R.id.tvTodayActiveFriends) as TextView)
        ViewUtils.initTextView(this, findViewById<View>(R.id.tvLastNewFriends) as TextView)
        ViewUtils.initTextView(this, findViewById<View>(R.id.tvLastOrderFriends) as TextView)
        ViewUtils.initTextView(this, findViewById<View>(R.id.tvLastActiveFriends) as TextView)
        // Every listener is built with this activity. findViewById returns a platform type, so an
        // id missing from the layout fails with a NullPointerException at setOnClickListener.
        setHeaderRightListener(ExclusiveTutorListener(this))
        findViewById<View>(R.id.tvMore).setOnClickListener(FriendsStatisticsListener(this))
        findViewById<View>(R.id.llActiveFriends).setOnClickListener(FriendsStatisticsOpenListener(this))
        findViewById<View>(R.id.llDisActiveFriends).setOnClickListener(DisActiveFriendsClickListener(this))
        findViewById<View>(R.id.llTodayNewFriends).setOnClickListener(TodayNewFriendsClickListener(this))
        findViewById<View>(R.id.llTodayOrderFriends).setOnClickListener(TodayOrderFriendsClickListener(this))
        findViewById<View>(R.id.llTodayActiveFriends).setOnClickListener(TodayActiveFriendsClickListener(this))
        findViewById<View>(R.id.llLastNewFriends).setOnClickListener(LastNewFriendsClickListener(this))
        findViewById<View>(R.id.llLastOrderFriends).setOnClickListener(LastOrderFriendsClickListener(this))
        findViewById<View>(R.id.llLastActiveFriends).setOnClickListener(MiFriendsStatisticsListener(this))
        findViewById<View>(R.id.tvInivite).setOnClickListener(InviteClickListener(this))



    }

    companion object {

        fun start(context: Context) {
            // The analytics event is recorded before startActivity, so it is logged even if the
            // launch then throws.
            AnalyticsTracker.trackHoneyFriend()
            var intent = Intent(context, MiFriendsActivity::class.java)
            context.startActivity(intent)
        }

    }


}
