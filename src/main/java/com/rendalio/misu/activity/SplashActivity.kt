/*
 * Startup screen that decides what to do from a stored privacy-consent flag. If consent is already
 * stored, it starts push, fetches server settings, checks for an update and locates the device; if
 * not, it posts a delayed start task. Server and update responses are delivered on the main thread
 * to callback objects that receive this activity. Its internal members and companion accessors
 * expose the update dialog, the ad flag, the countdown and navigation to those objects. goToMain
 * is the single route to MainActivity, and it does nothing while the update dialog is visible.
 * EventBus registration spans onCreate to onDestroy, and push-click payloads are parsed into
 * customData and extra by onMessage.
 */
package com.rendalio.misu.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cn.zalretro.adsuyi.ADSuyiSdk
import cn.zalretro.adsuyi.ad.ADSuyiSplashAd
import cn.zalretro.adsuyi.config.ADSuyiInitConfig

import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import app.dialog.LoadingDialogNoDim
import com.rendalio.misu.dialog.PrivateZhengCeTipPopUpWindow
import app.dialog.UpdateAppDialog
import com.rendalio.misu.entity.BtnBean
import com.rendalio.misu.entity.RequestCheckUpdate
import com.rendalio.misu.entity.SignInfo
import com.rendalio.misu.event.EventRedPage
import app.net.ApiClient
import app.util.ActionRouter
import app.util.ImageLoader2
import app.util.LocationUtils
import app.util.PushInitializer
import app.util.ShareDeepLinkHandler
import app.ui.listener.SplashAdListener
import app.ui.listener.SplashCountdownTimer
import app.ui.listener.SplashDismissTask
import app.ui.listener.SplashJumpClickListener
import app.ui.listener.SplashLoginClick
import app.ui.listener.SplashSettingCallback
import app.ui.listener.SplashStartTask
import app.ui.listener.SplashUpdateCheck
import com.umeng.message.UmengNotifyClickActivity

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.json.JSONObject

class SplashActivity : UmengNotifyClickActivity(), PrivateZhengCeTipPopUpWindow.OnPrivacyAgreeListener {
    private var fromGuide = false
    internal var isAd = false
    private var adSuyiSplashAd: ADSuyiSplashAd? = null
    private var selfEmployedAd: BtnBean? = null
    private var customData: String? = null
    private var extra: String? = null
    internal var mUpdateAppDialog: UpdateAppDialog? = null
    /**
     * 隐私协议
     */
    private val privacyAgreed: Boolean = SPUtils.getInstance().getBoolean("priviteagree")
    /**
     * 自有广告斜杠是否倒计时完毕
     */
    internal var countDownEnd = true

    /**
     * Five-second countdown ticking every second. It starts when the self-run ad is shown or when
     * login returns without success, and onDestroy cancels it so no tick arrives after the
     * activity is gone.
     */
    internal val selfAdCountDownSkip = SplashCountdownTimer(this, 5000L, 1000L)
    var mLoadingDialog: LoadingDialogNoDim? = null
    /**
     * 初始化加载弹窗
     */
    private fun initLoadingDialog() {
        mLoadingDialog = LoadingDialogNoDim(this)
    }

    private fun getContentLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * 初始化开屏三方广告
     */
    private fun initSplashAd() {
        // The splash ad renders into flAdContainer; the cast fails at runtime unless that view in
        // activity_splash is a FrameLayout.
        adSuyiSplashAd = ADSuyiSplashAd(this, findViewById<View>(R.id.flAdContainer) as FrameLayout)
        adSuyiSplashAd?.setImmersive(false)
        adSuyiSplashAd?.setListener(SplashAdListener(this))
        adSuyiSplashAd?.loadAd("YOUR_SPLASH_AD_POS_ID")
    }

    /**
     * 初始化三方广告
     */
    internal fun loadThirdAd() {
        // SDK initialisation runs first and the splash load follows inside the same call, so the
        // two cannot be reordered from here.
        initADSuyiSdkAndLoadSplashAd()
    }

