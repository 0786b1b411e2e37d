// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_feedback_history.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_feedback_history

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.rendalio.misu.R

val Activity.tab_layout: SlidingTabLayout get() = findViewById(R.id.tab_layout)
val Activity.vpOrder: ViewPager get() = findViewById(R.id.vpOrder)
