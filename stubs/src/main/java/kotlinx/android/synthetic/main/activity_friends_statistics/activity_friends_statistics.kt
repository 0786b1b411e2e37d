// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_friends_statistics.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_friends_statistics

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.rendalio.misu.R

val Activity.tlFriendStatistics: SlidingTabLayout get() = findViewById(R.id.tlFriendStatistics)
val Activity.vpFriendStatistics: ViewPager get() = findViewById(R.id.vpFriendStatistics)
