/*
 * Observes one stream that emits two kinds of items and tells them apart by type in onNext.
 * onSubscribe shows the loading view; onComplete and onError both hide it, and an error also shows
 * the error view. A BaseResponse fills the main item through RequestDetailCallback.showItem and
 * then reveals the content. A TaoBaoShopDescEntity fills the shop name, the shop icon and the
 * score list.
 */
package app.shared.core.callback;

import com.rendalio.misu.activity.GoodDetailMianDanActivity;
import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.entity.MianDanEntity;
import com.rendalio.misu.entity.TaoBaoShopDescEntity;

import java.util.List;

import app.util.ImageLoader2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Takes the merged free-order detail and Taobao item responses: the free-order item fills the
 * title, prices and banner, the Taobao item fills the shop and its scores.
 */
public class DetailCallback implements Observer<Object> {

    public final GoodDetailMianDanActivity activity;

    public DetailCallback(GoodDetailMianDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        activity.showErrorView();
    }

    @Override
    public void onNext(Object t) {
        if (t instanceof BaseResponse) {
            // The cast to the list element type is not checked at runtime; only the first element
            // is shown.
            List<MianDanEntity.ListBeanX.ListBean> list = ((BaseResponse<MianDanEntity.ListBeanX.ListBean>) t).getList();
            if (list != null && list.size() > 0) {
                RequestDetailCallback.showItem(activity, list.get(0));
            }
            // The content view is shown even when the list is null or empty.
            activity.showContentView();
        } else if (t instanceof TaoBaoShopDescEntity) {
            TaoBaoShopDescEntity entity = (TaoBaoShopDescEntity) t;
            if (entity.getData() == null || entity.getData().getSeller() == null) {
                // A response without seller data leaves the shop views and the score list
                // untouched.
                return;
            }
            TaoBaoShopDescEntity.DataBean.SellerBean sellerBean = entity.getData().getSeller();
            if (sellerBean.getEvaluates() != null) {
                // The evaluates are appended rather than replaced, so each such emission adds to
                // what the score adapter shows.
                activity.evaluates.addAll(sellerBean.getEvaluates());
                activity.scoreAdapter.notifyDataSetChanged();
            }
            activity.shopName.setText(sellerBean.getShopName());
            // The icon value is loaded with "http:" put in front of it.
            ImageLoader2.loadRoundedImageSmall(activity, "http:" + sellerBean.getShopIcon(), activity.shopImage);
        }
    }
}
