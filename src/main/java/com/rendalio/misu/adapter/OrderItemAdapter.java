/*
 * Builds order rows for a BaseQuickAdapter that uses its own holder type, CountDownHolder. convert
 * maps the numeric status to a label and gives both buttons new listener objects that hold this
 * adapter and the holder. It then chooses between a free-order countdown and a plain arrival time,
 * and fills the remaining order fields. The action callbacks live in the public listener field,
 * which code holding an adapter can also read through the static getListener.
 */
package com.rendalio.misu.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.OrderV2Entity;

import app.goods.ui.OrderItemBuyAgainClickListener;
import app.goods.ui.OrderItemFreeClickListener;
import app.util.ImageLoader2;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderItemAdapter extends BaseQuickAdapter<OrderV2Entity, OrderItemAdapter.CountDownHolder> {

    public List<CountDownTimer> countDownTimers = new ArrayList<>();

    public OrderItemAdapter() {
        super(R.layout.item_order);
    }

    @Override
    public void convert(@NotNull final CountDownHolder holder, OrderV2Entity item) {
        // Codes 0 and 2 produce the same label as the default, 1 and 3 each have their own, and
        // any other code keeps the default label.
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

        // Fresh listener objects are created on every bind, each holding this adapter and the
        // current holder.
        holder.getView(R.id.tvBtnFree).setOnClickListener(new OrderItemFreeClickListener(this,holder));
        holder.getView(R.id.tvBtnBuyAgain).setOnClickListener(new OrderItemBuyAgainClickListener(this,holder));

        // For type 3 only the "pending" status shows the countdown. Any other status clears and
        // hides the arrival text and hides the free button.
        if (item.getType() == 3) {
            // A switch on a String throws NullPointerException when getFree_order_status() returns
            // null, so type-3 orders need a non-null free status.
            switch (item.getFree_order_status()) {
                case "pending":
                    // remaining seconds until the free order finishes
                    holder.getView(R.id.tvGoodArrivalTime).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvBtnFree).setVisibility(View.VISIBLE);
                    // The value is worked out once per bind. For example, a finish_time 90 seconds
                    // past the current epoch second passes 90 to formatSecondsTime, and the text
                    // stays the same until the row is bound again.
                    holder.setText(R.id.tvGoodArrivalTime, "倒计时:" + TimeUtils.formatSecondsTime(item.getFinish_time() - System.currentTimeMillis()/1000));
                    holder.setTextColor(R.id.tvGoodArrivalTime, getContext().getResources().getColor(R.color.color_b618ff));
                    break;
                default:
                    holder.getView(R.id.tvGoodArrivalTime).setVisibility(View.INVISIBLE);
                    holder.setText(R.id.tvGoodArrivalTime, "");
                    holder.setVisible(R.id.tvBtnFree,false);
                    break;
            }

        } else {
            // For orders other than type 3 the free button is hidden on both paths; the arrival
            // text is shown in grey only when it is non-empty.
            if (!TextUtils.isEmpty(item.getArrival_time())) {
                holder.setText(R.id.tvGoodArrivalTime, item.getArrival_time());
                holder.getView(R.id.tvGoodArrivalTime).setVisibility(View.VISIBLE);
                holder.setTextColor(R.id.tvGoodArrivalTime, getContext().getResources().getColor(R.color.color_666666));
                holder.setVisible(R.id.tvBtnFree,false);
            } else {
                holder.getView(R.id.tvGoodArrivalTime).setVisibility(View.INVISIBLE);
                holder.setText(R.id.tvGoodArrivalTime, "");
                holder.setVisible(R.id.tvBtnFree,false);
            }
        }

        holder.setText(R.id.tvOrderStatus, status);
        // The drawable name is built from search_type, so search_type 2 looks up
        // "ic_order_type_2"; getIdentifier returns 0 when no drawable by that name exists in the
        // package.
        holder.setImageResource(R.id.ivOrderType, getContext().getResources()
                .getIdentifier("ic_order_type_" + item.getSearch_type(), "drawable", getContext().getPackageName()));


        ((TextView) holder.getView(R.id.tvOrderNumber))
                .setText("订单编号：" + item.getTrade_parent_id());
        holder.setText(R.id.tvReward, "¥ " + item.getUser_fee());

        ImageLoader2.loadRoundedImageSmall(getContext(), item.getItem_img(), (ImageView) holder.getView(R.id.ivGoodPng));
        holder.setText(R.id.tvGoodName, item.getItem_title());
        holder.setText(R.id.tvGoodTime, "下单时间：" + TimeUtils.formatDotDate(item.getPaid_time()));
        holder.setText(R.id.tvGoodMoney, item.getPaid_price());
        holder.setText(R.id.tvGoodNumber, "x" + item.getItem_num());
        // The new-comer label is shown only for type 2.
        holder.setVisible(R.id.tvNewComerStatus, item.getType() == 2);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its enclosing adapter.
     */
    public class CountDownHolder extends BaseViewHolder {

        public CountDownTimer timer;

        public CountDownHolder(View view) {
            super(view);
        }
    }


    /**
     * Receives the free and buy-again actions; it is public and can also be read through the
     * static getter below.
     */
    public OrderActionListener listener;

    /**
     * Static accessor that takes the adapter explicitly and returns its current listener, which
     * may be null if setListener was never called.
     */
    public static OrderActionListener getListener(OrderItemAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive an int position.
     */
    public interface OrderActionListener {
        void onFreeClick(int position);

        void onBuyAgainClick(int position);
    }


}
