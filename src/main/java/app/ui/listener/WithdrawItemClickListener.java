/*
 * Records the tapped amount as the withdraw adapter's selected position. WithdrawSuccessCallback
 * later reads the amount at that position and then resets it to -1.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.WithdrawActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class WithdrawItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final WithdrawActivity activity;

    public WithdrawItemClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        WithdrawActivity.getWithdrawMoneyAdapter(activity).setSelectedPosition(position);
    }

    /**
     * Long presses return false, so they are not consumed.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) { return false; }
}
