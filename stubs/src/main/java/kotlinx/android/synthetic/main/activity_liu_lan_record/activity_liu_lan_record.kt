// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_liu_lan_record.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_liu_lan_record

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
val Activity.rvVisitRecord: RecyclerView get() = findViewById(R.id.rvVisitRecord)
