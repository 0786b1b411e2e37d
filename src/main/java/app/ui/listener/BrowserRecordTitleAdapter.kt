/*
 * Supplies a MagicIndicator CommonNavigator with one title view per page and a line indicator for
 * the record screen. The navigator asks for getCount, then for a title view per index and for one
 * indicator. Each title gets a BrowserRecordTabClick bound to its index, so tapping it moves the
 * pager to that page.
 */
package app.ui.listener

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.rendalio.misu.R
import com.rendalio.misu.activity.BrowserRecordActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class BrowserRecordTitleAdapter(
    val activity: BrowserRecordActivity,
    val pages: ArrayList<*>,
    val titles: ArrayList<String>
) : CommonNavigatorAdapter() {

    /**
     * The tab count follows pages, so titles must have at least as many entries or titles[index]
     * throws when building a title.
     */
    override fun getCount(): Int = pages.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            normalColor = Color.BLACK
            selectedColor = ContextCompat.getColor(activity, R.color.black)
            text = titles[index]
            setOnClickListener(BrowserRecordTabClick(this@BrowserRecordTitleAdapter, index))
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 1
            setColors(ContextCompat.getColor(activity, R.color.white))
        }
    }
}
