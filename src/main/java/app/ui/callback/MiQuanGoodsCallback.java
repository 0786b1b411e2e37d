/*
 * Appends each page of goods to the MiQuan fragment's goods list, refreshes its adapter and
 * advances the fragment's start page after every success. No loading hint is requested, and the
 * empty check is always requested.
 */
package app.ui.callback;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MiQuanFragment;

import java.util.List;

public class MiQuanGoodsCallback extends BaseObserver<BaseResponse<GoodBean>> {

    public final MiQuanFragment fragment;

    public MiQuanGoodsCallback(MiQuanFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    @Override
    public boolean shouldShowErrorView() {
        return fragment.getStartPage() == 1;
    }

    @Override
    public void onSuccess(BaseResponse<GoodBean> result) {
        List<GoodBean> goodBeans = result.getList();
        // A null list leaves the goods untouched, but the page still advances, so the next request
        // asks for the following page.
        if (goodBeans != null) {
            MiQuanFragment.getGoodsList(fragment).addAll(goodBeans);
            MiQuanFragment.getAdapter(fragment).notifyDataSetChanged();
        }
        fragment.setStartPage(fragment.getStartPage() + 1);
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return true;
    }

}
