/*
 * Opens the good detail screen for a tapped flash-sale item only once its start time has passed,
 * and otherwise shows a toast. Long presses are not consumed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.CrazyXinTiaoFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.util.NumberUtils;
import common.util.ToastUtil;

import java.util.Date;

public class CrazyXinTiaoItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final CrazyXinTiaoFragment fragment;

    public CrazyXinTiaoItemClickListener(CrazyXinTiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Skips RecyclerView.NO_POSITION (-1), which a holder reports while it is detached or
        // being rebound.
        if (position > -1) {
            GoodBean good = fragment.goods.get(position);
            String activityStartTime = good.getActivityStartTime();
            // When NumberUtils.isInteger rejects the start time, the tap is ignored without a
            // toast.
            if (NumberUtils.isInteger(activityStartTime)) {
                // The start time is in seconds and is scaled to milliseconds for Date; for
                // example, "60" becomes 60000.
                long start = Long.parseLong(activityStartTime) * 1000;
                Date startDate = new Date(start);
                Date today = new Date();
                // A strict comparison, so a tap at exactly the start millisecond still gets the
                // toast.
                if (today.after(startDate)) {
                    GoodDetailActivity.startActivity(fragment.getActivity(), good);
                } else {
                    ToastUtil.show("抢购还未开始");
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
