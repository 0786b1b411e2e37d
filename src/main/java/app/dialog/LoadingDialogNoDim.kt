/*
 * Loading indicator built like LoadingDialog: it inflates dialog_loading with icon_loading, and
 * show() sizes the window to five sixths of the screen width, centered and transparent. show()
 * never calls setDimAmount, so the window keeps its default dim.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.rendalio.misu.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import app.util.ImageLoader2

class LoadingDialogNoDim(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_loading, null)
        val image = root.findViewById<ImageView>(R.id.ivLoading)
        ImageLoader2.loadResource(context, R.drawable.icon_loading, image)
        setContentView(root)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        val params = window!!.attributes
        // The division comes first: a width of 1000 px gives 1000 / 6 = 166, then 166 * 5 = 830
        // px.
        params.width = ScreenUtils.getScreenWidth() / 6 * 5
        window!!.attributes = params
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
    }
}
