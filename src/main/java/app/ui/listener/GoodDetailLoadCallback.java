/*
 * Applies a loaded single-product response to the detail screen and starts follow-up requests. It
 * stores the response on the activity and feeds the small images to the banner, the share-image
 * list and the image adapter. It also records them on the current search item and requests a share
 * code, then chooses the adapter's images and a similar-goods query.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.SearchGoodSingleResultEntity;

import app.net.BaseObserver;
import app.util.HttpPrefixImageLoader;

import java.util.List;

public class GoodDetailLoadCallback extends BaseObserver<SearchGoodSingleResultEntity> {
    public final GoodDetailActivity activity;
    public GoodDetailLoadCallback(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchGoodSingleResultEntity data) {

        // 商品详情加载
        if (data == null || data.getResult() == null || data.getResult().getSmall_images() == null || data.getResult().getSmall_images().size() <= 0) {
            return;
        }
        GoodDetailActivity.setSingleResult(activity, data);

        //轮播图处理
        List<String> banners = data.getResult().getSmall_images();
        if (banners != null) {
            GoodDetailActivity.getBanner(activity).setImageLoader(new HttpPrefixImageLoader());
            GoodDetailActivity.getBanner(activity).setImages(banners);
            // Cleared before adding so repeated loads do not pile up duplicate share images.
            GoodDetailActivity.getShareImages(activity).clear();
            GoodDetailActivity.getShareImages(activity).addAll(banners);
            GoodDetailActivity.getBanner(activity).start();
            GoodDetailActivity.getImageAdapter(activity).setList(banners);
            GoodDetailActivity.getSearchGood(activity).small_images = banners;
            GoodDetailActivity.setAuthType(activity,2);
            if (GoodDetailActivity.getSearchGood(activity) !=null) {
                GoodDetailActivity.triggerTpwdRequest(activity, data.getResult().getItem_url(),GoodDetailActivity.getSearchGood(activity).getCoupon_share_url(),2);
            }

        }
        // 详情图的展示
        if (data.getResult().getDetail_images() != null && data.getResult().getDetail_images().size() > 0) {
            // This overwrites the small-image list set above: for example, 3 small and 5 detail
            // images end with the 5 detail images shown.
            GoodDetailActivity.getImageAdapter(activity).setList(data.getResult().getDetail_images());
        } else {
            // 如果获取不到详情图，默认使用轮播图
            GoodDetailActivity.getImageAdapter(activity).setList(data.getResult().getSmall_images());
        }
        // 相似商品查询
        switch (GoodDetailActivity.getSearchGood(activity).getUser_type()){
            case "0":
            case "1":
                GoodDetailActivity.triggerSimilarGoods(activity,"0",data.getResult().getItem_id());
                break;
            case "2":
            case "3":
                GoodDetailActivity.getPasswordText(activity).setText("链接");
                GoodDetailActivity.triggerSimilarGoods(activity,"2",data.getResult().getCate());
                break;
            case "4":
            case "5":
                GoodDetailActivity.getPasswordText(activity).setText("链接");
                GoodDetailActivity.triggerSimilarGoods(activity,"4",data.getResult().getItem_id());
                break;
            case "6":
                GoodDetailActivity.getPasswordText(activity).setText("链接");
                GoodDetailActivity.triggerSimilarGoods(activity,"6",data.getResult().getItem_id());
                break;
        }

    }


}
