package app.common.core.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.CaiZhuangXiLieActivity;
import com.rendalio.misu.entity.CaiZhuangXiLieEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Picks a brand from the filter popup: the brand id and label are set, the popup closes and the
 * list reloads for that brand.
 */
public class PopupBrandClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final CaiZhuangXiLieActivity activity;

    public PopupBrandClickListener(CaiZhuangXiLieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        CaiZhuangXiLieEntity.BrandBean bean = activity.popupBrandBeans.get(position);
        activity.setBrandId(bean.getBrandId());
        activity.getAlreadyChooseText().setText("已选择：" + bean.getBrandName());
        activity.filterPopup.dismiss();
        activity.onNoDataRefresh();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
