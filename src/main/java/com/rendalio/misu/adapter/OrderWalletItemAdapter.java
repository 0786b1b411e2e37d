/*
 * Binds order rows for a wallet list using the shared order item layout. It first fills the type
 * icon, order number, reward, status label and goods fields, then sets arrival-time visibility. A
 * second pass is driven by is_free: free orders with a "pending" status switch the arrival text to
 * a purple countdown and show the free button. At the end both buttons get new listener objects
 * that hold this adapter and the holder, and those objects can reach the callbacks through the
 * static getListener.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.OrderV2Entity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.goods.ui.OrderWalletBuyAgainClickListener;
import app.goods.ui.OrderWalletFreeClickListener;
import app.util.ImageLoader2;
import app.util.TimeUtils;

import java.util.List;

public class OrderWalletItemAdapter extends CommonAdapter<OrderV2Entity> {

    public OrderWalletItemAdapter(Context context, List<OrderV2Entity> list) {
        super(context, R.layout.item_order, list);
    }

    @Override
    public void convert(final ViewHolder holder, OrderV2Entity item, int position) {
        // The icon is chosen by resource name, e.g. search_type 1 gives "ic_order_type_1"; if no
        // drawable matches, getIdentifier returns 0.
        holder.setImageResource(R.id.ivOrderType, mContext.getResources()
                .getIdentifier("ic_order_type_" + item.getSearch_type(), "drawable", mContext.getPackageName()));

        ((TextView) holder.getView(R.id.tvOrderNumber))
                .setText("订单编号：" + item.getTrade_parent_id());
        holder.setText(R.id.tvReward, "¥ " + item.getUser_fee());

        // Codes 0 and 2 give the default label, 1 and 3 have their own, and unknown codes keep the
        // default.
        String status = "即将到账";
        switch (item.getStatus()) {
            case 0:
                status = "即将到账";
                break;
            case 1:
                status = "无效订单";
                break;
            case 2:
                status = "即将到账";
                break;
            case 3:
                status = "已到账";
                break;
        }
        holder.setText(R.id.tvOrderStatus, status);
        ImageLoader2.loadRoundedImageSmall(mContext, item.getItem_img(), (ImageView) holder.getView(R.id.ivGoodPng));
        holder.setText(R.id.tvGoodName, item.getItem_title());
        holder.setText(R.id.tvGoodTime, "下单时间：" + TimeUtils.formatDotDate(item.getPaid_time()));
        holder.setText(R.id.tvGoodMoney, item.getPaid_price());
        holder.setText(R.id.tvGoodNumber, "x" + item.getItem_num());

        holder.setVisible(R.id.tvNewComerStatus, item.getType() == 2);
        // The if/else below sets the final visibility right after this, so an empty arrival time
        // ends up INVISIBLE, keeping its space, whatever setVisible applied.
        holder.setVisible(R.id.tvGoodArrivalTime, !TextUtils.isEmpty(item.getArrival_time()));

        if (!TextUtils.isEmpty(item.getArrival_time())) {
            holder.setText(R.id.tvGoodArrivalTime, item.getArrival_time());
            holder.getView(R.id.tvGoodArrivalTime).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvGoodArrivalTime).setVisibility(View.INVISIBLE);
        }

        // Only is_free 1 with status "pending" shows the countdown and the free button. Other free
        // statuses keep the visibility set above, hide the button and use the default text color.
        if (item.is_free() == 1){
            // A switch on a String needs getFree_order_status() to be non-null whenever is_free is
            // 1.
            switch (item.getFree_order_status()) {
                case "pending":
                    // remaining seconds until the free order finishes
                    holder.getView(R.id.tvGoodArrivalTime).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvBtnFree).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvGoodArrivalTime, "倒计时:" +
                            TimeUtils.formatSecondsTime(item.getFinish_time() - System.currentTimeMillis()/1000));

                    holder.setTextColor(R.id.tvGoodArrivalTime, mContext.getResources().getColor(R.color.color_b618ff));
                    break;
                default:
                    holder.setTextColor(R.id.tvGoodArrivalTime, mContext.getResources().getColor(R.color.color_666666));
                    holder.setVisible(R.id.tvBtnFree,false);
                    break;
            }
        }else {
            // Repeats the arrival-time handling for non-free orders and adds the grey color and
            // the hidden free button, so a recycled row cannot keep the purple countdown style or
            // a visible button.
            if (!TextUtils.isEmpty(item.getArrival_time())) {
                holder.setText(R.id.tvGoodArrivalTime, item.getArrival_time());
                holder.getView(R.id.tvGoodArrivalTime).setVisibility(View.VISIBLE);
                holder.setTextColor(R.id.tvGoodArrivalTime, mContext.getResources().getColor(R.color.color_666666));
                holder.setVisible(R.id.tvBtnFree,false);
            } else {
                holder.getView(R.id.tvGoodArrivalTime).setVisibility(View.INVISIBLE);
                holder.setVisible(R.id.tvBtnFree,false);
            }
        }

        // Listeners are attached on every bind, including when the free button is hidden, and each
        // one gets this adapter and the holder.
        holder.getView(R.id.tvBtnFree).setOnClickListener(new OrderWalletFreeClickListener(this,holder));
        holder.getView(R.id.tvBtnBuyAgain).setOnClickListener(new OrderWalletBuyAgainClickListener(this,holder));
    }

    public WalletOrderActionListener listener;

    /**
     * Static accessor that takes the adapter as an argument and returns whatever listener it
     * holds, null until setListener is called.
     */
    public static WalletOrderActionListener getListener(OrderWalletItemAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(WalletOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive an int position.
     */
    public interface WalletOrderActionListener {
        void onFreeClick(int position);

        void onBuyAgainClick(int position);
    }
}
