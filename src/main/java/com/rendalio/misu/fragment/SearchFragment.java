/*
 * Drives a product search screen hosted by SearchActivity, and reads and listens to that
 * activity's input box. Typing, the keyboard search action, taps on history, hot words and
 * suggestions, the filter checkboxes and sort choices all end in refreshResults. That method
 * records the keyword in a persisted history, resets paging to page 1 and calls searchGoods, while
 * pull-to-refresh and load-more reuse that path or call searchGoods directly. Network replies are
 * handled on the main thread by callback objects that receive this fragment, and onResume decides
 * which panel (front page, suggestions or results) is visible. The tab chosen from the title
 * argument shapes the request, the sort bar and which filter checkbox applies.
 */
package com.rendalio.misu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.adapter.PaiXuForSearchAdapter;
import com.rendalio.misu.adapter.SearchGoodAdapter;
import com.rendalio.misu.adapter.SearchKeyAdapter;
import com.rendalio.misu.adapter.SearchSuggesstionAdapter;
import com.rendalio.misu.dialog.SearchShadowPopupView;
import com.rendalio.misu.entity.PaiXuEntity;
import com.rendalio.misu.entity.RequestSearchGoodsV2;
import com.rendalio.misu.entity.RequestSearchSuggestion;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.entity.SearchSuggestionEntity;
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.callback.SearchGoodClickListener;
import app.ui.callback.SearchHistoryCache;
import app.ui.callback.SearchHotwordClickListener;
import app.ui.callback.SearchHistoryClickListener;
import app.ui.callback.SearchLoadMoreListener;
import app.ui.callback.SearchResultCallback;
import app.ui.callback.SearchSuggestionCallback;
import app.ui.callback.SearchSuggestionClickListener;
import app.ui.callback.SearchTextWatcher;
import app.ui.callback.SortItemClickListener;
import app.net.ApiClient;
import app.util.AnalyticsTracker;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

// 搜索页面 - 用户输入关键词，搜索商品、查看建议和历史

public class SearchFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        SearchShadowPopupView.OnSortSelectListener {
    /**
     * Set in onAttach; initView looks up the shared search box through it, so the fragment must be
     * attached before its views are built.
     */
    public SearchActivity activity;
    public Group guideGroup;
    public EditText searchInput;
    public String keyword;
    public Group frontGroup;
    public CheckBox quanOnlyCheck, jdOwnerCheck;
    public RecyclerView suggestionList, hotSearchList, localSearchList, paiXuList, resultList;
    public SmartRefreshLayout refreshLayout;
    public ImageView deleteHistoryButton;
    /**
     * Ranges from 0 to 4 and is chosen in getArgumentsData from the title argument; it is sent
     * with every search and picks the sort bar layout and the filter checkbox.
     */
    public int tabType;
    public int couponOnly;//1只显示有优惠券的，0显示所有的
    public int selfOperatedOnly;//1只显示自营，0显示所有的
    public boolean loading;

    public List<SearchSuggestionEntity.ListBean> suggestions = new ArrayList<>();
    public List<String> hotKeys;
    public List<String> hotKeyData = new ArrayList<>();
    public List<SearchGoodEntity> goods = new ArrayList<>();

    /**
     * Display order, newest first, because loadHistory and addHistory reverse it after filling it
     * from historySet.
     */
    public List<String> historyKeys = new ArrayList<>();
    /**
     * Keeps insertion order, oldest first, with no duplicates; this is the form written as JSON
     * under the searchKeyWord preference.
     */
    public LinkedHashSet<String> historySet = new LinkedHashSet<>();

    public SearchSuggesstionAdapter suggestionAdapter;
    public SearchKeyAdapter hotKeyAdapter;
    public SearchKeyAdapter historyKeyAdapter;
    public PaiXuForSearchAdapter paiXuAdapter;
    public SearchGoodAdapter goodAdapter;
    public PreLoadRecyclerOnScrollListener scrollListener;

    /**
     * Compared with the current input in onResume to decide whether a search must run again after
     * returning to the screen.
     */
    public String lastKeyword;


    /**
     * Default sort with null field and type; refreshResults(true) restores it, while
     * refreshResults(false) keeps whatever sort is current.
     */
    public PaiXuEntity sortEntity = new PaiXuEntity(null, null);


    /**
     * Full reset: clears results and restores the default sort before searching.
     */
    @Override
    public void refreshData() {
        refreshResults(true);
    }

