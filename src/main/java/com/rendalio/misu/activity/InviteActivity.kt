/*
 * Shows the invite poster screen. It loads the poster data through an RxJava request and sends the
 * result to InviteCallback on the main thread. MyHandler does the saving: it lays out rlPoster,
 * captures it as a bitmap and writes it as a JPEG under external storage. Message 1 then shows a
 * toast, and message 2 opens SharePosterDialog with the saved path. posterfile carries that path
 * from saveBitmapFile to the handler, which reads it right after each save.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Message
import android.os.StrictMode
import android.util.Log
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.dialog.SharePosterDialog
import com.rendalio.misu.entity.SignInfo
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.activity_invite.*
import app.ui.listener.InviteBackClick
import app.ui.listener.InviteCallback
import app.ui.listener.InviteFriendListClick
import app.ui.listener.InviteRuleClick
import app.net.ApiClient
import app.util.AnalyticsTracker
import app.util.CommonUtils
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * 邀请蜜友页
 */
class InviteActivity : BaseActivity() {

    /**
     * Created in initView, so it exists only after initView has run. onDestroy clears its queue.
     */
    var myHandler: MyHandler? = null

    var isLoading: Boolean = false
    /**
     * Absolute path of the last written poster. It is emptied when writing throws IOException. The
     * handler treats an empty value as "nothing to show or share".
     */
    var posterfile: String = ""

    companion object {

        /**
         * Records the invitation event before launching, so each call counts once even if the
         * start later fails.
         */
        fun start(context: Context) {
            AnalyticsTracker.trackInvitation()
            val starter = Intent(context, InviteActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread. The
     * WeakReference lets a destroyed activity be collected while messages are pending. A null
     * reference makes every message a no-op.
     */
    class MyHandler(activity: InviteActivity) : android.os.Handler() {
        private val activityRef: WeakReference<InviteActivity>

        init {
            activityRef = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get()
            // 1：保存海报到本地
            if (msg.what == 1 && activity != null) {
                // The poster must be laid out before capture; captureViewBitmap may return null,
                // which saveBitmapFile ignores.
                CommonUtils.layoutViewToScreen(activity, activity.rlPoster)
                activity.saveBitmapFile(CommonUtils.captureViewBitmap(activity.rlPoster))
                if (activity.posterfile.isNotEmpty()) ToastUtils.showLong("保存成功")
            }
            // 2：保存海报后弹出分享框
            if (msg.what == 2 && activity != null) {
                CommonUtils.layoutViewToScreen(activity, activity.rlPoster)
                activity.saveBitmapFile(CommonUtils.captureViewBitmap(activity.rlPoster))
                // The share dialog is shown only when a path survived the save, so a failed write
                // opens nothing.
                if (activity.posterfile.isNotEmpty()) {
                    val posterDialog = com.lxj.xpopup.XPopup.Builder(activity).asCustom(SharePosterDialog(
                        activity,
                        activity.posterfile
                    )) as SharePosterDialog
                    posterDialog.show()
                }
            }
        }
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * Fetches on the io scheduler and observes on the main thread, so InviteCallback can touch
     * views directly.
     */
    override fun requestData() {
        ApiClient.getInstance()
            .apiService.getInvitePoster(SignInfo())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(InviteCallback(this@InviteActivity, this))
    }

    override fun initView() {
        myHandler = MyHandler(this)
        hideHeader(true)
        tvTitle.text = "邀请蜜友"

        // 重置 VmPolicy，使 file:// Uri 可以对外分享
        val builder = StrictMode.VmPolicy.Builder()
        // Installs a VM policy built from a fresh builder, replacing whatever policy the process
        // had.
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        this.ivReturn.setOnClickListener(InviteBackClick(activity = this))
        this.tvTitle.text = "邀请蜜友"
        this.ivRule.setOnClickListener(InviteRuleClick(activity = this))
        this.ivFriends.setOnClickListener(InviteFriendListClick(activity = this))
    }

    /**
     * Drops queued messages so no save or dialog runs after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (myHandler != null) {
            myHandler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_invite
    }

    /**
     * 保存本地图片
     *
     * @param bmp 截图
     */
    private fun saveBitmapFile(bmp: Bitmap?) {
        if (bmp == null) return
        try {
            var pathUrl = java.lang.StringBuilder()
            pathUrl.append(Environment.getExternalStorageDirectory().absolutePath.toString())
            pathUrl.append("/misu/poster/")
            var file = File(pathUrl.toString())
            if (!file.exists()) {
                file.mkdirs()
            }
            // For example, with currentTimeMillis 1700000000000 the file is
            // ".../misu/poster/1700000000000.jpg". Two saves in the same millisecond share one
            // name.
            var iFile =
                File("" + pathUrl.toString() + java.lang.System.currentTimeMillis() + ".jpg")
            // Set before the write; cleared again when writing throws IOException.
            this.posterfile = iFile.path
            Log.e("posterfile", this.posterfile)
            // If the name already exists, nothing is written, yet posterfile keeps the path and
            // the gallery scan still runs.
            if (!iFile.exists()) {
                iFile.createNewFile()
                var fos: FileOutputStream? = null
                fos = FileOutputStream(iFile)
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.close()
            }
            // Must run before recycle below, because saveBmp2Gallery returns early on a recycled
            // bitmap.
            saveBmp2Gallery(bmp, iFile)
            if (!bmp.isRecycled) {
                bmp.recycle()
            } // 优化内存
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            this.posterfile = ""
        }
    }

    private fun saveBmp2Gallery(bmp: Bitmap?, iFile: File?) {
        // Any missing input or a file that was never created skips the broadcast silently.
        if (bmp == null || bmp.isRecycled || iFile == null || !iFile.exists()) {
            return
        }

        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(iFile)
        intent.data = uri
        sendBroadcast(intent)
    }
}
