/*
 * Lets the user paste a goods link and convert it through the server. Both start() variants record
 * an analytics event with the current user's uid and put a "link" extra. getIntentData() stores
 * that link, and initView() registers with EventBus, loads the rules page, creates the result
 * dialog, wires the input and buttons, and prefills the link if one was passed. UrlHolder events
 * are routed either to the open result dialog or into the input field, and ChangeLink() posts the
 * conversion request, whose result goes to TurnChainResultCallback on the main thread.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import app.dialog.TurnChainResultDialog
import com.rendalio.misu.entity.RequestTPWD
import app.event.UrlHolder
import app.net.ApiClient
import app.ui.listener.GoodsLinkClearListener
import app.ui.listener.GoodsLinkSubmitListener
import app.ui.listener.InputCountWatcher
import app.ui.listener.TurnChainResultCallback
import app.util.AnalyticsTracker
import app.util.NumberUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_turn_chain.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TurnChainActivity : BaseActivity() {
    companion object {
        /**
         * The no-link variant still writes an empty "link" extra, so getIntentData() always finds
         * the key.
         */
        fun start(context: Context) {
            var uid = MisuApplication.user.uid
            AnalyticsTracker.trackTurnChain(uid)
            val intent = Intent(context, TurnChainActivity::class.java)
            intent.putExtra("link", "")
            context.startActivity(intent)
        }

        fun start(context: Context, link: String) {
            var uid = MisuApplication.user.uid
            AnalyticsTracker.trackTurnChain(uid)
            val intent = Intent(context, TurnChainActivity::class.java)
            intent.putExtra("link", link)
            context.startActivity(intent)
        }
    }

    /**
     * Empty until getIntentData(), and initView() only prefills the input when it holds text.
     */
    private var link: String = ""
    /**
     * Stays null until initView(), and TurnChain() ignores events while it is null.
     */
    var mTurnChainResultDialog: TurnChainResultDialog? = null
    override fun getContentLayoutId(): Int {
        return R.layout.activity_turn_chain
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {

        // Registering here lets EventBus deliver UrlHolder posts to the @Subscribe method
        // TurnChain().
        EventBus.getDefault().register(this)
        setHeaderTitle("转链")
        setHeaderBackgroundResource(R.color.white)
        setLeftIconColor(R.color.black)
        setHeaderTitleColor(R.color.black)
        wvTurnChainTips.loadUrl("http://v7api.example/wap/turnChainRule")
        mTurnChainResultDialog=TurnChainResultDialog(this)
        // The clear, text-watch and submit handlers each receive this activity.
        llClear.setOnClickListener(GoodsLinkClearListener(this))
        etGoodsLink?.addTextChangedListener(InputCountWatcher(this))
        tvSumbit?.setOnClickListener(GoodsLinkSubmitListener(this))

        // A link passed through start() fills the input and hides the hint.
        if (link.isNotEmpty() && !TextUtils.equals(link, "")) {
            etGoodsLink.setText(link)
            llHint.visibility = View.GONE
        }
    }

    override fun getIntentData() {
        super.getIntentData()
        link = intent.getStringExtra("link")
    }

    /**
     * If the result dialog is open, the URL goes to the dialog; otherwise it replaces the input
     * text and hides the hint.
     */
    @Subscribe
    fun TurnChain(turnchain: UrlHolder) {
        val url: String = turnchain.chain
        if (mTurnChainResultDialog!=null){
            if (mTurnChainResultDialog!!.isShowing) {
                mTurnChainResultDialog?.showPendingLink(url)
            } else {
                // Text accepted by NumberUtils.isInteger, such as "12345", is ignored and leaves
                // the input unchanged.
                if (!NumberUtils.isInteger(url)) {
                    etGoodsLink.setText(url)
                    llHint.visibility = View.GONE
                }
            }
        }

    }

    /**
     * 转链
     */
    fun ChangeLink(link: String) {
        // Only the link is filled in, and the second RequestTPWD argument is an empty string.
        var params = RequestTPWD(link, "")
        ApiClient.getInstance().getApiService().changeLink(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TurnChainResultCallback(
                    this,
                    link,
                    this
                )
            )


    }


}
