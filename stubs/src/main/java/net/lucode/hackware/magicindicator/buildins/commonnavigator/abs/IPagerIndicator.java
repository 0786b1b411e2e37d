/*
 * Stand-in for MagicIndicator's IPagerIndicator: a view drawn over the titles that follows the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Called after each layout with the title views, in the indicator's coordinates.
     */
    void onPositionDataProvide(List<View> titleViews);
}
