// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_all_feedback.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_all_feedback

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.rendalio.misu.R

val Activity.ivReturn: View get() = findViewById(R.id.ivReturn)
val Activity.rlHistory: View get() = findViewById(R.id.rlHistory)
val Activity.rlCustomer: View get() = findViewById(R.id.rlCustomer)
val Activity.tab_layout: SlidingTabLayout get() = findViewById(R.id.tab_layout)
val Activity.vpOrder: ViewPager get() = findViewById(R.id.vpOrder)
