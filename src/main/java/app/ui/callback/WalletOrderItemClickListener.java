/*
 * Maps the wallet order-row actions. The free action opens FreeOrderActivity with the order id,
 * and buy-again asks the fragment for the share details of the ordered item.
 */
package app.ui.callback;

import com.rendalio.misu.activity.FreeOrderActivity;
import com.rendalio.misu.adapter.OrderWalletItemAdapter;
import com.rendalio.misu.entity.OrderV2Entity;
import com.rendalio.misu.fragment.OrderMyWalletFragment;

public class WalletOrderItemClickListener implements OrderWalletItemAdapter.WalletOrderActionListener {

    public final OrderMyWalletFragment fragment;

    public WalletOrderItemClickListener(OrderMyWalletFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFreeClick(int position) {
        // Rows are read from orderList, not from the adapter, so the position must index that
        // list.
        FreeOrderActivity.launcher.start(fragment.getActivity(), "" + ((OrderV2Entity) fragment.orderList.get(position)).getId());

    }

    @Override
    public void onBuyAgainClick(int position) {
        OrderV2Entity orderV2Entity = (OrderV2Entity) fragment.orderList.get(position);
        fragment.requestShareResult("" + orderV2Entity.getItem_id());
    }
}
