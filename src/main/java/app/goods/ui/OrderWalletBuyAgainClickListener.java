/*
 * Forwards a buy-again tap to the listener registered on OrderWalletItemAdapter, passing the
 * holder's layout position read at click time, so it reflects where the row sits now. Nothing
 * happens without a listener.
 */
package app.goods.ui;

import android.view.View;

import com.rendalio.misu.adapter.OrderWalletItemAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class OrderWalletBuyAgainClickListener implements View.OnClickListener{
    public final OrderWalletItemAdapter adapter;
    public final ViewHolder holder;

    public OrderWalletBuyAgainClickListener(OrderWalletItemAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (OrderWalletItemAdapter.getListener(adapter) != null) {
            OrderWalletItemAdapter.getListener(adapter).onBuyAgainClick(holder.getLayoutPosition());
        }
    }
}
