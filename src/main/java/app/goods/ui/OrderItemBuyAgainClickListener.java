/*
 * Forwards a buy-again tap to the listener registered on OrderItemAdapter, passing the holder's
 * layout position read at click time. Nothing happens when no listener is set.
 */
package app.goods.ui;

import android.view.View;

import com.rendalio.misu.adapter.OrderItemAdapter;

public class OrderItemBuyAgainClickListener implements View.OnClickListener{
    public final OrderItemAdapter adapter;
    public final OrderItemAdapter.CountDownHolder holder;

    public OrderItemBuyAgainClickListener(OrderItemAdapter adapter, OrderItemAdapter.CountDownHolder holder) {
        this.adapter=adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (OrderItemAdapter.getListener(adapter)!= null) {
            OrderItemAdapter.getListener(adapter).onBuyAgainClick(holder.getLayoutPosition());
        }
    }
}
