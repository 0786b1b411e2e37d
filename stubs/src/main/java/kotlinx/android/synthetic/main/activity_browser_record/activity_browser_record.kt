// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_browser_record.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_browser_record

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rendalio.misu.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.ivReturnBack: View get() = findViewById(R.id.ivReturnBack)
val Activity.indicatorBrowser: MagicIndicator get() = findViewById(R.id.indicatorBrowser)
val Activity.tvBtnDelete: TextView get() = findViewById(R.id.tvBtnDelete)
val Activity.vpBroserRecord: ViewPager get() = findViewById(R.id.vpBroserRecord)
