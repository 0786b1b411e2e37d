/*
 * Switches the record screen's pager to the index captured at construction when its title is
 * clicked, reaching the activity through the title adapter.
 */
package app.ui.listener

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.rendalio.misu.R

class BrowserRecordTabClick(private val titleAdapter: BrowserRecordTitleAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        titleAdapter.activity.findViewById<ViewPager>(R.id.vpBroserRecord).currentItem = position
    }
}
