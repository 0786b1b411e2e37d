/*
 * On click, moves the vpUploadOrder pager to the tab index captured at construction, finding the
 * pager through the activity held by TabNavigatorAdapter.
 */
package app.ui.listener

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.rendalio.misu.R

class UploadOrderTabClickListener(private val holder: TabNavigatorAdapter, private val index: Int) :View.OnClickListener {
    override fun onClick(v: View?) {
        val viewPager = holder.activity.findViewById<ViewPager>(R.id.vpUploadOrder)
        viewPager.setCurrentItem(index)
    }
}
