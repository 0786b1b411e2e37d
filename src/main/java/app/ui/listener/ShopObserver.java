/*
 * Observes a stream of result objects for the brand shop screen and handles each one by its type.
 * A ShopGoodEntity refills the goods list. A TaoBaoShopDescEntity supplies the score rows and the
 * shop name with its credit icon. An error shows the activity's error view. Completion advances
 * the page counter once for the whole stream.
 */
package app.ui.listener;

import android.widget.ImageView;

import com.rendalio.misu.activity.BrandShopDetailActivity;
import com.rendalio.misu.adapter.ShopScoreAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.ShopGoodEntity;
import com.rendalio.misu.entity.TaoBaoShopDescEntity;

import app.util.ImageLoader2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShopObserver implements Observer<Object> {
    public final BrandShopDetailActivity activity;

    public ShopObserver(BrandShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object object) {
        // Both type checks run on every item; an object matching neither type changes nothing.
        if (object instanceof ShopGoodEntity) {
            List<GoodBean> data = ((ShopGoodEntity) object).getList();
            // A non-empty goods list replaces the current one. An empty or null list passes true
            // to the refresh layout's setNoMoreData instead.
            if (data != null && data.size() > 0) {
                BrandShopDetailActivity.getGoodBeans(activity).clear();
                BrandShopDetailActivity.getGoodBeans(activity).addAll(data);
                BrandShopDetailActivity.getGoodsAdapter(activity).notifyDataSetChanged();
            } else {
                BrandShopDetailActivity.getRefreshLayout(activity).setNoMoreData(true);
            }
        }
        if (object instanceof TaoBaoShopDescEntity) {
            TaoBaoShopDescEntity taoBaoShopDescEntity = (TaoBaoShopDescEntity) object;
            TaoBaoShopDescEntity.DataBean desc = taoBaoShopDescEntity.getData();
            // Each level of the nested response is checked for null before going deeper.
            if (desc != null) {
                TaoBaoShopDescEntity.DataBean.SellerBean data = desc.getSeller();
                if (data != null) {
                    List<TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean> list = data.getEvaluates();
                    // The evaluates list feeds a ShopScoreAdapter; when it is null or empty, the
                    // score recycler keeps its current adapter.
                    if (list != null && list.size() > 0) {
                        ShopScoreAdapter adapter = new ShopScoreAdapter(activity, list);
                        BrandShopDetailActivity.getScoreRecycler(activity).setAdapter(adapter);
                    }

                    taoBaoShopDescEntity.getData().getItem();
                    // The icon value gets "http:" prepended, so a value that starts with //
                    // becomes a full URL. The text is the seller's shop name.
                    ImageLoader2.loadImageIntoText(activity, "http:" + data.getCreditLevelIcon(), data.getShopName(), new ImageView(activity), BrandShopDetailActivity.getShopName(activity));
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // By the RxJava contract, onError ends the stream, so onComplete and its page increment do
        // not run after it.
        activity.showErrorView();
    }

    @Override
    public void onComplete() {
        // The page counter moves on only when the stream completes.
        activity.setStartPage(activity.getStartPage() + 1);
    }
}
