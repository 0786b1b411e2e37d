/*
 * Extends the shared category-goods paging for CategroryDetailFragment: page 1 replaces the
 * recommendation row before the base class handles the goods.
 */
package app.ui.callback;

import com.rendalio.misu.entity.CategoryGoodListEntity;
import com.rendalio.misu.fragment.CategroryDetailFragment;

/**
 * A page of a category page's goods; page 1 also fills the popular-recommendation row above them.
 */
public class CategroryDetailGoodsCallback extends CategoryGoodsCallback {

    public final CategroryDetailFragment fragment;

    public CategroryDetailGoodsCallback(CategroryDetailFragment fragment) {
        // The page is read once here, and the base class hands page + 1 back through setStartPage.
        // A pull ends on the activity's refresh layout and a load-more on the fragment's.
        super(fragment.getActivity(), fragment, fragment.getStartPage(), fragment.goods, fragment.adapter,
                fragment.refreshLayout, fragment.activityRefreshLayout, fragment::setStartPage);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CategoryGoodListEntity entity) {
        if (page == 1) {
            fragment.recommendGoods.clear();
            fragment.recommendGoods.addAll(entity.getPopularRecommendation());
            fragment.recommendAdapter.notifyDataSetChanged();
        }
        super.onSuccess(entity);
    }
}
