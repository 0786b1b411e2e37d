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
import com.rendalio.misu.dialog.LoadingMainDialog
import com.rendalio.misu.dialog.PrivateZhengCeTipPopUpWindow
import app.dialog.UpdateAppDialog
import com.rendalio.misu.entity.BtnBean
import com.rendalio.misu.entity.RequestCheckUpdate
import com.rendalio.misu.entity.SignInfo
import com.rendalio.misu.event.EventRedPage
import com.rendalio.misu.net.RetrofitHelp
import app.util.ActionRouter
import app.util.ImageLoader2
import app.util.LocationUtils
import app.util.PushInitializer
import app.util.ShareDeepLinkHandler
import com.umeng.message.UmengNotifyClickActivity

import f.b.a.b.Pa
import f.b.a.b.f_2

import g.a.a.b.b_2

import o.b.a.e_2
import o.b.a.o_2

import org.json.JSONObject

/**
 * Splash entry point. When "priviteagree" is already stored it starts push, the server-settings
 * request, the update check and location at once; otherwise it posts SplashStartTask after
 * splashDelayMs.
 */
class SplashActivity : UmengNotifyClickActivity(), PrivateZhengCeTipPopUpWindow.OnAgreePrivateRulesInterface {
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
    private val privacyAgreed: Boolean = Pa.c().b("priviteagree")
    /**
     * 自有广告斜杠是否倒计时完毕
     */
    internal var countDownEnd = true

    /**
     * Runs 5000 ms in 1000 ms steps, so five ticks. It is restarted after request 153 and
     * cancelled in onDestroy.
     */
    internal val selfAdCountDownSkip = SplashCountdownTimer(this, 5000L, 1000L)
    var mLoadingDialog: LoadingMainDialog? = null
    /**
     * 初始化加载弹窗
     */
    private fun initLoadingDialog() {
        mLoadingDialog = LoadingMainDialog(this)
    }

    private fun getContentLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * 初始化开屏三方广告
     */
    private fun initSplashAd() {
        adSuyiSplashAd = ADSuyiSplashAd(this, findViewById<View>(R.id.flAdContainer) as FrameLayout)
        adSuyiSplashAd?.setImmersive(false)
        adSuyiSplashAd?.setListener(SplashAdListener(this))
        adSuyiSplashAd?.loadAd("YOUR_SPLASH_AD_POS_ID")
    }

    /**
     * 初始化三方广告
     */
    internal fun initThirdAd() {
        initADSuyiSdkAndLoadSplashAd()
        initSplashAd()
    }

    /**
     * 开启隐私或者广告弹框
     */
    internal fun jumpGuide() {
        // jumpMain returns early while the update dialog is visible, so nothing navigates from
        // here until that dialog is gone.
        if (mUpdateAppDialog?.isShown == true) {
            jumpMain()
        } else {
            f.q.b.d_2.a_2(this)
                .d(false)
                .c(false)
                .a(PrivateZhengCeTipPopUpWindow(this))
                .w()
        }
    }

    /**
     * 跳转首页
     */
    internal fun jumpMain() {
        // Navigation stays blocked while the update dialog is showing.
        if (mUpdateAppDialog?.isShown == true) {
            return
        }
        // Only navigates when MisuApplication.initialized is false; otherwise this call does
        // nothing.
        if (!MisuApplication.initialized) {
            MainActivity.startActivity(this)
            // start() wraps the caller's intent under "intent". Without that extra, this
            // activity's own intent is passed on for share handling.
            val intent = intent.getParcelableExtra<Intent?>("intent")
            if (intent != null) {
                ShareDeepLinkHandler.openShareGood(this, intent, findViewById(R.id.ivSelfAd))
            } else {
                ShareDeepLinkHandler.openShareGood(this, getIntent(), findViewById(R.id.ivSelfAd))
            }
            finishSplash()
            finish()
        }
    }

    private fun finishSplash() {
    }

    private fun reSetStatusBarColor() {
        ImmersionBar.with(this).init()
    }

