/*
 * Applies a paged goods response to the list fragment. The first page replaces goodsList and
 * finishes the refresh; later pages append and finish the load more. startPage advances after
 * every response, and the empty check, error view and loading settings all depend on fragment
 * state at the moment they are asked for.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.MuYingZhuanChangEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MuYingZhuanChangFragment;

import app.net.BaseObserver;

import java.util.List;

public class ZhuanChangLoadCallback extends BaseObserver<MuYingZhuanChangEntity> {

    public final MuYingZhuanChangFragment zhuanChangFragment;

    public ZhuanChangLoadCallback(MuYingZhuanChangFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.zhuanChangFragment = fragment;
    }


    @Override
    public boolean shouldCheckEmpty() {
        // True only while startPage is 1, so only first page responses get the empty check;
        // shouldShowErrorView follows the same rule.
        return zhuanChangFragment.getStartPage() == 1;
    }

    @Override
    public boolean shouldShowErrorView() {
        return zhuanChangFragment.getStartPage() == 1;
    }

    @Override
    public void onSuccess(MuYingZhuanChangEntity muYingZhuanChangEntity) {
        List<GoodBean> list = muYingZhuanChangEntity.getList();
        if(zhuanChangFragment.getStartPage() == 1){
            if(list != null && list.size() > 0){
                zhuanChangFragment.goodsList.clear();
                zhuanChangFragment.goodsList.addAll(list);
                zhuanChangFragment.adapter.notifyDataSetChanged();
            }else{
                // A null or empty first page sets no more data and leaves the earlier goods in
                // place.
                zhuanChangFragment.refreshLayout.setNoMoreData(true);
            }
            zhuanChangFragment.refreshLayout.finishRefresh();
        }else{
            if(list != null && list.size() > 0){
                zhuanChangFragment.goodsList.addAll(list);
                zhuanChangFragment.adapter.notifyDataSetChanged();
            }else{
                zhuanChangFragment.refreshLayout.setNoMoreData(true);
            }
            zhuanChangFragment.refreshLayout.finishLoadMore();
        }
        // Advances even after an empty page. For example, 1 becomes 2 after the first response, so
        // the next response takes the append branch.
        zhuanChangFragment.setStartPage(zhuanChangFragment.getStartPage() + 1);
    }

    @Override
    public boolean shouldShowLoading() {
        // Returns true only on the first call after firstIn is set, then clears it.
        boolean show = zhuanChangFragment.firstIn;
        zhuanChangFragment.firstIn = false;
        return show;
    }
}
