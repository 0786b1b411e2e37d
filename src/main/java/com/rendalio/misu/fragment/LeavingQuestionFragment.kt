/*
 * Shows a message or feedback form with a text field, a three-column picture grid and a
 * customer-service contact block. The type read from the arguments must be set before initView
 * runs, because initView uses it to pick the input hint. initView binds the views, fills the
 * contact text from MisuApplication settings and attaches the picture adapter and listeners. Each
 * listener receives this fragment, so it can reach the public fields such as etDescribe, rlTips
 * and showPicAdapter.
 */
package com.rendalio.misu.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.adapter.ScencePicAdapter
import app.dialog.FeedbackSuccessDialog

@Suppress("DEPRECATION")
class LeavingQuestionFragment:BaseFragment(), ScencePicAdapter.OnDeleteListener {

    /**
     * Passed to ScencePicAdapter as its picture list, with a three-column layout set on the grid
     * below.
     */
    val mlocalMedia: MutableList<String> = ArrayList()
    var rlTips:RelativeLayout?=null
    lateinit var showPicAdapter: ScencePicAdapter
    var newPicNum: Int = 0
    var num: Int = 0
    var dialog: FeedbackSuccessDialog? = null
    var type: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_leaving_msg
    }

    override fun getArgumentsData() {
        // The !! throws if the fragment was created without arguments; a missing "type" key gives
        // 0, which takes the non-1 hint branch below.
        this.type = arguments!!.getInt("type")

    }

    var etDescribe: EditText? = null
    var tvDescribleTips: TextView? = null
    private var rvPic: RecyclerView? = null
    var tvSumbit: TextView? = null

    private var tvCustomerId: TextView? = null
    private var tvInfo: TextView? = null
    private var ivClose:ImageView?=null
    private var tvCopy:TextView?=null

    override fun initView(view: View?) {
        etDescribe = view?.findViewById(R.id.etDescribe)
        tvDescribleTips = view?.findViewById(R.id.tvDescribleTips)
        rvPic = view?.findViewById(R.id.rvPic)
        tvSumbit = view?.findViewById(R.id.tvSumbit)
        tvInfo = view?.findViewById(R.id.tvInfo)
        tvCustomerId = view?.findViewById(R.id.tvCustomerId)
        ivClose = view?.findViewById(R.id.ivClose)
        tvCopy = view?.findViewById(R.id.tvCopy)
        rlTips = view?.findViewById(R.id.rlTips)


        // Type 1 gets the message hint; any other value gets the bug-and-suggestion hint. Both ask
        // for at least five characters.
        if (this.type == 1) {
            etDescribe?.hint = ("请输入留言(5个字以上)")
        } else {
            etDescribe?.hint = ("如无法使用、BUG、改进建议等等(5个字以上)")
        }

        // Joined as name, colon, WeChat ID, for example "Support:abc123".
        tvCustomerId?.text = MisuApplication.settings.customerService.customer_name + ":" + MisuApplication.settings.customerService.wechat

        tvInfo?.text = MisuApplication.settings.customerService.desc

        etDescribe?.addTextChangedListener(app.ui.callback.LeavingQuestionTextWatcher(this))

        showPicAdapter = ScencePicAdapter(context, mlocalMedia, 1, this)

        // Inflated with no parent and installed as the grid's add-picture tile.
        val view2 = LayoutInflater.from(context).inflate(R.layout.item_add_pic, null)
        showPicAdapter.setAddView(view2)

        rvPic?.layoutManager = GridLayoutManager(context, 3)
        rvPic?.adapter = showPicAdapter
        showPicAdapter.setOnItemClickListener(app.ui.callback.ScencePicClickListener(this))

        showPicAdapter.setOnAddClickListener(app.ui.callback.ScencePicAddListener(this))

        tvCopy?.setOnClickListener(app.ui.callback.CopyWechatClickListener)

        //点击关闭请求-------------------------------------
        ivClose?.setOnClickListener(app.ui.callback.HideLayoutClickListener(this))

        tvSumbit?.setOnClickListener(app.ui.callback.FeedbackSubmitListener(this))


    }


     /**
      * The type argument is ignored, and every deletion installs a newly inflated add tile.
      */
     override fun onDelete(type: Int) {
        val view2 = LayoutInflater.from(context).inflate(R.layout.item_add_pic, null)
        showPicAdapter.setAddView(view2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
