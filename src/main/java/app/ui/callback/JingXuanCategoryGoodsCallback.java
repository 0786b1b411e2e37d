/*
 * Extends the shared category-goods paging for JingXuanCategoryFragment, whose single refresh
 * layout serves both the pull and the load-more. Page 1 replaces the header's subcategories with
 * those of the category whose cid equals catId.
 */
package app.ui.callback;

import com.rendalio.misu.entity.CategoryGoodListEntity;
import com.rendalio.misu.entity.CatsBean;
import com.rendalio.misu.fragment.JingXuanCategoryFragment;

/**
 * A page of the 精选 category tab's goods; page 1 also fills the header with the category's
 * subcategories.
 */
public class JingXuanCategoryGoodsCallback extends CategoryGoodsCallback {

    public final JingXuanCategoryFragment fragment;

    public JingXuanCategoryGoodsCallback(JingXuanCategoryFragment fragment) {
        // The header-and-footer wrapper is passed as the adapter, so the goods change is notified
        // through it.
        super(fragment.getActivity(), fragment, fragment.getStartPage(), fragment.goodList, fragment.headerAndFooterWrapper,
                fragment.refreshLayout, fragment.refreshLayout, fragment::setStartPage);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CategoryGoodListEntity entity) {
        if (page == 1) {
            fragment.subcategoryList.clear();
            for (CatsBean cat : entity.getCats()) {
                if (cat.getCid().equals(fragment.catId)) fragment.subcategoryList.addAll(cat.getSubcategories());
            }
            fragment.headerAdapter.notifyDataSetChanged();
        }
        super.onSuccess(entity);
        // Reset after every success, once the goods are in place.
        fragment.preLoadScrollListener.resetLoading();
    }
}
