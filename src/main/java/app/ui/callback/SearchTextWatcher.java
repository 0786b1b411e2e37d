package app.ui.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.rendalio.misu.fragment.SearchFragment;

/**
 * Drives suggestion requests from the search box and restores the start screen when the box is
 * cleared.
 */
public class SearchTextWatcher implements TextWatcher {

    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Changes made while the fragment is not resumed are ignored.
        if (!fragment.isResumed()) return;
        String keyword = SearchFragment.getSearchInput(fragment).getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            // The first non-empty edit only sets loading. Later edits schedule a request 100 ms
            // ahead, which SearchTextRunnable drops if the text changed.
            if (SearchFragment.getLoading(fragment)) {
                SearchFragment.getSuggestionList(fragment).postDelayed(new SearchTextRunnable(this, editable, keyword), 100);
            }
            SearchFragment.setLoading(fragment, true);
        } else {
            fragment.showContentView();
            // Clearing lastKeyword makes SearchSuggestionCallback treat an empty reply as if no
            // search had run.
            SearchFragment.setLastKeyword(fragment, "");
            SearchFragment.getSuggestionList(fragment).setVisibility(View.GONE);
            SearchFragment.callHideResults(fragment);
            SearchFragment.getFrontGroup(fragment).setVisibility(View.VISIBLE);
            // The guide group appears only on tab type 0.
            if (SearchFragment.getTabType(fragment) == 0) {
                SearchFragment.getGuideGroup(fragment).setVisibility(View.VISIBLE);
            }
        }
    }
}
