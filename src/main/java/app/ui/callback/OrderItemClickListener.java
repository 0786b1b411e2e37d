/*
 * Maps the two order-row actions to screens. The free action opens FreeOrderActivity with the
 * order id, and buy-again asks the fragment for the share details of the ordered item.
 */
package app.ui.callback;

import com.rendalio.misu.activity.FreeOrderActivity;
import com.rendalio.misu.adapter.OrderItemAdapter;
import com.rendalio.misu.entity.OrderV2Entity;
import com.rendalio.misu.fragment.OrderMyFragment;

public class OrderItemClickListener implements OrderItemAdapter.OrderActionListener {
    public final OrderMyFragment fragment;

    public OrderItemClickListener(OrderMyFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFreeClick(int position) {
        // The row is read from the adapter's data, and ids become strings by prefixing an empty
        // string.
        FreeOrderActivity.launcher.start(fragment.getActivity(), "" + ((OrderV2Entity) fragment.adapter.getData().get(position)).getId());
    }

    @Override
    public void onBuyAgainClick(int position) {
        fragment.requestShareResult("" + ((OrderV2Entity) fragment.adapter.getData().get(position)).getItem_id());
    }
}
