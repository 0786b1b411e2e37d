package app.shop.core.util;

import android.app.Activity;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;

import app.util.ActionRouter;

public class GoodsJumpUtil {

    /**
     * Without a type the good opens on its detail page; with one, type names the browser its
     * converted link opens in, as ActionRouter.openTaobaoLink takes it.
     */
    public static void openGoodsPage(String type, Activity activity, String goodId, String originPrice, String price, String title) {
        if (type == null || type.isEmpty()) {
            GoodBean good = new GoodBean();
            good.setGoodsId(goodId);
            good.setOriginalPrice(originPrice);
            good.setActualPrice(price);
            GoodDetailActivity.startActivity(activity, good);
        } else {
            ActionRouter.openTaobaoLink(goodId, activity, type, title);
        }
    }
}
