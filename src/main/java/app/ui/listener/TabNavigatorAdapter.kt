package app.ui.listener

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.rendalio.misu.R
import com.rendalio.misu.activity.SubmitOrderActivity
import com.rendalio.misu.util.ScaleTransitionPagerTitleView
import l.a.a.a.b.a.a.a_2
import l.a.a.a.b.a.a.c_2
import l.a.a.a.b.a.a.d_2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabNavigatorAdapter: a_2{
    val activity: SubmitOrderActivity
    val titles: List<String>
    val pages: List<String>

    constructor(activity: SubmitOrderActivity, titles: List<String>, pages: List<String>):super(){
        this.activity = activity
        this.titles = titles
        this.pages = pages
    }

    /**
     * The tab count comes from titles, but the labels come from pages.
     */
    override fun a(): Int {
        return titles.size
    }

    override fun a(context: Context, index: Int): d_2 {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.setNormalColor(Color.BLACK)
        simplePagerTitleView.setTextSize(18f)
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.colorMain))
        // pages must be at least as long as titles, or this index fails. With 3 titles, pages
        // needs 3 entries.
        simplePagerTitleView.setText(pages[index])
        // Each tab's listener keeps its own index, so a click maps back to that tab.
        simplePagerTitleView.setOnClickListener(UploadOrderTabClickListener(this, index))
        return simplePagerTitleView
    }

    override fun a(context: Context): c_2 {
        val indicator = LinePagerIndicator(context)
        // Both the mode and the colour are set before the indicator is returned to the navigator.
        indicator.setMode(1)
        indicator.setColors(ContextCompat.getColor(activity, R.color.colorMain))
        return indicator
    }
}
