/*
 * Supplies the tab titles and the line indicator for a navigator on the submit order screen. The
 * tab count comes from titles, but each label's text comes from pages at the same index, so pages
 * needs at least as many entries as titles. Each title view uses black text in its normal state
 * and the main color when selected, and reports clicks along with its index.
 */
package app.ui.listener

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.rendalio.misu.R
import com.rendalio.misu.activity.SubmitOrderActivity
import com.rendalio.misu.util.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabNavigatorAdapter: CommonNavigatorAdapter{
    val activity: SubmitOrderActivity
    val titles: List<*>
    val pages: List<String>

    constructor(activity: SubmitOrderActivity, titles: List<*>, pages: List<String>):super(){
        this.activity = activity
        this.titles = titles
        this.pages = pages
    }

    /**
     * The count follows titles, not pages; with three titles the navigator asks for indices 0, 1
     * and 2.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.setNormalColor(Color.BLACK)
        simplePagerTitleView.setTextSize(18f)
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.colorMain))
        simplePagerTitleView.setText(pages[index])
        // The click listener receives this adapter and the tab's index, so the handler knows which
        // of the tabs was tapped.
        simplePagerTitleView.setOnClickListener(UploadOrderTabClickListener(this, index))
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(1)
        indicator.setColors(ContextCompat.getColor(activity, R.color.colorMain))
        return indicator
    }
}
