/*
 * Handles taps on the shop's coupon list. A user who is not logged in is sent to login; otherwise
 * the tapped coupon's link is opened. The listener reaches the activity through the
 * ShopDetailCallback that created it. It indexes the same coupon list that callback gave the
 * adapter, so tap positions line up.
 */
package app.ui.listener;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.entity.ShopDetailEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.util.ShopLinkOpener;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class CouponClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final ShopDetailCallback owner;

    /**
     * Raw list whose elements are cast to ShopDetailEntity.CouponListBean on each tap.
     */
    public final List coupons;

    public CouponClickListener(ShopDetailCallback owner, List coupons) {
        this.owner = owner;
        this.coupons = coupons;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // A userId of 0 is treated as not logged in. That opens login and passes the
        // please_login_first string to ToastUtils.showShort instead of the link.
        if (MisuApplication.userId == 0) {
            LoginActivity.startActivity(owner.activity);
            ToastUtils.showShort(R.string.please_login_first);
        } else {
            // The cast requires the coupons list to hold CouponListBean items at adapter
            // positions. A null entry is skipped without any feedback.
            ShopDetailEntity.CouponListBean data = (ShopDetailEntity.CouponListBean) coupons.get(position);
            if (data != null) {
                ShopLinkOpener.openTaobaoLink(owner.activity, data.getCouponLink(), new WebView[0]);
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) { return false; }
}
