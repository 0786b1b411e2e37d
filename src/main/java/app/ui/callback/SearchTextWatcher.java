/*
 * Watches the search input after each edit. Non-empty text schedules a delayed suggestion request
 * through SearchTextRunnable, and empty text resets the screen to its front panels and clears
 * lastKeyword. Edits made while the fragment is not resumed are ignored.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.rendalio.misu.fragment.SearchFragment;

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
        if (!fragment.isResumed()) return;
        String keyword = fragment.searchInput.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            // The first non-empty edit while loading is false only sets the flag; later edits each
            // post a check to run after 100 ms.
            if (fragment.loading) {
                fragment.suggestionList.postDelayed(new SearchTextRunnable(this, editable, keyword), 100);
            }
            fragment.loading = true;
        } else {
            fragment.showContentView();
            fragment.lastKeyword = "";
            fragment.suggestionList.setVisibility(View.GONE);
            fragment.hideResults();
            fragment.frontGroup.setVisibility(View.VISIBLE);
            if (fragment.tabType == 0) {
                fragment.guideGroup.setVisibility(View.VISIBLE);
            }
        }
    }
}
