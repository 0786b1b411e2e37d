/*
 * Drives GoodDetailActivity's loading, error and content states from an Rx stream of mixed
 * objects. Subscribing shows loading, completion hides it, and an error hides it and shows the
 * error view. Only TaoBaoShopDescEntity items are acted on. Their seller evaluations are appended
 * to the activity's list, the shop icon is loaded, and the content view is shown.
 */
package app.ui.listener;

import android.util.Log;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.TaoBaoGoodSkuEntity;
import com.rendalio.misu.entity.TaoBaoShopDescEntity;

import app.util.ImageLoader2;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodDetailShopObserver implements Observer<Object> {

    public final GoodDetailActivity activity;

    public GoodDetailShopObserver(GoodDetailActivity activity) {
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
        Log.e("element", new Gson().toJson(t));
        if (t instanceof TaoBaoShopDescEntity) {
            TaoBaoShopDescEntity entity = (TaoBaoShopDescEntity) t;
            // Missing data or seller returns before showContentView, so the page stays in whatever
            // state it was in.
            if (entity.getData() == null || entity.getData().getSeller() == null) {
                return;
            }


            // Any exception while reading the seller is caught and ignored, so the content view
            // below is still shown.
            try {
                TaoBaoShopDescEntity.DataBean.SellerBean sellerBean = entity.getData().getSeller();
                List<TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean> evaluatesBeans = sellerBean.getEvaluates();
                if (evaluatesBeans != null && evaluatesBeans.size() > 0) {
                    // This appends without clearing first, so a second shop item would add its
                    // evaluations after the first one's.
                    GoodDetailActivity.getEvaluates(activity).addAll(evaluatesBeans);
                }
                ImageLoader2.loadRoundedImageSmall(activity, "http:" + sellerBean.getShopIcon(), GoodDetailActivity.getShopImage(activity));

                List<TaoBaoShopDescEntity.DataBean.ApiStackBean> apiStackBeans = entity.getData().getApiStack();
                if (apiStackBeans != null && apiStackBeans.size() > 0) {
                    TaoBaoShopDescEntity.DataBean.ApiStackBean apiStackBean = apiStackBeans.get(0);
                    TaoBaoGoodSkuEntity goodSkuEntity = new Gson().fromJson(apiStackBean.getValue(), TaoBaoGoodSkuEntity.class);
                }
            } catch (Exception e) {
            }

            activity.showContentView();
        }
    }

}
