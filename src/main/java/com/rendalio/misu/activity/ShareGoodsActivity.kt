/*
 * Builds a share screen for one goods item: it renders a poster view from the item's data and two
 * loaded bitmaps, captures that view to a JPEG, and lists the JPEG first beside the item's own
 * images for saving or sharing. The item arrives through the intent; initView fills the poster and
 * starts two Glide loads, and MyHandler waits until flags 1 and 2 are both set before it captures
 * the poster and calls initLoadingDialog. initLoadingDialog then builds the image grid, fills the
 * share text and dismisses the dialog that initView showed. Listener classes reach private members
 * through the companion accessors, passing this activity in.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.os.StrictMode
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.adapter.ShareGoodsAdapter
import com.rendalio.misu.entity.ShareGoodsBean
import com.rendalio.misu.entity.ShareGoodsEntity

import app.util.ImageSaver
import app.util.ViewUtils
import app.util.ImageLoader2
import app.util.CommonUtils
import app.util.PriceFormatter
import app.util.ClipboardUtils
import app.ui.listener.PosterCodeTarget
import app.ui.listener.FirstPosterTarget
import app.ui.listener.SaveImagesCallback
import app.ui.listener.ShareGoodsCopyLinkListener
import app.ui.listener.ShareGoodsImageClickListener
import app.ui.listener.ShareGoodsItemChoiceListener
import app.ui.listener.ShareGoodsRefreshListener
import app.ui.listener.ShareGoodsSaveCallback
import app.ui.listener.ShareGoodsSelectAllListener
import app.ui.listener.ShareGoodsShareListener
import app.ui.listener.ShareGoodsSharePicsListener
import app.ui.listener.ShareGoodsUploadCallback
import app.ui.listener.ShareMakeMoneyListener
import app.ui.listener.SharePosterClickListener
import app.ui.listener.ShareSelectClickListener
import app.ui.listener.WritePermissionConsumer
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_share_goods.*

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.math.BigDecimal

class ShareGoodsActivity : BaseActivity() {

    var goodsEntity: ShareGoodsEntity? = null

    companion object {
        /**
         * Stores the entity under "searchGood", the same key getIntentData reads back.
         */
        fun startActivity(context: Context, entity: ShareGoodsEntity?) {
            val intent = Intent(context, ShareGoodsActivity::class.java)
            intent.putExtra("searchGood", entity)
            context.startActivity(intent)
        }

        /**
         * The accessors below let listener classes read and change private state, and call private
         * actions, on a given activity.
         */
        fun getGoodsEntity(activity: ShareGoodsActivity) = activity.goodsEntity

        fun getLoadingDialog(activity: ShareGoodsActivity) = activity.mLoadingDialog

        fun getHandler(activity: ShareGoodsActivity) = activity.handler

        fun getPicAdapter(activity: ShareGoodsActivity) = activity.picAdapter

        fun isPic(activity: ShareGoodsActivity) = activity.isPic

        fun setIsPic(activity: ShareGoodsActivity, isPic: Boolean) {
            activity.isPic = isPic
        }

        fun callCopywriting(activity: ShareGoodsActivity) = activity.copywriting()

        fun callDownpic(activity: ShareGoodsActivity, list: List<String>) = activity.downpic(list)

        fun callShareToWX(activity: ShareGoodsActivity, list: List<String>) = activity.shareToWX(list)

        fun callShareToTimeLine(activity: ShareGoodsActivity, list: List<String>) = activity.shareToTimeLine(list)
    }

    /**
     * Created in initView, so it stays null until then.
     */
    var handler: MyHandler? = null

    /**
     * Set by message 1; initialization waits until this and wxReady are both true.
     */
    var timelineReady = false;

    var wxReady = false;

    var picAdapter: ShareGoodsAdapter? = null

    /**
     * Holds the captured poster view; saveBitmapFile recycles it once it has been written.
     */
    var posterBitmap: Bitmap? = null

    var isPic = false

    /**
     * Joins title, original price, price after coupon and order link into one text, copies it to
     * the clipboard and confirms with a toast.
     */
    private fun copywriting() {
        val stringBuilder = StringBuilder()
        stringBuilder.append(goodsEntity!!.title)
            .append("\n【原价】   ￥")
            .append(goodsEntity!!.original_price)
            .append("\n【券后】   ￥")
            .append(goodsEntity!!.after_roll)
            .append("\n -------------------\n 下单链接").append(goodsEntity!!.url).toString()

        ClipboardUtils.copyText(stringBuilder.toString());
        ToastUtils.showLong("复制成功")
    }

    /**
     * Each Glide target gets this activity, so the results go back to this screen.
     */
    private fun loadGlide() {
        Glide.with(this).asBitmap().load(goodsEntity!!.code_url).into(PosterCodeTarget(this))

        // Skips the first-image load when the list is null or empty.
        if (goodsEntity?.list != null) {
            if (goodsEntity!!.list.size > 0) {
                Glide.with(this).asBitmap().load(goodsEntity!!.list[0]).into(FirstPosterTarget(this))
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_share_goods
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    val goodList = mutableListOf<ShareGoodsBean>()
    val goodListInfo = mutableListOf<String>()
    val bitmapList = mutableListOf<Bitmap>()

    /**
     * Runs from MyHandler once both ready flags are set, after the poster has been captured, and
     * fills the grid and share text that depend on it.
     */
    fun initLoadingDialog() {

        //配置布局管理器
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.orientation = GridLayoutManager.HORIZONTAL
        // Position 0, the poster, spans both rows of the horizontal grid, and every later image
        // takes one row, so the poster shows twice as tall as the rest.
        layoutManager.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    2
                } else {
                    1
                }
            }
        }
        rvPic.layoutManager = layoutManager
        //设置适配器
        rvPic.adapter = picAdapter




        // Writes the captured poster to disk and fills the grid with it first, then the item's
        // images.
        saveBitmapFile(posterBitmap, true)
        tvTitle.text = goodsEntity!!.title
        val price = "【原价】  ￥" + goodsEntity!!.original_price
        val priceSpan = SpannableString(price)
        // Colours characters 0 to 6, which cover the four-character label and the two spaces: for
        // "【原价】  ￥9.9" that is "【原价】  ", and "￥9.9" keeps the default colour.
        priceSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_232323)),
            0,
            6,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvGoodOriginalPrice.text = priceSpan
        val priceafterRoll = "【券后】  ￥" + goodsEntity!!.after_roll
        val priceSpanafterRoll = SpannableString(priceafterRoll)
        priceSpanafterRoll.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_232323)),
            0,
            6,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvGoodAfterRoll.text = priceSpanafterRoll
        // Type 1 labels the text as an order link and type 2 as an order passphrase; any other
        // type leaves both views unchanged.
        if (goodsEntity!!.type == 1) {
            tvUrl.text = "下单链接: ${goodsEntity!!.url}"
            tvCopyUrl.text = "仅复制链接"
        } else if (goodsEntity!!.type == 2) {
            tvUrl.text = "下单口令: ${goodsEntity!!.url}"
            tvCopyUrl.text = "仅复制口令"
        }
        tvprofit.text = "￥${goodsEntity!!.profit}"
        // Closes the dialog opened in initView.
        mLoadingDialog!!.dismiss()
    }

    override fun initView() {
        // Created first so the Glide targets started at the end of this method can post to it.
        handler = MyHandler(this)
        // Asks for storage write permission, which saveBitmapFile needs to write under external
        // storage.
        RxPermissions(this)
            .request(
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .subscribe(WritePermissionConsumer(this))
        ViewUtils.initTextView(this, tvPosterTitle)
        ViewUtils.initTextView(this, tvPosterGoodsMoney)
        ViewUtils.initTextView(this, tvprofittips)
        ViewUtils.initTextView(this, tvprofit)
        setHeaderTitle("创建分享")
        setHeaderTitleColor(R.color.black)
        setHeaderBackgroundResource(R.color.white)
        setLeftIconColor(R.color.black)

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        llMakeMoney.setOnClickListener(ShareMakeMoneyListener(this))

        picAdapter = ShareGoodsAdapter()
        // Stays visible until initLoadingDialog runs after both ready flags are set.
        mLoadingDialog!!.show()

        tvInviteCode.text = "邀请码 ${MisuApplication.user.inviteCode}"
        // For user_type 1 this looks up the mipmap "icon_share_user_type_1"; getIdentifier returns
        // 0 when no such resource exists.
        val tbtypeid = resources.getIdentifier(
            "icon_share_user_type_" + goodsEntity!!.user_type,
            "mipmap",
            packageName
        )
        ImageLoader2.setTextWithImage(
            this,
            tbtypeid,
            goodsEntity!!.title,
            ImageView(this),
            tvPosterTitle
        )

        // 券
        if (BigDecimal(goodsEntity!!.coupon_amount).compareTo(BigDecimal("0")) == 0) {
            llPosterCoupons.visibility = View.GONE
        } else {
            llPosterCoupons.visibility = View.VISIBLE
            tvPosterCoupons.text =
                PriceFormatter.formatPriceTwoDecimals(goodsEntity!!.coupon_amount) + "元"
        }

        // 券后
        // price
        val priceSpannable = SpannableStringBuilder("¥" + PriceFormatter.formatPriceTwoDecimals(goodsEntity!!.after_roll))
        // Sets the leading "¥" alone, characters 0 to 1, to 16dp text.
        priceSpannable.setSpan(
            TextAppearanceSpan(null, Typeface.NORMAL, ConvertUtils.dp2px(16f), null, null),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvPosterGoodsMoney.text = priceSpannable

        // 原价
        val priceSpannable2 =
            SpannableString("¥" + PriceFormatter.formatPriceTwoDecimals(goodsEntity!!.original_price))
        // Strikes through the whole original price, symbol included.
        priceSpannable2.setSpan(
            StrikethroughSpan(),
            0,
            priceSpannable2.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvPosterPriceOringal.text = priceSpannable2

        tvChangePoster.setOnClickListener(SharePosterClickListener(this))
        llWechat.setOnClickListener(ShareSelectClickListener(this))
        llFriends.setOnClickListener(
            ShareGoodsSharePicsListener(this)
        )
        tvCopyUrl.setOnClickListener(
            ShareGoodsCopyLinkListener(
                this
            )
        )
        tvCopywriting.setOnClickListener(
            ShareGoodsRefreshListener(
                this
            )
        )
        llAllChoice.setOnClickListener(
            ShareGoodsSelectAllListener(
                this
            )
        )
        llDownload.setOnClickListener(
            ShareGoodsShareListener(
                this
            )
        )
        // Started last, after the poster text is in place, since the ready flags end in a capture
        // of that view.
        loadGlide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending messages so none arrive at this activity after it is destroyed.
        handler?.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity alive.
     */
    class MyHandler(activity: ShareGoodsActivity) : Handler() {
        private val activityRef: WeakReference<ShareGoodsActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get()
            // Message 1 sets timelineReady and message 2 sets wxReady; after either, the else-if
            // below runs, so initialization happens on whichever of the two arrives second.
            if (msg.what === 1 && activity != null) {
                activity.timelineReady = true;
            }
            if (msg.what === 2 && activity != null) {
                activity.wxReady = true;
            }
            // Message 3 captures the poster again and saves it without rebuilding the list, so the
            // grid only refreshes.
            if (msg.what === 3) {
                activity!!.posterBitmap = CommonUtils.captureViewBitmap(activity.llPoster)
                activity.saveBitmapFile(activity.posterBitmap, false);
            } else if (activity!!.timelineReady && activity.wxReady) {
                //确定生效到界面上
                CommonUtils.layoutViewToScreen(activity, activity.llPoster)
                activity.posterBitmap = CommonUtils.captureViewBitmap(activity.llPoster)
                activity.initLoadingDialog()

            }
        }
    }

    override fun getIntentData() {
        goodsEntity = intent.getParcelableExtra("searchGood")
    }

    /**
     * downpic, shareToWX and shareToTimeLine pass the same list to ImageSaver and differ only in
     * the callback that handles the result.
     */
    private fun downpic(list: List<String>) {

        ImageSaver.saveImages(this, list, ShareGoodsSaveCallback(this))

    }

    private fun shareToWX(list: List<String>) {
        ImageSaver.saveImages(this, list, SaveImagesCallback(this))
    }

    private fun shareToTimeLine(list: List<String>) {
        ImageSaver.saveImages(this, list, ShareGoodsUploadCallback(this))
    }


    /**
     * A null bitmap does nothing at all. Otherwise it always writes to the same poster.jpg under
     * "misu/poster" in external storage, replacing any earlier poster.
     */
    private fun saveBitmapFile(bitmap: Bitmap?, isInit: Boolean) {
        if (bitmap != null) {
            try {
                val filePath =
                    Environment.getExternalStorageDirectory().absolutePath.toString() + "/misu/poster/"
                val file = File(filePath)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val f = File(filePath + "poster.jpg")
                Log.e("path", Gson().toJson(f))
                // Both branches write the JPEG at quality 100; the first only creates the file
                // beforehand.
                if (!f.exists()) {
                    f.createNewFile()
                    val fOut = FileOutputStream(f)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.close()
                } else {
                    val fOut = FileOutputStream(f)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.close()
                }
                // On init the list is rebuilt: the poster path is entry 0 with true, and each item
                // image follows with false. For two item images, goodList has three entries and
                // goodListInfo gains three paths.
                if (isInit) {
                    goodList.clear()
                    goodList.add(ShareGoodsBean(f.path, true))
                    for (i in 0 until goodsEntity!!.list.size) {
                        goodList.add(ShareGoodsBean(goodsEntity!!.list[i], false))
                    }
                    picAdapter!!.setList(goodList)
                    picAdapter!!.notifyDataSetChanged()
                    goodListInfo.add(f.path)
                    goodListInfo.addAll(goodsEntity!!.list)
                    picAdapter!!.setOnItemClickListener(ShareGoodsImageClickListener(this))
                    picAdapter!!.setOnViewClickListener(
                        ShareGoodsItemChoiceListener(
                            this
                        )
                    )

                } else {
                    picAdapter!!.notifyDataSetChanged()
                }
                Log.e("mgoodlist", Gson().toJson(goodList))
                // The bitmap is recycled once it is on disk, so posterBitmap must not be drawn
                // after this call.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showLong("海报保存失败")
            }

        }

    }
}
