// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_order.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_order

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.rendalio.misu.R

val Activity.flMain: View get() = findViewById(R.id.flMain)
val Activity.ivTitleIcon: ImageView get() = findViewById(R.id.ivTitleIcon)
val Activity.rlAll: View get() = findViewById(R.id.rlAll)
val Activity.llMineOrder: View get() = findViewById(R.id.llMineOrder)
val Activity.rlMiFriends: View get() = findViewById(R.id.rlMiFriends)
val Activity.tlOrder: SlidingTabLayout get() = findViewById(R.id.tlOrder)
val Activity.viewOrder: ViewPager get() = findViewById(R.id.viewOrder)
