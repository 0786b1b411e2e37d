/*
 * Builds a part-shadow dropdown of four sort options, shown as a divided vertical RecyclerView of
 * PaiXuEntity rows. SearchPopupItemListener handles clicks. It gets this popup and the same data
 * list, and reaches the caller's OnSortSelectListener through the static getListener. The callback
 * is taken in the constructor and stored in a public field.
 */
package com.rendalio.misu.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.SearchPaixuAdapter;
import com.rendalio.misu.entity.PaiXuEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.dialog.SearchPopupItemListener;

import java.util.ArrayList;
import java.util.List;

public class SearchShadowPopupView extends PartShadowPopupView {

    /**
     * Set once by the constructor; it can be null if the caller passes null.
     */
    public OnSortSelectListener listener;

    public SearchShadowPopupView( @NonNull Context context,OnSortSelectListener listener) {
        super(context);
        this.listener=listener;
    }

    // Gives the item click listener access to the callback
    public static OnSortSelectListener getListener(SearchShadowPopupView view) {
        return view.listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.search_shadow_popup_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The RecyclerView is looked up after super.onCreate(), in the layout named by
        // getImplLayoutId.
        RecyclerView recyclerView = findViewById(R.id.rvSeachPaiXu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_recyclerview));
        recyclerView.addItemDecoration(dividerItemDecoration);
        List<PaiXuEntity> data = new ArrayList<>();
        // The two-argument entries carry only a label and a field key. The two price entries use
        // the three-argument form with the same key, "actualPrice", and differ only in the
        // boolean: false for high to low, true for low to high.
        data.add(new PaiXuEntity("热门推荐","hotPush"));
        data.add(new PaiXuEntity("价格从高到低",false,"actualPrice"));
        data.add(new PaiXuEntity("价格从低到高", true, "actualPrice"));
        data.add(new PaiXuEntity("销量", "monthSales"));
        MultiItemTypeAdapter<PaiXuEntity> multiItemTo = new SearchPaixuAdapter(getContext(), data);
        recyclerView.setAdapter(multiItemTo);
        // The listener gets the same list the adapter shows, so the row order here decides which
        // entity each clicked position stands for.
        multiItemTo.setOnItemClickListener(new SearchPopupItemListener(this,data));
    }


    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * Implemented by the caller; it is handed the whole PaiXuEntity of the chosen sort, with its
     * label, key and boolean.
     */
    public interface OnSortSelectListener {
        void onSortSelected(PaiXuEntity entity);
    }
}