    /**
     * 请求服务器配置
     */
    private fun requestServerSetting() {
        val apiClient = RetrofitHelp.getInstance()
        val signInfo = SignInfo()
        apiClient.getApiService().getServerSetting(signInfo).c(g.a.m.b_2.b())
            .a(b_2.a())
            .a(SplashSettingCallback(this, this))
    }

    /**
     * Receives events only between e_2.c().e(this) in onCreate and e_2.c().g(this) in onDestroy.
     */
    @o_2
    fun hasRed(event: EventRedPage?) {
        countDownEnd = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e(TAG, "onActivityResult: fffffffffffffffffffffffffffff")
        // A result of 2457 for request 153 opens the self-run ad. Any other result restarts the
        // skip countdown.
        if (requestCode == 153) {
            if (resultCode == 2457) {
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

        // Registration comes before the early finish below, so the unregister in onDestroy always
        // has a matching register.
        e_2.c().e(this)
        fromGuide = intent?.getBooleanExtra("fromGuide", false) ?: false
        // A launch that is not the task root finishes at once unless it carries a data URI, so
        // deep links still get through.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent?.getData()
            if (action == null) {
                finish()
                return
            }
        }
        if (Pa.c().b("priviteagree")) {
            val application: Application = MisuApplication.getApp()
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
        // Cancelled here so the countdown cannot tick on a destroyed activity.
        selfAdCountDownSkip.cancel()
        e_2.c().g(this)
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        val body = intent?.getStringExtra("body")
        f.w.a.k_2.a("onMessage body: " + body)
        // "custom" is read from the nested "body" object and "extra" from the top level. Bad JSON
        // is only logged, and both fields keep their earlier values.
        try {
            if (body != null) {
                val json = JSONObject(body).optJSONObject("body")
                customData = json?.optString("custom")
                extra = JSONObject(body).optString("extra")
                f.w.a.k_2.a("onMessage: " + extra)
            }
        } catch (e: Exception) {
            f.w.a.k_2.a("onMessage: " + e)
        }
    }

    /**
     * Back is ignored so the splash cannot be left before it routes.
     */
    override fun onBackPressed() {}

    /**
     * 隐私协议同意
     */
    override fun onAgreePreivateRules() {
        initLoadingDialog()
        mLoadingDialog?.show()
        // The flag is stored before the SDK initialisers run.
        Pa.c().b("priviteagree", true)
        MisuApplication.initPrivacySdk()
        checkUpdate()
        MisuApplication.initSdks()
        //定位
        LocationUtils.getInstance().locateCurrent(this)
        // Fires at 1500 + 1000 = 2500 ms, one second later than the not-yet-agreed start path.
        findViewById<View>(R.id.ivSelfAd).postDelayed(SplashDismissTask(this), splashDelayMs + 1000)
    }

    private fun checkUpdate() {
        val apiClient = RetrofitHelp.getInstance()
        val data: RequestCheckUpdate = RequestCheckUpdate(f_2.n())
        apiClient.getApiService().checkUpdate(data).c(g.a.m.b_2.b())
            .a(b_2.a())
            .a(SplashUpdateCheck(this, this))
    }

    internal fun goToSelfAd() {
        // Opens the main screen first, then routes the ad action on top. selfEmployedAd may be
        // null if no ad was shown.
        jumpMain()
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

    internal fun showSelfAdView(bean: BtnBean?) {
        selfEmployedAd = bean
        ImmersionBar.setStatusBarView(this, findViewById(R.id.statusBarView))
        // The startup placeholder stays until bean.img loads. bean may be null.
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
         * Always sets fromGuide. The original intent is attached only when it is non-null.
         */
        fun start(context: Context, intent: Intent?) {
            val intent1 = Intent(context, SplashActivity::class.java)
            if (intent != null) {
                intent1.putExtra("intent", intent)
            }
            intent1.putExtra("fromGuide", true)
            context.startActivity(intent1)
        }
    }
}
