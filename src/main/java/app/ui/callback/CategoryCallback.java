/*
 * Handles the category list response for the JingXuan page. It stores the list on the fragment
 * and, while no category dialog exists, builds one CategoryFragment per category plus the popup
 * that shows them. Errors and empty results show neither an error view nor an empty view.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.dialog.CategoryShowDialog;
import com.rendalio.misu.entity.CategoryResultEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.CategoryFragment;
import com.rendalio.misu.fragment.JingXuanFragment;

import com.lxj.xpopup.XPopup;
import app.net.BaseObserver;

import java.util.ArrayList;

public class CategoryCallback extends BaseObserver<CategoryResultEntity> {

    public final JingXuanFragment fragment;

    public CategoryCallback(JingXuanFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }


    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public void onSuccess(CategoryResultEntity result) {
        if (result != null) {
            JingXuanFragment.setCategoryList(fragment, result.getList());

            // The pages and dialog are built only while no dialog exists, so later responses
            // update the stored list but keep the existing pages and dialog.
            if (JingXuanFragment.getCategoryDialog(fragment) == null && JingXuanFragment.getCategoryList(fragment) != null) {
                JingXuanFragment.setCategoryFragments(fragment, new ArrayList());
                for (int i = 0; i < JingXuanFragment.getCategoryList(fragment).size(); i++) {
                    CategoryFragment categoryFragment = new CategoryFragment();
                    JingXuanFragment.getCategoryFragments(fragment).add(categoryFragment);
                }
                // The popup is built without a shadow background, and the callback passed in hides
                // the fragment's loading indicator.
                JingXuanFragment.setCategoryDialog(fragment, (CategoryShowDialog) new XPopup.Builder(fragment.requireContext()).hasShadowBg(false).asCustom(new CategoryShowDialog(fragment.requireActivity(), JingXuanFragment.getCategoryFragments(fragment), JingXuanFragment.getCategoryList(fragment), () -> fragment.hideLoading())));
            }
        }
    }

}
