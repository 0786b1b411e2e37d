package app.ui.callback;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.entity.CategoryGoodListEntity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.function.IntConsumer;

import app.net.BaseObserver;

/**
 * One page of a category's goods (category/goods) for the category screens: page 1 replaces the
 * goods and ends the pull to refresh, a later page appends and ends the load-more, an empty page
 * means there is no more, and a failed page ends the pull or load-more too. The page is the one the
 * request asked for; the screen's next follows it.
 */
public class CategoryGoodsCallback extends BaseObserver<CategoryGoodListEntity> {

    public final int page;
    public final List<GoodBean> goods;
    public final RecyclerView.Adapter<?> adapter;
    public final RefreshLayout listLayout;
    public final RefreshLayout pullLayout;
    public final IntConsumer nextPage;

    public CategoryGoodsCallback(Context context, BaseFragment baseFragment, int page, List<GoodBean> goods, RecyclerView.Adapter<?> adapter,
                                 RefreshLayout listLayout, RefreshLayout pullLayout, IntConsumer nextPage) {
        super(context, baseFragment);
        this.page = page;
        this.goods = goods;
        this.adapter = adapter;
        this.listLayout = listLayout;
        this.pullLayout = pullLayout;
        this.nextPage = nextPage;
    }

    @Override
    public void onSuccess(CategoryGoodListEntity entity) {
        List<GoodBean> list = entity.getList();
        if (page == 1) {
            goods.clear();
        }
        if (list != null && list.size() > 0) {
            goods.addAll(list);
        } else {
            listLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
        if (page == 1) {
            pullLayout.finishRefresh();
        } else {
            listLayout.finishLoadMore();
        }
        nextPage.accept(page + 1);
    }

    @Override
    public void onError(Throwable error) {
        finish();
        super.onError(error);
    }

    @Override
    public void handleBusinessError(CategoryGoodListEntity entity) {
        finish();
        super.handleBusinessError(entity);
    }

    /** A failed page ends the pull or the load-more it came from, so the list can be asked again. */
    private void finish() {
        if (page == 1) {
            pullLayout.finishRefresh(false);
        } else {
            listLayout.finishLoadMore(false);
        }
    }
}
