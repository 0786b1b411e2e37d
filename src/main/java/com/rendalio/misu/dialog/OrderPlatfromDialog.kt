/*
 * Shows a partial-shadow popup with a grid of order platforms, a reset control and a submit
 * button. The platform entries are built here rather than passed in, each as a label with a string
 * code. One Ref holder wrapping the adapter is shared by the item click, reset and confirm
 * listeners, so all three act on the same adapter. The confirm listener also receives this dialog.
 */
package com.rendalio.misu.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.OrderPlatformConfirmClickListener
import app.dialog.OrderPlatformItemClickListener
import app.dialog.ResetPlatformClickListener
import com.lxj.xpopup.impl.PartShadowPopupView
import com.rendalio.misu.R
import com.rendalio.misu.adapter.OrderPlatfromAdapter
import com.rendalio.misu.entity.OrderPlatfromEntifiy
import kotlin.jvm.internal.Ref

class OrderPlatfromDialog(context: Context) : PartShadowPopupView(context) {
    var platformsView: RecyclerView? = null
    var refreshView: TextView? = null
    var submitView: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_orderplatfrom
    }

    override fun onCreate() {
        super.onCreate()
        refreshView = findViewById(R.id.tvRefresh)
        platformsView = findViewById(R.id.rvOrderPlatfrom)
        submitView = findViewById(R.id.btnSubmit)
        // Three columns, so the eight entries below fill rows of 3, 3 and 2.
        platformsView?.layoutManager = GridLayoutManager(context, 3)
        var adapter = OrderPlatfromAdapter()
        platformsView?.adapter = adapter
        var data = ArrayList<OrderPlatfromEntifiy>()
        // Codes run from "0" for the first entry to "7" for the last, in the order the grid shows
        // them.
        data.add(OrderPlatfromEntifiy("全部订单", "0"))
        data.add(OrderPlatfromEntifiy("淘宝", "1"))
        data.add(OrderPlatfromEntifiy("京东", "2"))
        data.add(OrderPlatfromEntifiy("拼多多", "3"))
        data.add(OrderPlatfromEntifiy("唯品会", "4"))
        data.add(OrderPlatfromEntifiy("美团", "5"))
        data.add(OrderPlatfromEntifiy("饿了么", "6"))
        data.add(OrderPlatfromEntifiy("其他", "7"))
        adapter.setList(data)
        val adapterRef = Ref.ObjectRef<OrderPlatfromAdapter>().apply { element = adapter }
        adapter.setOnItemClickListener(OrderPlatformItemClickListener(adapterRef))
        // The reset control works on the same adapter reference as item clicks, so it sees the
        // selections those clicks made.
        refreshView?.setOnClickListener(ResetPlatformClickListener(adapterRef))
        submitView?.setOnClickListener(OrderPlatformConfirmClickListener(this, adapterRef))
    }
}
