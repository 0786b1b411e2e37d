/*
 * Fills the suggestion list from a suggestion reply and decides which search panel is visible.
 * With suggestions and non-blank input, the suggestion list is shown and the results are hidden.
 * With no suggestions, the list is hidden and the view falls back to the results, the empty view
 * or neither, depending on lastKeyword and the goods already loaded. The loading, empty-check and
 * error-view hooks are all turned off.
 */
package app.ui.callback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.net.BaseObserver;

import com.rendalio.misu.entity.SearchSuggestionEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.SearchFragment;

import java.util.List;

public class SearchSuggestionCallback extends BaseObserver<SearchSuggestionEntity> {

    public final SearchFragment fragment;

    public SearchSuggestionCallback(SearchFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SearchSuggestionEntity data) {
        fragment.suggestions.clear();
        List<SearchSuggestionEntity.ListBean> list = data.getList();
        if (list != null && list.size() > 0) {
            // Suggestions are stored even when the input is now blank, but they are shown only
            // while it still has text, since the field may have been cleared while the request was
            // in flight.
            if (!TextUtils.isEmpty(fragment.searchInput.getText().toString().trim())) {
                fragment.suggestionList.setVisibility(View.VISIBLE);
                fragment.hideResults();
            }
            fragment.suggestions.addAll(list);
        } else {
            fragment.suggestionList.setVisibility(View.GONE);
            if (TextUtils.isEmpty(fragment.lastKeyword)) {
                fragment.hideResults();
            } else {
                if (fragment.goods.size() > 0) {
                    fragment.showResults();
                } else {
                    fragment.showEmptyView();
                }
            }
        }
        if (fragment.suggestionAdapter != null) {
            fragment.suggestionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

}