    @Override
    public void getArgumentsData() {
        Bundle bundle = getArguments();
        String title = bundle.getString("title");//传过来的标题栏
        // Tests the title for four marker strings in order, so the first match wins; e.g. a title
        // holding the second marker gives tabType 2, and a title with none of them gives 0.
        if (title.contains("淘宝")) {
            tabType = 1;
        } else if (title.contains("京东")) {
            tabType = 2;
        } else if (title.contains("拼多多")) {
            tabType = 3;
        } else if (title.contains("唯品会")) {
            tabType = 4;
        } else {
            tabType = 0;
        }
        // Kept for fillHotKeys, which copies them into the adapter list once initView has built
        // it.
        hotKeys = bundle.getStringArrayList("hotKeys");//保存起来热门提示词
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onErrorRetry() {
        refreshData();
    }

    /**
     * Retries with the current page, sort and filters, without clearing results.
     */
    @Override
    public void onNoDataRetry() {
        searchGoods();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        activity = (SearchActivity) context;
    }

    @Override
    public void onResume() {
        loadHistory();//加载一下本次缓存的历史关键词
        //輸入法的點搜索
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // setOnEditorActionListener replaces any earlier listener, so attaching again on
                // every resume still leaves one. Only the search action is consumed, and only
                // while resumed; an empty box falls back to its hint text, and with neither the
                // action is consumed but nothing is searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && isResumed()) {
                    if (!TextUtils.isEmpty(searchInput.getText().toString())) {
                        refreshResults(true);
                    } else if (!TextUtils.isEmpty(searchInput.getHint())) {
                        searchInput.setText(searchInput.getHint());
                        refreshResults(true);
                    }
                    return true;
                }
                return false;
            }
        });

        //这里是后台恢复后的判断应该显示的界面
        if (!TextUtils.isEmpty(searchInput.getText().toString())) {
            // When initLoadingDialog() returns true, a keyword that differs from lastKeyword
            // triggers a full search with the front and guide panels hidden, while an unchanged
            // keyword only restores the front panel (and the guide for tab 0). Otherwise
            // suggestions are fetched for the current text.
            if (activity.initLoadingDialog()) {
                if (!searchInput.getText().toString().equals(lastKeyword)) {
                    frontGroup.setVisibility(View.GONE);
                    guideGroup.setVisibility(View.GONE);
                    refreshData();
                } else {
                    frontGroup.setVisibility(View.VISIBLE);
                    if (tabType == 0) {
                        guideGroup.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                requestSuggestion();
            }
        } else {
            // Empty input shows the front page with history and hot words, and hides suggestions
            // and results.
            suggestionList.setVisibility(View.GONE);
            hideResults();
            frontGroup.setVisibility(View.VISIBLE);
            if (tabType == 0) {
                guideGroup.setVisibility(View.VISIBLE);
            }
        }
        super.onResume();
    }


    @Override
    public void initView(View view) {
        // The search box belongs to the activity layout, not this fragment's view, so it is looked
        // up on the host.
        searchInput = activity.findViewById(R.id.etSeachInput);
        guideGroup = view.findViewById(R.id.gpJiaoCheng);
        if (tabType == 0) {
            guideGroup.setVisibility(View.VISIBLE);
        } else {
            guideGroup.setVisibility(View.GONE);
        }
        keyword = searchInput.getText().toString();
        frontGroup = view.findViewById(R.id.groupFront);
        deleteHistoryButton = view.findViewById(R.id.ivDeleteSearchHistory);
        deleteHistoryButton.setOnClickListener(v -> clearHistory());
        suggestionList = view.findViewById(R.id.rvSearhSuggestion);
        hotSearchList = view.findViewById(R.id.rvHotSearch);
        localSearchList = view.findViewById(R.id.rvLocalSearch);
        paiXuList = view.findViewById(R.id.rvSearchPaiXun);
        quanOnlyCheck = view.findViewById(R.id.cbShowQuanOnly);
        jdOwnerCheck = view.findViewById(R.id.cbShowJdOwner);
        resultList = view.findViewById(R.id.rvSearchResult);
        refreshLayout = view.findViewById(R.id.llRefresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        searchGroup = view.findViewById(R.id.groupSearch);
        // Set property of paixuList based on tabType
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) paiXuList.getLayoutParams();
        // Tabs 0 and 4 show no checkbox, so the sort bar ends at the parent's right edge (parent
        // id 0). Tab 2 ends it left of the self-operated checkbox, and tabs 1 and 3 left of the
        // coupon-only checkbox.
        if (tabType == 0 || tabType == 4) {
            params.rightToRight = 0;
        } else if (tabType == 2) {
            params.rightToLeft = jdOwnerCheck.getId();
        } else {
            params.rightToLeft = quanOnlyCheck.getId();
        }
        paiXuList.setLayoutParams(params);
        // A checkbox change refreshes without reset: results are not cleared and the chosen sort
        // is kept, but paging restarts at page 1.
        quanOnlyCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                couponOnly = 1;
            } else {
                couponOnly = 0;
            }
            firstIn = true;
            refreshResults(false);
        });
        // Same flow as the coupon checkbox, applied to the self-operated flag.
        jdOwnerCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selfOperatedOnly = 1;
            } else {
                selfOperatedOnly = 0;
            }
            firstIn = true;
            refreshResults(false);
        });
        //联想建议

        suggestionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        suggestionList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        suggestionAdapter = new SearchSuggesstionAdapter(getActivity(), suggestions);
        suggestionList.setAdapter(suggestionAdapter);
        suggestionAdapter.setOnItemClickListener(new SearchSuggestionClickListener(this));

        //热门搜索
        hotSearchList.setLayoutManager(new FlowLayoutManager());
        hotSearchList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(5.0F)));
        hotKeyAdapter = new SearchKeyAdapter(getActivity(), hotKeyData);
        hotSearchList.setAdapter(hotKeyAdapter);
        hotKeyAdapter.setOnItemClickListener(new SearchHotwordClickListener(this));
        //历史记录
        localSearchList.setLayoutManager(new FlowLayoutManager());
        localSearchList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(5.0F)));
        historyKeyAdapter = new SearchKeyAdapter(getActivity(), historyKeys);
        localSearchList.setAdapter(historyKeyAdapter);
        historyKeyAdapter.setOnItemClickListener(new SearchHistoryClickListener(this));
        //结果区域
        List<PaiXuEntity> sortItems = new ArrayList<>();
        sortItems.add(new PaiXuEntity("综合", "", true, 0, false));
        sortItems.add(new PaiXuEntity("销量", "volume", true, 0, false));
        sortItems.add(new PaiXuEntity("价格", "price", false, 0, false));
        if (tabType == 1 || tabType == 2 || tabType == 3) {
            paiXuList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            if (tabType == 1 || tabType == 3) {
                sortItems.add(new PaiXuEntity("只看券", "", true, 0, true));
            } else {
                sortItems.add(new PaiXuEntity("只看自营", "", true, 0, true));
            }
        } else {
            paiXuList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        }
        resultList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_recyclerview_normal_transparent));
        resultList.addItemDecoration(divider);
        goodAdapter = new SearchGoodAdapter(getActivity(), goods, R.layout.item_search_good);
        resultList.setAdapter(goodAdapter);
        goodAdapter.setOnItemClickListener(new SearchGoodClickListener(this));
        scrollListener = new SearchLoadMoreListener(this);
        resultList.addOnScrollListener(scrollListener);
        paiXuAdapter = new PaiXuForSearchAdapter(getActivity(), sortItems);
        paiXuList.setAdapter(paiXuAdapter);
        paiXuAdapter.setOnItemClickListener(new SortItemClickListener(this, sortItems));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // Runs last so that hotKeyAdapter already exists and gets notified.
        fillHotKeys();
    }

    /**
     * Empties both history forms and overwrites the stored value with an empty string, which
     * loadHistory then treats as having no history.
     */
    private void clearHistory() {
        historyKeys.clear();
        historySet.clear();
        if (historyKeyAdapter != null) {
            historyKeyAdapter.notifyDataSetChanged();
        }
        SPUtils.getInstance().put("searchKeyWord", "");
    }

    /**
     * The coupon-only checkbox applies to tabs 1 and 3, the self-operated one to tab 2;
     * hideResults hides both.
     */
    private void updateCheckBoxes() {
        if (tabType == 1 || tabType == 3) {
            quanOnlyCheck.setVisibility(View.VISIBLE);
        } else {
            quanOnlyCheck.setVisibility(View.GONE);
        }
        if (tabType == 2) {
            jdOwnerCheck.setVisibility(View.VISIBLE);
        } else {
            jdOwnerCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the hot list only when the argument list is non-empty; a missing or empty list
     * leaves it unchanged.
     */
    private void fillHotKeys() {
        if (hotKeys != null && hotKeys.size() > 0) {
            hotKeyData.clear();
            hotKeyData.addAll(hotKeys);
            if (hotKeyAdapter != null) {
                hotKeyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds both history forms from the stored JSON on every resume. Gson parses it into a
     * LinkedHashSet using the type from SearchHistoryCache, and a null or empty result is swapped
     * for a new set so later add and remove calls have a set to use. The list is reversed so the
     * newest keyword shows first.
     */
    private void loadHistory() {
        historyKeys.clear();
        String cache = SPUtils.getInstance().getString("searchKeyWord", "");
        historySet = new Gson().fromJson(cache,
                new SearchHistoryCache(this).getType());
        if (historySet != null && historySet.size() > 0) {
            historyKeys.addAll(historySet);
            Collections.reverse(historyKeys);
        } else {
            historySet = new LinkedHashSet<>();
        }
        if (historyKeyAdapter != null) {
            historyKeyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects historyKeys in oldest-first order, which is why addHistory calls it before
     * reversing, so index 0 is the oldest keyword. One entry is dropped per call, e.g. 16 keys
     * become 15, and the set is then rebuilt from the list and saved as JSON.
     */
    private void saveHistory() {
        if (historyKeys == null || historyKeys.size() <= 0) {
            return;
        }
        //超过15条时移除最早的一条
        if (historyKeys.size() > 15) {
            historyKeys.remove(0);
        }
        historySet.clear();
        historySet.addAll(historyKeys);
        String newCache = new Gson().toJson(historySet);
        SPUtils.getInstance().put("searchKeyWord", newCache);
    }

    /**
     * 添加历史记录
     */
    private void addHistory() {
        // Blank input is ignored. A repeated keyword moves to the newest position instead of being
        // duplicated: a stored set [a, b] searched with a becomes [b, a], is saved in that order
        // and is displayed reversed as [a, b].
        if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
            return;
        }
        String realKeyword = searchInput.getText().toString().trim();
        if (historySet != null && historySet.contains(realKeyword)) {
            historySet.remove(realKeyword);
        }
        historySet.add(realKeyword);//从尾部添加元素
        historyKeys.clear();
        historyKeys.addAll(historySet);
        saveHistory();
        Collections.reverse(historyKeys);//倒序后显示
        if (historyKeyAdapter != null) {
            historyKeyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击搜索
     */
    public void searchGoods() {

        // Does nothing for blank input. The page comes from getStartPage(), so refreshResults sets
        // page 1 first, while load-more and retry reuse the current value. SearchResultCallback
        // handles the reply on the main thread.
        if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {

            AnalyticsTracker.INSTANCE.trackSearchGood(searchInput.getText().toString().trim());

            searchInput.setSelection(searchInput.getText().toString().length());
            activity.setSearchEnabled(true);
            ApiClient.getInstance().getApiService().searchGoodsV2(new RequestSearchGoodsV2(tabType, getStartPage(), couponOnly,
                    selfOperatedOnly, searchInput.getText().toString(), sortEntity.getOrderField(),
                    sortEntity.getPaiXuType().toLowerCase()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchResultCallback(this, getActivity(), this)
                    );
        }
    }

    public void requestSuggestion() {
        // Search is disabled on the activity while suggestions are requested, and searchGoods
        // enables it again. The trimmed input is sent, and SearchSuggestionCallback handles the
        // reply on the main thread.
        activity.setSearchEnabled(false);
        ApiClient.getInstance().getApiService().searchSuggestion(new RequestSearchSuggestion(searchInput.getText().toString().trim()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchSuggestionCallback(this, getActivity(), this));
    }

    /**
     * Also hides both filter checkboxes, whereas showResults only reveals the result group and
     * leaves the checkboxes as they are.
     */
    public void hideResults() {
        searchGroup.setVisibility(View.GONE);
        quanOnlyCheck.setVisibility(View.GONE);
        jdOwnerCheck.setVisibility(View.GONE);
    }

    public void showResults() {
        searchGroup.setVisibility(View.VISIBLE);
    }


    /**
     * Result area group, found in initView and toggled by hideResults and showResults.
     */
    public Group searchGroup;

    @Override
    public void onPause() {
        super.onPause();
        // The front panel is hidden on pause, and onResume decides whether to show it again.
        frontGroup.setVisibility(View.GONE);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests with whatever page getStartPage() returns and the current sort and filters,
        // without clearing results.
        searchGoods();
    }

    //用指定关键词搜索
    public void searchByKeyword(String s) {
        // Sets the text, which also fires the SearchTextWatcher added in initView, then runs a
        // full reset search, so the default sort is restored.
        loading = false;
        searchInput.setText(s);
        refreshResults(true);
    }

    public void refreshResults(boolean reset) {
        // With reset true, results are cleared and the default sort comes back; with false, both
        // are kept. Either way the keyword goes to history, paging restarts at page 1 and the list
        // scrolls to the top before the request.
        if (reset) {
            goods.clear();
            firstIn = true;
        }
        if (goodAdapter != null) {
            goodAdapter.notifyDataSetChanged();
        }
        addHistory();
        resetSortIfNeeded(reset);
        // Must come before searchGoods, which reads the page when building the request.
        setStartPage(1);
        resultList.scrollToPosition(0);
        searchGoods();
    }

    private void resetSortIfNeeded(boolean reset) {
        if (reset) {
            sortEntity = new PaiXuEntity(null, null);
            paiXuAdapter.setSelectedPosition(0);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // No reset, so the chosen sort and filters survive a pull-to-refresh.
        refreshResults(false);
    }

    @Override
    public void onSortSelected(PaiXuEntity sortEntity) {
        firstIn = true;
        // The chosen sort is stored and then refreshed without reset, because a reset would
        // replace it with the default sort.
        this.sortEntity = sortEntity;
        paiXuAdapter.setSelectedPosition(0);
        refreshResults(false);
    }
}
