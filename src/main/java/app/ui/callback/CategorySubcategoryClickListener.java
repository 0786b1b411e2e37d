/*
 * Turns a tap on a subcategory row into a SubCategoryGoodsActivity launch, passing that
 * subcategory's id and name from the fragment's subcategoryList; long presses are not consumed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.SubCategoryGoodsActivity;
import com.rendalio.misu.entity.SubcategoriesBean;
import com.rendalio.misu.fragment.JingXuanCategoryFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CategorySubcategoryClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final JingXuanCategoryFragment categoryFragment;

    public CategorySubcategoryClickListener(JingXuanCategoryFragment fragment) {
        this.categoryFragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Unlike the category good list listener, the position is the subcategoryList index as is,
        // so row 0 opens the first subcategory.
        SubcategoriesBean bean = categoryFragment.subcategoryList.get(position);
        SubCategoryGoodsActivity.startActivity(categoryFragment.getActivity(), bean.getSubcid(), bean.getSubcname());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
