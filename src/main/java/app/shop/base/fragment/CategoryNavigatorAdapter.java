/*
 * Feeds a common navigator from the category list. The tab count is the list size, and each tab is
 * a scaling title in black that turns to the main colour when selected. A line indicator under the
 * selected tab uses the main colour too. Tabs and the fragment's view pager are linked by index
 * only, so the list has to be in the same order as the pager's pages.
 */
package app.shop.base.fragment;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.CatsBean;
import com.rendalio.misu.fragment.JingXuanRootFragment;
import com.rendalio.misu.util.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.List;

/**
 * One tab per category, titled with its name; tapping a tab selects the page at the same index.
 */
public class CategoryNavigatorAdapter extends CommonNavigatorAdapter {
    public final JingXuanRootFragment fragment;
    /**
     * Held as passed in, not copied; getCount and getTitleView read it each time they are called.
     */
    public final List<CatsBean> categoryList;

    public CategoryNavigatorAdapter(JingXuanRootFragment fragment, List<CatsBean> categoryList) {
        this.fragment = fragment;
        this.categoryList = categoryList;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.BLACK);
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorMain));
        titleView.setTextSize(16f);
        titleView.setText(categoryList.get(index).getCname());
        // index is captured per tab, so tapping the third tab selects page 2 of the fragment's
        // pager.
        titleView.setOnClickListener(v -> fragment.viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(ContextCompat.getColor(context, R.color.colorMain));
        return indicator;
    }
}
