/*
 * Turns one featured-content response into either a MainActivity navigation or a toast, chosen by
 * the type string given at construction. The three checks are independent ifs, and only the one
 * matching type acts. A type matching none of them, including null, does nothing because
 * TextUtils.equals is null-safe. All three base-observer hooks return false for this request.
 */
package app.ui.callback;

import android.content.Context;
import android.text.TextUtils;

import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.JingXuanGoodListV2Entity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MessageFragment;

import app.net.BaseObserver;
import common.util.ToastUtil;

/**
 * 消息页面中发起的精选请求的回调
 */
public class JingXuanEntranceCallback extends BaseObserver<JingXuanGoodListV2Entity> {

    public final MessageFragment messageFragment;
    public final String type;

    public JingXuanEntranceCallback(MessageFragment messageFragment, Context mContext, BaseFragment fragment, String type) {
        super(mContext, fragment);
        this.messageFragment = messageFragment;
        this.type = type;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onSuccess(JingXuanGoodListV2Entity entity) {
        if (TextUtils.equals(type, "free_order_goods")) {
            // Free-order goods count as available only when both the goods object and its ext are
            // non-null.
            if (entity.getFreeOrderGoods() == null || entity.getFreeOrderGoods().getExt() == null) {
                ToastUtil.show("暂无免单捡漏活动");
            } else {
                MainActivity.startActivityWithFreeOrderGoods(messageFragment.getContext());
            }
        }
        if (TextUtils.equals(type, "active_entrances")) {
            // Navigates only when the activity entrance has a non-empty actives list; null at any
            // level gets the toast.
            if (entity.getActivityEntrance() != null && entity.getActivityEntrance().getActives() != null && entity.getActivityEntrance().getActives().size() > 0) {
                MainActivity.startActivityWithEntrance(messageFragment.getContext());
            } else {
                ToastUtil.show("暂无大型活动");
            }
        }
        if (TextUtils.equals(type, "newcomer")) {
            // Eligibility depends on the newcomer object having a non-null type, and success uses
            // the same entrance navigation as the active_entrances case.
            if (entity.getNewcomerSuperReturn() == null || entity.getNewcomerSuperReturn().getType() == null) {
                ToastUtil.show("您没有新人超返的资格");
            } else {
                MainActivity.startActivityWithEntrance(messageFragment.getContext());
            }
        }
    }
}
