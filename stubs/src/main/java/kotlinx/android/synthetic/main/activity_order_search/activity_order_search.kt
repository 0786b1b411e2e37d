// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_order_search.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_order_search

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.ivReturn: View get() = findViewById(R.id.ivReturn)
val Activity.etSearch: EditText get() = findViewById(R.id.etSearch)
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
val Activity.rvOrder: RecyclerView get() = findViewById(R.id.rvOrder)
val Activity.tvNoData: TextView get() = findViewById(R.id.tvNoData)
val Activity.tvBtnRefresh: View get() = findViewById(R.id.tvBtnRefresh)
