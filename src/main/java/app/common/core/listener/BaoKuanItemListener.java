/*
 * Handles taps in the hot-list grid of BaoKuanFragment by reading the tapped GoodBean from the
 * fragment's goodList, then starting either the brand goods screen, with brand id and name, or the
 * good detail screen. The position is used as the list index as it is, so the grid must have no
 * header rows.
 */
package app.common.core.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.BrandGoodsActivity;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.BaoKuanFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * A brand row ("isBrandList" "1") opens that brand's goods; any other row opens the good's detail.
 */
public class BaoKuanItemListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final BaoKuanFragment fragment;

    public BaoKuanItemListener(BaoKuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        GoodBean bean = fragment.goodList.get(position);
        if ("1".equals(bean.getIsBrandList())) {
            BrandGoodsActivity.start(fragment.getActivity(), bean.getBrandId(), bean.getBrandName());
        } else {
            GoodDetailActivity.startActivity(fragment.getActivity(), bean);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Long presses are not consumed.
        return false;
    }
}
