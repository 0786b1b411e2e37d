package app.ui.listener

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.R
import f.d.a.a.a.f.g_2

class SearchHistoryItemClickListener(val owner: LifeSearchPermissionConsumer<*>) : g_2 {

    override fun a(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Requires historyAdapter to be set, and position must index its list. Each entry must be
        // a CharSequence or null.
        owner.activity.findViewById<EditText>(R.id.etSearch).setText((owner.activity.historyAdapter!!.e() as List<*>)[position] as CharSequence?)
        owner.activity.resetAndRequest()
    }
}
