// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/fragment_order_platform_reward.xml on a view inflated from it, each reading findViewById.

package kotlinx.android.synthetic.main.fragment_order_platform_reward.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val View.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
val View.rvPlatformReward: RecyclerView get() = findViewById(R.id.rvPlatformReward)
