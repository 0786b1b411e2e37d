/*
 * Builds a part-shadow dropdown with two fixed date choices, shown as a divided vertical
 * RecyclerView. Row clicks go to ChooseDatePopupItemListener, which gets this popup. The static
 * getListener lets it reach the caller's OnDateChooseListener, which is passed in through the
 * constructor and kept in a public field.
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
import com.rendalio.misu.adapter.ChooseDateAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.dialog.ChooseDatePopupItemListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseDateShadowPopupView extends PartShadowPopupView {
    /**
     * Set once by the constructor; it can be null if the caller passes null.
     */
    public OnDateChooseListener listener;

    public ChooseDateShadowPopupView(@NonNull Context context, OnDateChooseListener listener) {
        super(context);
        this.listener = listener;
    }

    // Gives the item click listener access to the callback
    public static OnDateChooseListener getListener(ChooseDateShadowPopupView view) {
        return view.listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.choose_shadow_popup_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The RecyclerView comes from the layout named by getImplLayoutId, so it is looked up only
        // after super.onCreate().
        RecyclerView recyclerView = findViewById(R.id.rvChooseDate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the app's divider drawable.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_recyclerview));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The order of these two entries fixes the row positions, 0 and 1, that the click listener
        // sees. Reordering or inserting rows shifts what each position means.
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("选择日期");
        MultiItemTypeAdapter<String> multiItemTo = new ChooseDateAdapter(getContext(), data);
        recyclerView.setAdapter(multiItemTo);
        // The click listener receives this popup instead of the callback, so it reaches the
        // callback through getListener.
        multiItemTo.setOnItemClickListener(new ChooseDatePopupItemListener(this));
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
     * Implemented by the caller; it is handed the index of the chosen row.
     */
    public interface OnDateChooseListener {
        void onDateSelected(int position);
    }

}
