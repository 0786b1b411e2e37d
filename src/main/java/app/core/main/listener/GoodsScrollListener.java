/*
 * Fades the activity's back-to-top view in as the list scrolls. On each scroll event the distance
 * already scrolled is estimated from the first visible row, and that distance becomes an alpha
 * between 0 and 1 that reaches full opacity at 120dp.
 */
package app.core.main.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.SubCategoryGoodsActivity;

import common.util.DensityUtil;

/**
 * 根据滑动距离渐变回到顶部按钮的透明度
 */
public class GoodsScrollListener extends RecyclerView.OnScrollListener {

    public final SubCategoryGoodsActivity activity;

    public GoodsScrollListener(SubCategoryGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast needs the RecyclerView to use a LinearLayoutManager or a subclass of it; any
        // other manager throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = layoutManager.findViewByPosition(firstItem);
        // An empty list has no first visible row, so findViewByPosition gives null and the alpha
        // is left unchanged.
        if (firstVisibleItemView == null) {
            return;
        }
        // The distance above the first visible row is estimated from its index and its own
        // height, as in the category list.
        int delHeight = firstItem * firstVisibleItemView.getHeight() - firstVisibleItemView.getTop();
        int top = DensityUtil.dpToPx(120.0F);
        if (delHeight >= top) {
            activity.backToTopView.setAlpha(1.0f);
        } else {
            // Example: if dpToPx(120) gives 360, then row 2 with a height of 150 and a top of -30
            // gives delHeight 2*150+30 = 330, so the alpha is 330/360, about 0.92.
            activity.backToTopView.setAlpha((delHeight * 1.0f) / top);
        }
    }
}
