/*
 * Opens the food sub category screen for a tapped sub category and passes its subcid and cname.
 * The starting activity is reached through the owning callback.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.XiuXianFoodSubCategoryActivity;
import com.rendalio.misu.entity.XiuXianLingShiEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class LingShiSubCategoryClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final LingShiDataCallback owner;
    public final List subCats;

    public LingShiSubCategoryClickListener(LingShiDataCallback owner, List subCats) {
        this.owner = owner;
        this.subCats = subCats;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The list is raw, so each element is cast. It holds SubCatsBean entries from the
        // response, and position indexes it directly.
        XiuXianLingShiEntity.SubCatsBean subCat = (XiuXianLingShiEntity.SubCatsBean) subCats.get(position);
        XiuXianFoodSubCategoryActivity.start(owner.activity, subCat.getSubcid(), subCat.getCname());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
