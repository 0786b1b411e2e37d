package app.common.core.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.TianTianTeJiaFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Opens the detail of the tapped good. The grid carries the head goods as its first row, so the
 * row position is one past the index in goodList.
 */
public class GoodItemListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final TianTianTeJiaFragment fragment;

    public GoodItemListener(TianTianTeJiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        GoodBean bean = (GoodBean) TianTianTeJiaFragment.getGoodList(fragment).get(position - TianTianTeJiaFragment.getHeaderWrapper(fragment).getHeadersCount());
        GoodDetailActivity.startActivity(fragment.getActivity(), bean);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
