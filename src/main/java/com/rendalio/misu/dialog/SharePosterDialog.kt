/*
 * Shows a bottom popup for one poster image, given by pic, whose height is three tenths of the app
 * screen height. onCreate finds the close, friends and circle views in the inflated layout and
 * gives each of them a listener built with this dialog. The two public methods wrap pic in a
 * one-element list and pass it to ImageSaver.saveImages, each with a different callback.
 */
package com.rendalio.misu.dialog

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.dialog.SaveFileCallback
import app.dialog.SharePosterCloseListener
import app.dialog.SharePosterSaveListener
import app.dialog.SharePosterShareListener
import app.dialog.ShareFileCallback
import app.util.ImageSaver
import com.lxj.xpopup.core.BottomPopupView
import com.rendalio.misu.R
import com.blankj.utilcode.util.ScreenUtils

class SharePosterDialog(private val context: FragmentActivity, val pic:String) : BottomPopupView(context) {

    /**
     * These stay null until onCreate looks them up, and stay null after that if the layout lacks
     * the id.
     */
    private var llWechatFriends: LinearLayout?=null
    private var llWechatCircle: LinearLayout?=null
    private var rlClose: RelativeLayout?=null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_receive_cash
    }

    override fun getPopupHeight(): Int {
        // Integer math truncates: if ScreenUtils.getAppScreenHeight() returns 1920, height is 1920 * 3 / 10 = 576.
        return ScreenUtils.getAppScreenHeight() * 3 / 10
    }

    override fun doAfterShow() {
        super.doAfterShow()
    }

    override fun onCreate() {
        super.onCreate()
        // Because of the safe calls, a null rootView or a missing id leaves that view null, and
        // its listener is then simply not attached.
        llWechatCircle=rootView?.findViewById(R.id.llWechatCircle)
        llWechatFriends=rootView?.findViewById(R.id.llWechatFriends)
        rlClose=rootView?.findViewById(R.id.rlClose)
        rlClose?.setOnClickListener(SharePosterCloseListener(this))
        // The friends entry gets the share listener and the circle entry gets the save listener.
        llWechatFriends?.setOnClickListener(SharePosterShareListener(this))
        llWechatCircle?.setOnClickListener(SharePosterSaveListener(this))
    }

    /**
     * Saves the poster to the gallery (SharePosterSaveListener).
     */
    fun shareToTimeLine() {
        shareToTimeLine(context, listOf(pic))
    }

    /**
     * Hands the poster to the system share sheet (SharePosterShareListener).
     */
    fun shareToWX() {
        shareToWX(context, listOf(pic))
    }

    /**
     * Both private overloads go through ImageSaver.saveImages and differ only in the callback:
     * SaveFileCallback here and ShareFileCallback in shareToWX, each built with the activity.
     */
    private fun shareToTimeLine(activity: FragmentActivity, list:List<String>) {
         ImageSaver.saveImages(activity,list, SaveFileCallback(activity))
    }

    private fun shareToWX(activity: FragmentActivity, list: List<String>) {
        ImageSaver.saveImages(activity,list, ShareFileCallback(activity))
    }
}
