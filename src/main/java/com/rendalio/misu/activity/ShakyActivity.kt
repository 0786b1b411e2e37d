/*
 * Shows a message screen for a MessageV2Entity.Message passed in the intent, coloring its
 * background from bg_color and wiring the header and error-refresh buttons to listeners. Each
 * resume checks login. A logged-in user triggers triggerTpwd, which sends the message url to
 * changeLink and hands the result to ShakyTpwdResultCallback on the main thread. A user who is not
 * logged in is sent to login once, tracked by resume, and the screen closes on a later resume if
 * they are still logged out. Two confirm dialogs share one layout and prompt for authorization.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.entity.MessageV2Entity
import com.rendalio.misu.entity.RequestTPWD
import app.ui.listener.CancelListener
import app.ui.listener.EmptyCancelListener
import app.ui.listener.ShakyConfirmListener
import app.ui.listener.ShakyDirectClickListener
import app.ui.listener.ShakyLoginClickListener
import app.ui.listener.ShakyTpwdResultCallback
import app.ui.listener.WebviewOpenConfirmListener
import app.net.ApiClient
import app.util.ImageLoader2
import app.util.ViewUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import io.reactivex.android.schedulers.AndroidSchedulers

class ShakyActivity : BaseActivity() {
    var message: MessageV2Entity.Message?=null
    /**
     * Stays 1 until the login screen has been opened once, then is 0 for the rest of this
     * activity's life.
     */
    private var resume = 1

    companion object {
        fun start(context: Context, message: MessageV2Entity.Message) {
            val intent = Intent(context, ShakyActivity::class.java)
            intent.putExtra("message", message)
            context.startActivity(intent)
        }
    }

    fun triggerTpwd() {
        // message!! requires getIntentData to have set message. The request runs on the IO
        // scheduler and its result is delivered on the main thread.
        ApiClient.getInstance().apiService.changeLink(RequestTPWD(message!!.url,""))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ShakyTpwdResultCallback(this, this)
            )
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

        fun initLoadingDialog() {
            // The title holds the whole prompt and content is null. Passing false keeps the cancel
            // button shown, and dialog_confirm replaces the default dialog layout.
            XPopup.Builder(this).asConfirm(
                "您当前还未进行淘宝授权\n是否立即进行授权？",
                null,
                "取消",
                "前往授权",
                WebviewOpenConfirmListener(
                    this
                ),
                EmptyCancelListener,
                false, R.layout.dialog_confirm
            ).show()
        }

    /**
     * Same dialog layout as initLoadingDialog, but confirming goes to ShakyConfirmListener and cancelling to
     * CancelListener.
     */
    fun initHeaderLeftClick() {
        XPopup.Builder(this).asConfirm(
            "您当前还未进行拼多多授权\n授权成功才可正常下单或分享",
            null,
            "取消",
            "前往授权",
            ShakyConfirmListener(this)
            ,
            CancelListener,
            false, R.layout.dialog_confirm
        ).show()
    }

    override fun initView() {
        setHeaderBackgroundResource(R.color.white)
        setHeaderTitleColor(R.color.black)
        setLeftIconColor(R.color.black)
        setRightTitleTextColor(R.color.color_999999)
        setHeaderRightIcon(R.mipmap.icon_refresh)
        setHeaderTitle(message!!.title)
        findViewById<ImageView>(R.id.ivHeaderRight).setOnClickListener(
            ShakyLoginClickListener(
                this
            )
        )
        findViewById<TextView>(R.id.tvBtnNetWorkErrorRefresh).setOnClickListener(
            ShakyDirectClickListener(this)
        )
        ImageLoader2.loadResource(this, R.drawable.shaky, findViewById<ImageView>(R.id.tvSubmit))
        ImageLoader2.loadCircleImage(
            this,
            message?.bg_img, findViewById<ImageView>(R.id.ivbackPic)
        )
        // A null bg_color is treated as empty and falls back to red. For example, "#1a2b3c" is used
        // as given, while "1a2b3c" (six characters) gets a leading '#'.
        val bg_color = message?.bg_color ?: ""
        // A '#' plus six characters is used as given and six characters get a leading '#'; anything else falls back to the default red
        if (bg_color.length == 7 && bg_color.startsWith("#")) {
                // Parses message?.bg_color directly; it equals the local bg_color here, because a
                // 7-character local value cannot come from the empty-string fallback.
                findViewById<LinearLayout>(R.id.llShaky).setBackgroundColor(
                    Color.parseColor(
                        message?.bg_color
                    )
                )
        } else if (bg_color.length == 6 && !bg_color.startsWith("#")) {
                findViewById<LinearLayout>(R.id.llShaky).setBackgroundColor(Color.parseColor("#" + message?.bg_color))
        } else {
            findViewById<LinearLayout>(R.id.llShaky).setBackgroundColor(Color.parseColor("#f94f50"))
        }
        // Adds underline to the existing paint flags on tvCopy.
        findViewById<TextView>(R.id.tvCopy).paint.flags =
            findViewById<TextView>(R.id.tvCopy).paint.flags or Paint.UNDERLINE_TEXT_FLAG
        ViewUtils.initTextView(this, findViewById<TextView>(R.id.tvCopy))
        // Logs the whole message as JSON at error level under the tag "message" on every initView
        // call.
        Log.e("message", Gson().toJson(message))
    }

    override fun onResume() {
        super.onResume()
        // Example: logged out with resume at 1, the first resume sets resume to 0 and opens login.
        // Returning logged in then runs triggerTpwd, and returning still logged out finishes.
        // While logged in, triggerTpwd runs on every resume, not just once.
        if (MisuApplication.isLoggedIn()) {
            triggerTpwd()
        } else if (resume == 1) {
            resume = 0
            LoginActivity.startActivity(this)
        } else {
            finish()
        }
    }

    override fun getIntentData() {
        super.getIntentData()
        message = intent.getParcelableExtra<MessageV2Entity.Message>("message")
        // Without a message the screen closes, since initView and triggerTpwd both dereference
        // message with !!.
        if(message == null){
            finish()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_shaky
    }
}
