/*
 * Handles one page of goods for the crazy-XinTiao list with the same replace-or-append paging as
 * the brand special-sale callback. It does not override the empty-check or error-view hooks, so
 * the base observer's defaults apply on every page. Each success moves the fragment's start page
 * on by one.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.CrazyXinTiaoEntity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.CrazyXinTiaoFragment;

import app.net.BaseObserver;

import java.util.List;

public class CrazyXinTiaoCallback extends BaseObserver<CrazyXinTiaoEntity> {

    public final CrazyXinTiaoFragment xinTiaoFragment;

    public CrazyXinTiaoCallback(CrazyXinTiaoFragment fragment, Context mContext, BaseFragment fragment1) {
        super(mContext, fragment1);
        this.xinTiaoFragment = fragment;
    }

    @Override
    public boolean shouldShowLoading() {
        // Returns firstIn and clears it, so only the first request after firstIn is set gets true.
        boolean result = xinTiaoFragment.firstIn;
        xinTiaoFragment.firstIn = false;
        return result;
    }

    @Override
    public void onSuccess(CrazyXinTiaoEntity response) {
        List<GoodBean> goods = response.getList();
        // Page 1 replaces the goods and ends a refresh; any later page appends them and ends a
        // load-more.
        if (xinTiaoFragment.getStartPage() == 1) {
            if (goods != null && goods.size() > 0) {
                xinTiaoFragment.goods.clear();
                xinTiaoFragment.goods.addAll(goods);
                xinTiaoFragment.adapter.notifyDataSetChanged();
            } else {
                xinTiaoFragment.refreshLayout.setNoMoreData(true);
            }
            xinTiaoFragment.refreshLayout.finishRefresh();
        } else {
            if (goods != null && goods.size() > 0) {
                xinTiaoFragment.goods.addAll(goods);
                xinTiaoFragment.adapter.notifyDataSetChanged();
            } else {
                xinTiaoFragment.refreshLayout.setNoMoreData(true);
            }
            xinTiaoFragment.refreshLayout.finishLoadMore();
        }
        // Incremented whether or not goods arrived.
        xinTiaoFragment.setStartPage(xinTiaoFragment.getStartPage() + 1);
    }
}