    /**
     * 开启隐私或者广告弹框
     */
    internal fun jumpGuide() {
        // goToMain returns early while the update dialog is visible, so nothing navigates from
        // here until that dialog is gone.
        if (mUpdateAppDialog?.isShown == true) {
            goToMain()
        } else {
            // The popup cannot be dismissed by an outside touch or the back key, and it receives
            // this activity, which implements its agree listener (onAgree).
            com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PrivateZhengCeTipPopUpWindow(this))
                .show()
        }
    }

    /**
     * 跳转首页
     */
    internal fun goToMain() {
        // Navigation is held back while the update dialog is on screen so the dialog is not
        // covered by MainActivity.
        if (mUpdateAppDialog?.isShown == true) {
            return
        }
        // MainActivity is opened only while MisuApplication.initialized is false.
        if (!MisuApplication.initialized) {
            MainActivity.startActivity(this)
            // A nested Intent that start() stored under "intent" takes priority for share
            // deep-link handling; without it the launch intent itself is handed over, along with
            // ivSelfAd.
            val intent = intent.getParcelableExtra<Intent?>("intent")
            if (intent != null) {
                ShareDeepLinkHandler.openShareGood(this, intent, findViewById(R.id.ivSelfAd))
            } else {
                ShareDeepLinkHandler.openShareGood(this, getIntent(), findViewById(R.id.ivSelfAd))
            }
            finishSplash()
            // Finishing after MainActivity starts removes the splash from the back stack.
            finish()
        }
    }

    private fun finishSplash() {
    }

    fun setIsAd(ad: Boolean) {
        isAd = ad
    }

    private fun reSetStatusBarColor() {
        ImmersionBar.with(this).init()
    }

    /**
     * 请求服务器配置
     */
    private fun requestServerSetting() {
        val apiClient = ApiClient.getInstance()
        val signInfo = SignInfo()
        apiClient.getApiService().getSettingInfo(signInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SplashSettingCallback(this, this))
    }

    /**
     * Receives events only between register(this) in onCreate and unregister(this) in onDestroy.
     */
    @Subscribe
    fun hasRed(event: EventRedPage?) {
        // Any EventRedPage clears countDownEnd, which otherwise stays true from construction.
        countDownEnd = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e(TAG, "onActivityResult: fffffffffffffffffffffffffffff")
        // Only login results are handled: a successful login continues to the self ad's action,
        // and any other result restarts the skip countdown.
        if (requestCode == LoginActivity.LOGIN_REQUEST_CODE) {
            if (resultCode == LoginActivity.LOGIN_RESULT_CODE) {
                goToSelfAd()
            } else {
                selfAdCountDownSkip.start()
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentLayoutId())

        EventBus.getDefault().register(this)
        fromGuide = intent?.getBooleanExtra("fromGuide", false) ?: false
        // When this activity is not the first in its task and carries no data URI, it closes
        // immediately; a data URI keeps it alive. EventBus is already registered at this point,
        // and onDestroy still unregisters it.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent?.getData()
            if (action == null) {
                finish()
                return
            }
        }
        // With consent stored, SDK work and requests start at once; otherwise SplashStartTask runs
        // 1500 ms later, posted on ivSelfAd.
        if (SPUtils.getInstance().getBoolean("priviteagree")) {
            val application: Application = MisuApplication.getApplication()
            PushInitializer.init(application)
            requestServerSetting()
            checkUpdate()
            LocationUtils.getInstance().locateCurrent(this)
        } else {
            findViewById<View>(R.id.ivSelfAd).postDelayed(SplashStartTask(this), splashDelayMs)
        }
        reSetStatusBarColor()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops pending ticks from reaching a destroyed activity.
        selfAdCountDownSkip.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        // The payload is a JSON string: "custom" is read from its nested "body" object and "extra"
        // from its top level. Malformed JSON is only logged, so earlier values stay; a missing
        // "body" object sets customData to null.
        val body = intent?.getStringExtra("body")
        com.orhanobut.logger.Logger.d("onMessage body: " + body)
        try {
            if (body != null) {
                val json = JSONObject(body).optJSONObject("body")
                customData = json?.optString("custom")
                extra = JSONObject(body).optString("extra")
                com.orhanobut.logger.Logger.d("onMessage: " + extra)
            }
        } catch (e: Exception) {
            com.orhanobut.logger.Logger.d("onMessage: " + e)
        }
    }

    /**
     * The back key is ignored, so the user cannot leave the splash while startup is pending.
     */
    override fun onBackPressed() {}

    /**
     * 隐私协议同意
     */
    override fun onAgree() {
        // The flag is written before the SDKs start, so the next launch takes the consented branch
        // in onCreate.
        initLoadingDialog()
        mLoadingDialog?.show()
        SPUtils.getInstance().put("priviteagree", true)
        MisuApplication.initPrivacySdk()
        checkUpdate()
        MisuApplication.initSdks()
        //定位
        LocationUtils.getInstance().locateCurrent(this)
        // SplashDismissTask runs 2500 ms after agreeing (1500 + 1000).
        findViewById<View>(R.id.ivSelfAd).postDelayed(SplashDismissTask(this), splashDelayMs + 1000)
    }

    private fun checkUpdate() {
        val apiClient = ApiClient.getInstance()
        val data: RequestCheckUpdate = RequestCheckUpdate(AppUtils.getAppVersionName())
        apiClient.getApiService().checkUpdate(data).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SplashUpdateCheck(this, this))
    }

    /**
     * Navigation comes first, then the stored bean's action is routed; that bean is null if
     * showSelfAd never ran.
     */
    internal fun goToSelfAd() {
        goToMain()
        ActionRouter.handleAction(this, selfEmployedAd)
    }

    /**
     * 初始化三方sdk
     */
    private fun initADSuyiSdkAndLoadSplashAd() {
        val appId = "YOUR_ADSUYI_APP_ID"
        ADSuyiSdk.getInstance().init(
            this,
            ADSuyiInitConfig.Builder()
                .appId(appId)
                .debug(false)//显示日志
                .agreePrivacyStrategy(true)
                .filterThirdQuestion(true)//允许过滤第三方广告调研问卷
                .isCanUseOaid(true) // 是否允许获取OAID
                .build()
        )
        initSplashAd()
    }

    /**
     * The bean is kept for goToSelfAd and its image loads with bg_startup_diagram as the
     * placeholder. A tap on the image goes to the login click handler and a tap on the skip label
     * to the jump handler, and the countdown starts last.
     */
    internal fun showSelfAd(bean: BtnBean?) {
        selfEmployedAd = bean
        ImmersionBar.setStatusBarView(this, findViewById(R.id.statusBarView))
        ImageLoader2.loadImageWithPlaceholder(this, bean?.img, findViewById(R.id.ivSelfAd), R.mipmap.bg_startup_diagram)
        val tvSkipAd: TextView = findViewById(R.id.tvSkipAd)
        tvSkipAd.visibility = View.VISIBLE
        findViewById<View>(R.id.ivSelfAd).setOnClickListener(SplashLoginClick(this))
        findViewById<View>(R.id.tvSkipAd).setOnClickListener(SplashJumpClickListener(this))
        selfAdCountDownSkip.start()
    }

    companion object {
        const val countDownLimit = 120L
        const val splashDelayMs = 1500L
        const val TAG = "SplashActivity"
        /**
         * The caller's intent is nested as an extra for goToMain's deep-link handling, and
         * fromGuide is always set to true.
         */
        fun start(context: Context, intent: Intent?) {
            val intent1 = Intent(context, SplashActivity::class.java)
            if (intent != null) {
                intent1.putExtra("intent", intent)
            }
            intent1.putExtra("fromGuide", true)
            context.startActivity(intent1)
        }

        fun getSelfAdCountDownSkip(activity: SplashActivity) = activity.selfAdCountDownSkip

        /**
         * Exposes mUpdateAppDialog, the dialog whose visibility blocks goToMain and changes the
         * path jumpGuide takes.
         */
        fun getLoadingDialog(activity: SplashActivity) = activity.mUpdateAppDialog

        fun setLoadingDialog(activity: SplashActivity, dialog: UpdateAppDialog?) {
            activity.mUpdateAppDialog = dialog
        }

        fun getIsAd(activity: SplashActivity) = activity.isAd

        fun goMain(activity: SplashActivity) = activity.goToMain()

        fun goGuide(activity: SplashActivity) = activity.jumpGuide()
    }
}
