/*
 * Hosts a search screen made of a text field, a SmartTabLayout and a ViewPager of search result
 * fragments. The launch helpers put the keyword, hint and type into the intent, getIntentData
 * copies them, and initView fills the field. requestData asks the server for hot words, with
 * SearchDataCallback receiving this activity. fragments and adapter are only assigned through the
 * static setters, so paging, refreshing and tab styling need those set first.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.SignInfo;
import com.rendalio.misu.fragment.SearchFragment;
import com.rendalio.misu.fragmentAdapter.SearchFragmentAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.ui.listener.SearchDataCallback;
import app.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchActivity extends BaseActivity {
    public EditText searchInput;
    public String keyWordHint;
    public String keyWord = null;
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;
    public SearchFragmentAdapter adapter;
    public List<SearchFragment> fragments;
    /**
     * Platform labels, each padded with a space on both sides.
     */
    public static final String PLATFORM_LABEL_1 = " 淘宝 ";
    public static final String PLATFORM_LABEL_2 = " 京东 ";
    public static final String PLATFORM_LABEL_3 = " 拼多多 ";
    public static final String PLATFORM_LABEL_4 = " 唯品会 ";
    public static final String PLATFORM_LABEL_5 = " 全网比价 ";
    /**
     * initLoadingDialog returns this flag, and only setSearchEnabled changes it.
     */
    public boolean searchEnabled = true;
    public int searchType = 0;

    /**
     * Returns null until setFragments has been called.
     */
    public static List getFragments(SearchActivity activity) {
        return activity.fragments;
    }

    public static SearchFragmentAdapter getAdapter(SearchActivity activity) {
        return activity.adapter;
    }

    public static ViewPager getViewPager(SearchActivity activity) {
        return activity.viewPager;
    }

    public static SmartTabLayout getTabLayout(SearchActivity activity) {
        return activity.tabLayout;
    }

    public static String getKeyWord(SearchActivity activity) {
        return activity.keyWord;
    }

    public static EditText getSearchInput(SearchActivity activity) {
        return activity.searchInput;
    }

    public static int getSearchType(SearchActivity activity) {
        return activity.searchType;
    }

    public static List setFragments(SearchActivity activity, List fragments) {
        activity.fragments = fragments;
        return fragments;
    }

    public static SearchFragmentAdapter setAdapter(SearchActivity activity, SearchFragmentAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static void applyTabStyles(SearchActivity activity, int position) {
        activity.updateTabStylesFor(position);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public static void launchWithHint(Context context, String hint) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyWordHint", hint);
        // Type 0 is also the value used when the extra is missing.
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    public static void launchWithKeyWord(Context context, String keyWord) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    public static void launchWithKeyWordAndType(Context context, String keyWord, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 选中指定的Tab 搜索指定的关键字
     */
    public void selectTabWithKeyWord(String keyword, int pageIndex) {
        searchInput.setText(keyword);
        viewPager.setCurrentItem(pageIndex, false);
        fragments.get(pageIndex).refreshResults(true);
    }

    @Override
    public void reSetStatusBarColor() {
        ImmersionBar.with(this).statusBarColor(R.color.activity_background).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @Override
    public void requestData() {
        // Runs the base request first, then the hot word request.
        super.requestData();
        ///获取sign数据
        requestSignInfo();
    }

    private void requestSignInfo() {
        // The request object is sent without setting any field; results arrive on the main thread
        // in SearchDataCallback.
        SignInfo signInfoRequestBean = new SignInfo();
        ApiClient.getInstance().getApiService().getHotWords(signInfoRequestBean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchDataCallback(this, this));
    }

    @Override
    public void initView() {
        hideHeader(true);
        tabLayout = findViewById(R.id.smartTabLayout);
        viewPager = findViewById(R.id.vpSearch);
        searchInput = findViewById(R.id.etSeachInput);
        // The hint and keyword are applied only when they are neither null nor empty; otherwise
        // the layout's defaults stay.
        if (!TextUtils.isEmpty(keyWordHint)) {
            searchInput.setHint(keyWordHint);
        }
        findViewById(R.id.tvCancell).setOnClickListener((v) -> finish());
        if (!TextUtils.isEmpty(keyWord)) {
            searchInput.setText(keyWord);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the keyword and type, with type falling back to 0, but this method
        // does not write the keyword into the field.
        keyWord = intent.getStringExtra("keyWord");
        searchType = intent.getIntExtra("type", 0);
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    /**
     * Reports searchEnabled, as set through setSearchEnabled.
     */
    public boolean initLoadingDialog() {
        return searchEnabled;
    }

    @Override
    public void getIntentData() {
        keyWordHint = getIntent().getStringExtra("keyWordHint");
        keyWord = getIntent().getStringExtra("keyWord");
        // Keeps the current type, 0 unless changed, when the extra is missing.
        searchType = getIntent().getIntExtra("type", searchType);
    }

    public void updateTabStylesFor(int position) {
        // Bolds the tab at position and resets every other tab to the normal face. Each tab view
        // is cast to TextView, so tab views must be TextViews, and the adapter must already be on
        // the pager.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tab = (TextView) tabLayout.getTabAt(i);
            if (i == position) {
                tab.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tab.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_search;
    }
}
