/*
 * Receives one page of the 9.9 specials and writes it into TianTianTeJiaFragment's head list, good
 * list, adapters and refresh layout. The fragment's startPage chooses between splitting page 1 and
 * appending later pages. Only a non-empty page moves startPage on, while an empty page ends
 * loading with no more data.
 */
package app.common.core.listener;

import android.content.Context;

import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.TianTianTeJiaEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.TianTianTeJiaFragment;

import java.util.List;

import app.net.BaseObserver;

/**
 * Fills the 9.9 specials: on page 1 the first three goods go to the header grid and the rest to
 * the main grid; later pages are appended to the main grid.
 */
public class TianTianTeJiaCallback extends BaseObserver<TianTianTeJiaEntity> {
    public final TianTianTeJiaFragment fragment;

    public TianTianTeJiaCallback(TianTianTeJiaFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    /**
     * Only page 1 checks for emptiness or shows the error view.
     */
    @Override
    public boolean shouldCheckEmpty() {
        return fragment.getStartPage() == 1;
    }

    @Override
    public boolean shouldShowErrorView() {
        return fragment.getStartPage() == 1;
    }

    @Override
    public boolean shouldShowLoading() {
        // Reading and clearing firstIn shows the loading view on the first request only.
        boolean tempFirstIn = fragment.firstIn;
        fragment.firstIn = false;
        return tempFirstIn;
    }

    @Override
    public void onSuccess(TianTianTeJiaEntity entity) {
        List<GoodBean> goods = entity.getList();
        if (goods != null && goods.size() > 0) {
            if (fragment.getStartPage() == 1) {
                // Ten goods give 3 head goods and 7 in the main grid; 2 goods give 2 head goods
                // and an empty main grid.
                int headCount = Math.min(3, goods.size());
                TianTianTeJiaFragment.getHeadGoodList(fragment).clear();
                TianTianTeJiaFragment.getHeadGoodList(fragment).addAll(goods.subList(0, headCount));
                TianTianTeJiaFragment.getHeadAdapter(fragment).notifyDataSetChanged();
                TianTianTeJiaFragment.getGoodList(fragment).clear();
                TianTianTeJiaFragment.getGoodList(fragment).addAll(goods.subList(headCount, goods.size()));
            } else {
                TianTianTeJiaFragment.getGoodList(fragment).addAll(goods);
            }
            // The wrapper is notified because it holds the head row ahead of the main goods.
            TianTianTeJiaFragment.getHeaderWrapper(fragment).notifyDataSetChanged();
            TianTianTeJiaFragment.getRefreshLayout(fragment).finishLoadMore();
            fragment.setStartPage(fragment.getStartPage() + 1);
        } else {
            TianTianTeJiaFragment.getRefreshLayout(fragment).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // Ends the load-more spinner after a failure, once BaseObserver's handling has run.
        TianTianTeJiaFragment.getRefreshLayout(fragment).finishLoadMore();
    }
}
