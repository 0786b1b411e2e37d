package app.common.core.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.CaiZhuangXiLieActivity;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Opens the detail of the tapped good. The list carries the brand header as its first row, so
 * the row position is one past the index in goodBeans.
 */
public class CaiZhuangGoodItemListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final CaiZhuangXiLieActivity activity;

    public CaiZhuangGoodItemListener(CaiZhuangXiLieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        int index = position - activity.headerWrapper.getHeadersCount();
        if (index >= 0 && index < activity.goodBeans.size()) {
            GoodBean bean = activity.goodBeans.get(index);
            GoodDetailActivity.startActivity(activity, bean);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
