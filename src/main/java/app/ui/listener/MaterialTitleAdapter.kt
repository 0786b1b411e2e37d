/*
 * Supplies the CommonNavigator with one title view per tab for SecondActivityAcitivity. The tab
 * count comes from titles, but each label comes from materials at the same index, so materials
 * needs at least titles.size items or getTitleView throws IndexOutOfBoundsException. Each title
 * shifts from black to colorMain when selected and hands clicks to ViewPagerTabClick with its
 * index. The indicator line is drawn in a transparent colour.
 */
package app.ui.listener

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.rendalio.misu.R
import com.rendalio.misu.activity.SecondActivityAcitivity
import com.rendalio.misu.entity.MaterialEntity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MaterialTitleAdapter(val activity: SecondActivityAcitivity, private val titles: List<*>, private val materials: List<MaterialEntity>) : CommonNavigatorAdapter() {
    /**
     * Only the size of titles is used; its elements are never read.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.normalColor = Color.BLACK
        simplePagerTitleView.selectedColor = ContextCompat.getColor(activity, R.color.colorMain)
        simplePagerTitleView.textSize = 12f
        simplePagerTitleView.text = materials[index].title
        simplePagerTitleView.setOnClickListener(
                ViewPagerTabClick(
                        this,
                        index
                )
        )
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.setColors(ContextCompat.getColor(activity, R.color.transparent))
        return indicator
    }
}
