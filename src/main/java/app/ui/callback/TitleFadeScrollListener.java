package app.ui.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.fragment.JingXuanCategoryFragment;

import common.util.DensityUtil;

/**
 * 根据滑动距离渐变回到顶部按钮的透明度
 */
public class TitleFadeScrollListener extends RecyclerView.OnScrollListener {

    public final JingXuanCategoryFragment categoryFragment;

    public TitleFadeScrollListener(JingXuanCategoryFragment fragment) {
        this.categoryFragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = mLayoutManager.findViewByPosition(firstItem);
        // Estimates the distance above the first visible row as its index times its own height, so
        // all rows are taken to share one height. Example: index 2, height 300px, top -100px
        // gives 600 + 100 = 700px.
        int itemHeight = firstItem * firstVisibleItemView.getHeight();
        int itemTop = firstVisibleItemView.getTop();
        int delHeight = itemHeight - itemTop; //计算出已经滑动过的Item 的高度
        int top = DensityUtil.dpToPx(120.0F);
        if (delHeight >= top) {
            categoryFragment.backToTopButton.setAlpha(1.0f); // 如果高度超过了120dp就把透明度改成1
        } else {
            // Multiplying by 1.0f makes the division float; integer division would give 0 for
            // every value below top.
            categoryFragment.backToTopButton.setAlpha((delHeight*1.0f)/top); //如果高度不超过120dp则设置透明度按比例去渐变
        }
    }
}
