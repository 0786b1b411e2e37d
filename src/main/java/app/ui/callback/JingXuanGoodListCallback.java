/*
 * Applies a JingXuan good list response to the fragment. A first page response, when startPage is
 * 1, sets up the floating activity button, binds the home data, replaces the goods and finishes
 * the refresh. A later page appends goods and finishes the load more. In both cases startPage then
 * advances, and the preload listener is reset so scrolling can request again.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;

import app.net.BaseObserver;
import app.util.ImageLoader2;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.entity.JingXuanGoodListV2Entity;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.JingXuanFragment;

import java.util.List;

public class JingXuanGoodListCallback extends BaseObserver<JingXuanGoodListV2Entity> {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanGoodListCallback(JingXuanFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.jingXuanFragment = fragment;
    }

    @Override
    public void onSuccess(JingXuanGoodListV2Entity jingXuanGoodListV2Entity) {
        // The shake timer stops on each response. On the first page it restarts below only when
        // the activity button has an image.
        JingXuanFragment.getCountDownTimer(jingXuanFragment).cancel();
        // Clears the preload listener's loading state so that scrolling near the end can ask for
        // the next page.
        JingXuanFragment.getPreLoadListener(jingXuanFragment).resetLoading();
        if (jingXuanGoodListV2Entity.getOption() != null) {
            // A check value of "1" sets the application-wide retryCount to 1; any other value
            // leaves it as it was.
            if (jingXuanGoodListV2Entity.getOption().getCheck().equals("1")) {
                MisuApplication.retryCount = 1;
            }
        }
        final List<SearchGoodEntity> list = jingXuanGoodListV2Entity.getList();
        if (jingXuanFragment.getStartPage() == 1) {
            JingXuanFragment.setActivityBtn(jingXuanFragment, jingXuanGoodListV2Entity.getFloatWindow());
            if (JingXuanFragment.getActivityBtn(jingXuanFragment) != null && JingXuanFragment.getActivityBtn(jingXuanFragment).getImg() != null) {
                JingXuanFragment.getActivityButton(jingXuanFragment).setVisibility(View.VISIBLE);
                ImageLoader2.loadPlaceholderImage(jingXuanFragment.getActivity(), JingXuanFragment.getActivityBtn(jingXuanFragment).getImg(), JingXuanFragment.getActivityButton(jingXuanFragment));
                // The timer starts 500 ms after the image load is requested, posted on the button
                // itself.
                JingXuanFragment.getActivityButton(jingXuanFragment).postDelayed(() -> JingXuanFragment.getCountDownTimer(jingXuanFragment).start(), 500);
            } else {
                JingXuanFragment.getActivityButton(jingXuanFragment).setVisibility(View.GONE);
            }

            // 绑定首页数据
            jingXuanFragment.bindHomeData(jingXuanGoodListV2Entity);

            //滚动列表的商品列表
            if (list != null && list.size() > 0) {
                JingXuanFragment.getSearchGoodList(jingXuanFragment).clear();
                JingXuanFragment.getSearchGoodList(jingXuanFragment).addAll(list);
                JingXuanFragment.getHeaderWrapper(jingXuanFragment).notifyDataSetChanged();
            } else {
                // A null or empty first page marks no more data and does not clear the goods
                // already shown.
                JingXuanFragment.getRefreshLayout(jingXuanFragment).setNoMoreData(true);
            }
            JingXuanFragment.getRefreshLayout(jingXuanFragment).finishRefresh();
            JingXuanFragment.showSortedHeaders(jingXuanFragment, jingXuanGoodListV2Entity.getSort(), jingXuanGoodListV2Entity);
        } else {
            if (list != null && list.size() > 0) {
                JingXuanFragment.getSearchGoodList(jingXuanFragment).addAll(list);
                JingXuanFragment.getHeaderWrapper(jingXuanFragment).notifyDataSetChanged();
            } else {
                JingXuanFragment.getRefreshLayout(jingXuanFragment).setNoMoreData(true);
            }
            JingXuanFragment.getRefreshLayout(jingXuanFragment).finishLoadMore();
        }
        // Advances even after an empty page. For example, page 1 becomes 2, so the next response
        // takes the append branch.
        jingXuanFragment.setStartPage(jingXuanFragment.getStartPage() + 1);
    }

    @Override
    public boolean shouldShowLoading() {
        // Returns firstIn and then clears it, so true comes back only on the first call after
        // firstIn is set.
        boolean show = jingXuanFragment.firstIn;
        jingXuanFragment.firstIn = false;
        return show;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }
}
