/*
 * Shows a two-column grid of categories that the caller hands over. start packs the list into the
 * launching Intent under the "cats" key, and getIntentData copies it into the cats field. initView
 * gives that same list object to a CategoryAdapter and to a CategoryClickListener, which reads it
 * back through getCats, so the categories must be in cats before the grid can show them.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.CategoryAdapter;
import com.rendalio.misu.entity.CatsBean;

import app.common.core.callback.CategoryClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class CategroyActivity extends BaseActivity {

    /**
     * Created with the object so it is never null; getIntentData adds to it instead of replacing
     * it.
     */
    public List<CatsBean> cats = new ArrayList<>();

    public CategoryAdapter categoryAdapter;
    public RecyclerView recyclerView;

    // Used by the item click listener to read the categories.
    public static List<CatsBean> getCats(CategroyActivity activity) {
        return activity.cats;
    }

    public static void start(Context context, ArrayList<CatsBean> cats) {
        Intent intent = new Intent(context, CategroyActivity.class);
        intent.putParcelableArrayListExtra("cats", cats);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData() {
        ArrayList<CatsBean> cats = getIntent().getParcelableArrayListExtra("cats");
        // A missing extra leaves the list empty, which gives an empty grid instead of a crash.
        if (cats != null) {
            this.cats.addAll(cats);
        }
    }

    @Override
    public void initView() {
        setHeaderTitle("分类");
        setHeaderTitleColor(R.color.black);
        setHeaderBarBackgroundResource(R.color.white);
        setLeftIconColor(R.color.black);
        recyclerView = findViewById(R.id.rvCategory);
        categoryAdapter = new CategoryAdapter(this, cats);
        // Two columns, so five categories fill three rows and the last row has one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new CategoryClickListener(this));
    }

    @Override
    public void reSetStatusBarColor() {
        // White status bar with dark icons; fitsSystemWindows keeps the content from starting
        // under the bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_category;
    }
}
