/*
 * Shows a centred dialog with one round image that acts as a button. showBanner shows the dialog,
 * loads bean.img into the image and attaches a BeanClickListener. openLink converts a link through
 * the API on that listener's behalf.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.net.ApiClient
import app.util.ImageLoader2
import app.util.TpwdCallback
import com.rendalio.misu.R
import com.rendalio.misu.entity.BtnBean
import com.rendalio.misu.entity.RequestTPWD
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ActivityUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
* 智能摇一摇提示弹出框
* */
class ShakyDialog(context: Context) : Dialog(context){
    /**
     * Set by showBanner and returned by getPosition; starts at 0.
     */
    private var position:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_shaky, null)
        val tvBtn = view.findViewById<TextView>(R.id.tvBtn)
        // The close button gets TpwdDismissListener, and touches outside the dialog do not cancel
        // it.
        view.findViewById<View>(R.id.ivClose).setOnClickListener(TpwdDismissListener(this))
        setContentView(view)
        setCanceledOnTouchOutside(false)
    }

    fun showBanner(bean: BtnBean, position:Int){
        // show() must come first because a Dialog runs onCreate and sets its content view on its
        // first show. Before that, the findViewById calls below would find no views.
        show()
        this.position = position
        ImageLoader2.loadCircleImage(ActivityUtils.getTopActivity(),bean.img,findViewById<ImageView>(R.id.ivMainImg))
        findViewById<ImageView>(R.id.ivMainImg).setOnClickListener(BeanClickListener(this, bean))
    }

    override fun show() {
        val widthLayoutParams = window!!.attributes
        super.show()
        // Integer division makes the width nine tenths of the screen, rounded down by whole
        // tenths: 1080 px gives 108 × 9 = 972, and 1085 px also gives 972.
        widthLayoutParams.width = ScreenUtils.getScreenWidth() / 10 * 9
        window!!.attributes = widthLayoutParams
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = window?.attributes
        // lift the dialog 50dp above the centre
        lp?.y = -ConvertUtils.dp2px(50f)
        window!!.attributes = lp
    }

    fun openLink(link: String, title: String, type: String) {
        // The request's second field is empty. The result reaches TpwdCallback on the main thread
        // with the type and title, and the dialog is not dismissed.
        ApiClient.getInstance().apiService.changeLink(RequestTPWD(link, ""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TpwdCallback(context, type, ActivityUtils.getTopActivity(), title))
    }

    fun getPosition(): Int? {
        return position
    }
}
