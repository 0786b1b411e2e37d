// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_free_order.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_free_order

import android.app.Activity
import android.view.View
import com.rendalio.misu.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.rlReturnBack: View get() = findViewById(R.id.rlReturnBack)
val Activity.tvRule: View get() = findViewById(R.id.tvRule)
val Activity.smlayout: SmartRefreshLayout get() = findViewById(R.id.smlayout)
