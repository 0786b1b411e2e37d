/*
 * Fills the goods detail screen from a single-item search response. It stores the result on the
 * activity and feeds the banner, the share list and the image adapter from the item's images. It
 * then starts the similar-goods and share-password requests and fills the shop row and score list.
 * Nothing runs unless both the response and its result are non-null. The shop views are made
 * visible only after everything else is filled in.
 */
package app.ui.listener;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodScoreEntity;
import com.rendalio.misu.entity.SearchGoodSingleResultEntity;

import app.net.BaseObserver;
import app.util.HttpPrefixImageLoader;
import app.util.ImageLoader2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GoodDetailCallback extends BaseObserver<SearchGoodSingleResultEntity> {
    public final GoodDetailActivity activity;

    public GoodDetailCallback(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldShowErrorView() { return false; }

    @Override
    public void onSuccess(SearchGoodSingleResultEntity bean) {
        if (bean != null && bean.getResult() != null) {
            Log.e("店铺信息", new Gson().toJson(bean));
            // Stored first, so the getters below read the images back from the activity.
            GoodDetailActivity.setSingleResult(activity, bean);
            if (bean.getResult().getSmall_images() != null && bean.getResult().getSmall_images().size() > 0) {
                GoodDetailActivity.setSmallImages(activity, bean.getResult().getSmall_images());
                // Reads the list back from the activity, so the banner and share list use whatever
                // setSmallImages stored.
                if (GoodDetailActivity.getSmallImages(activity) != null && GoodDetailActivity.getSmallImages(activity).size() > 0) {
                    GoodDetailActivity.getBanner(activity).setImageLoader(new HttpPrefixImageLoader());
                    GoodDetailActivity.getBanner(activity).setImages(GoodDetailActivity.getSmallImages(activity));
                    // The share list is cleared and then refilled, not appended to, so repeated
                    // responses do not pile up duplicate images.
                    GoodDetailActivity.getShareImages(activity).clear();
                    GoodDetailActivity.getShareImages(activity).addAll(GoodDetailActivity.getSmallImages(activity));
                    // start() is called only after the loader and the image list are set.
                    GoodDetailActivity.getBanner(activity).start();
                }
            }
            //详情界面的图片
            if (!GoodDetailActivity.isLoading(activity)) {
                // Whether or not this runs, the branch below sets the list again: detail images
                // when there are any, otherwise the small images.
                GoodDetailActivity.getImageAdapter(activity).setList((Collection) GoodDetailActivity.getSmallImages(activity));
            }
            if (bean.getResult().getDetail_images() != null && bean.getResult().getDetail_images().size() > 0) {
                GoodDetailActivity.getImageAdapter(activity).setList((Collection) bean.getResult().getDetail_images());
            } else {
                GoodDetailActivity.getImageAdapter(activity).setList((Collection) bean.getResult().getSmall_images());
            }
            /**
             * 获取相似推荐
             */
            GoodDetailActivity.triggerSimilarGoods(activity, "0", bean.getResult().getItem_id());
            // The drawable name is built from user_type; for example, user_type "1" gives
            // ic_shop_user_type_1.
            String imageDrawableId = "ic_shop_user_type_" + bean.getResult().getUser_type();
            //动态获取id
            int id = activity.getResources().getIdentifier(imageDrawableId, "drawable", activity.getPackageName());
            ImageLoader2.setTextWithImage(activity, id, bean.getResult().getTitle(), new ImageView(activity), GoodDetailActivity.getGoodTitle(activity));
            // Codes "0" to "6" each set a platform label, with "2"/"3" and "4"/"5" sharing one.
            // Any other code leaves the label's previous text.
            switch (bean.getResult().getUser_type()) {
                case "0":
                    GoodDetailActivity.getShopChannel(activity).setText("淘宝");
                    break;
                case "1":
                    GoodDetailActivity.getShopChannel(activity).setText("天猫");
                    break;
                case "2":
                    GoodDetailActivity.getShopChannel(activity).setText("京东");
                    break;
                case "3":
                    GoodDetailActivity.getShopChannel(activity).setText("京东");
                    break;
                case "4":
                    GoodDetailActivity.getShopChannel(activity).setText("拼多多");
                    break;
                case "5":
                    GoodDetailActivity.getShopChannel(activity).setText("拼多多");
                    break;
                case "6":
                    GoodDetailActivity.getShopChannel(activity).setText("唯品会");
                    break;
            }
            GoodDetailActivity.getShopName(activity).setText(bean.getResult().getShop_title());
            ImageLoader2.loadRoundedImageSmall(activity, bean.getResult().getShop_pict_url(), GoodDetailActivity.getShopImage(activity));
            // All three score rows take the same shop_dsr value; only their labels (description,
            // service, shipping) differ.
            List<GoodScoreEntity> list = new ArrayList<>();
            GoodScoreEntity goodScoreEntity1 = new GoodScoreEntity("宝贝描述", bean.getResult().getShop_dsr());
            GoodScoreEntity goodScoreEntity2 = new GoodScoreEntity("店家服务", bean.getResult().getShop_dsr());
            GoodScoreEntity goodScoreEntity3 = new GoodScoreEntity("物流服务", bean.getResult().getShop_dsr());
            list.add(goodScoreEntity1);
            list.add(goodScoreEntity2);
            list.add(goodScoreEntity3);
            GoodDetailActivity.getScoreAdapter(activity).setList((Collection) list);
            /**
             * 获取淘口令
             */
            GoodDetailActivity.setAuthType(activity,1);
            GoodDetailActivity.triggerTpwdRequest(activity, bean.getResult().getItem_url(), bean.getResult().getCoupon_share_url(), 1);
            // The shop layout, logo and score list are shown only once their content has been set
            // above.
            GoodDetailActivity.getShopLayout(activity).setVisibility(View.VISIBLE);
            GoodDetailActivity.getShopImage(activity).setVisibility(View.VISIBLE);
            GoodDetailActivity.getScoreRecycler(activity).setVisibility(View.VISIBLE);
        }
    }
}
