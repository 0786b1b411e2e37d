/*
 * Fills the brand shop screen from the shop detail response. The details part supplies the
 * background, the logo, three score rows and the shop name with a type icon. The coupon list gets
 * its own adapter and click listener. The two parts are independent, so a response without details
 * still shows coupons, and the reverse. CouponClickListener reaches the activity through this
 * callback.
 */
package app.ui.listener;

import android.content.Context;
import android.widget.ImageView;

import com.rendalio.misu.activity.BrandShopDetailActivity;
import com.rendalio.misu.adapter.ShopScoreServerAdapter;
import com.rendalio.misu.adapter.ShopYouHuiQuanAdapter;
import com.rendalio.misu.entity.ShopDetailEntity;
import com.rendalio.misu.entity.ShopScroeEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.net.BaseResponseConsumer;
import app.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailCallback extends BaseResponseConsumer<ShopDetailEntity> {
    public final BrandShopDetailActivity activity;

    public ShopDetailCallback(BrandShopDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopDetailEntity bean) {
        // Details may be null; then only the coupon part below runs.
        ShopDetailEntity.DetailsBean data = bean.getDetails();
        if (data != null) {
            // mainPic feeds both this background and the rounded logo below.
            ImageLoader2.loadImageWithTransform(activity, data.getMainPic(),
                    BrandShopDetailActivity.getBackgroundImage(activity));
            // Each row takes its own score (description, service, shipping), and the third
            // constructor argument is always empty.
            List<ShopScroeEntity> list = new ArrayList<>();
            ShopScroeEntity shopScroeEntity1 = new ShopScroeEntity("宝贝描述", data.getDescScore(), "");
            ShopScroeEntity shopScroeEntity2 = new ShopScroeEntity("卖家服务", data.getServiceScore(), "");
            ShopScroeEntity shopScroeEntity3 = new ShopScroeEntity("物流服务", data.getShipScore(), "");
            list.add(shopScroeEntity1);
            list.add(shopScroeEntity2);
            list.add(shopScroeEntity3);
            ShopScoreServerAdapter adapter = new ShopScoreServerAdapter(activity, list);
            BrandShopDetailActivity.getScoreRecycler(activity).setAdapter(adapter);
            ImageLoader2.loadRoundedImageSmall(activity, data.getMainPic(), BrandShopDetailActivity.getShopLogo(activity));
            //设置店铺图标
            String imageDrawableId = "ic_shop_type_" + data.getIconType();
            //动态获取id
            int id = activity.getResources().getIdentifier(imageDrawableId, "drawable", activity.getPackageName());
            // For example, iconType 2 gives ic_shop_type_2. getIdentifier returns 0 when no
            // drawable has that name.
            ImageLoader2.setTextWithImage(activity, id, data.getShopName(), new ImageView(activity),
                    BrandShopDetailActivity.getShopName(activity));
        }
        //设置优惠券数据
        List list = bean.getCouponList();
        // A null or empty coupon list leaves the coupon recycler's adapter unchanged.
        if (list != null && list.size() > 0) {
            // The same list goes to this adapter and to CouponClickListener, so tap positions
            // index the same items.
            MultiItemTypeAdapter adapter = new ShopYouHuiQuanAdapter(activity, list);
            BrandShopDetailActivity.getCouponRecycler(activity).setAdapter(adapter);
            /**优惠券点击事件**/
            adapter.setOnItemClickListener(new CouponClickListener(this, list));
        }
    }
}
