package app.ui.listener;

import android.util.Log;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.TaoBaoGoodSkuEntity;
import com.rendalio.misu.entity.TaoBaoShopDescEntity;

import app.util.ImageLoader2;

import f.i.c.q_2;

import g.a.J;
import g.a.c.c_2;

import java.util.List;

public class GoodDetailShopObserver implements J<Object> {

    public final GoodDetailActivity activity;

    public GoodDetailShopObserver(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 d) {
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
    public void a(Object t) {
        Log.e("element", new q_2().a(t));
        if (t instanceof TaoBaoShopDescEntity) {
            TaoBaoShopDescEntity entity = (TaoBaoShopDescEntity) t;
            if (entity.getData() == null || entity.getData().getSeller() == null) {
                return;
            }


            try {
                TaoBaoShopDescEntity.DataBean.SellerBean sellerBean = entity.getData().getSeller();
                List<TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean> evaluatesBeans = sellerBean.getEvaluates();
                if (evaluatesBeans != null && evaluatesBeans.size() > 0) {
                    GoodDetailActivity.getEvaluates(activity).addAll(evaluatesBeans);
                }
                ImageLoader2.loadRoundedImageSmall(activity, "http:" + sellerBean.getShopIcon(), GoodDetailActivity.getShopImage(activity));

                List<TaoBaoShopDescEntity.DataBean.ApiStackBean> apiStackBeans = entity.getData().getApiStack();
                if (apiStackBeans != null && apiStackBeans.size() > 0) {
                    TaoBaoShopDescEntity.DataBean.ApiStackBean apiStackBean = apiStackBeans.get(0);
                    TaoBaoGoodSkuEntity goodSkuEntity = new q_2().a(apiStackBean.getValue(), TaoBaoGoodSkuEntity.class);
                }
            } catch (Exception e) {
            }

            activity.showContentView();
        }
    }

}
