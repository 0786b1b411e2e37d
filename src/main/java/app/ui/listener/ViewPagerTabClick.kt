/*
 * Moves the content pager to the stored position when a title is clicked, reaching the activity
 * through MaterialTitleAdapter.
 */
package app.ui.listener

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.rendalio.misu.R

class ViewPagerTabClick(private val owner: MaterialTitleAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.activity.findViewById<ViewPager>(R.id.vpContent).currentItem = position
    }
}
