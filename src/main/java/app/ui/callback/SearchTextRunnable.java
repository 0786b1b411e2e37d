/*
 * Debounce step for suggestions, posted by SearchTextWatcher with the live Editable and the text
 * seen when it was posted.
 */
package app.ui.callback;

import android.text.Editable;

import com.rendalio.misu.fragment.SearchFragment;

public class SearchTextRunnable implements Runnable {

    public final SearchTextWatcher searchListener;
    public final Editable editable;
    public final String keyword;

    public SearchTextRunnable(SearchTextWatcher searchListener, Editable editable, String keyword) {
        this.searchListener = searchListener;
        this.editable = editable;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        // 输入未再变化时才请求联想词
        if (editable.toString().equals(keyword)) {
            // Typing "ab" and then "abc" within 100 ms makes the "ab" task see "abc" and skip;
            // only the "abc" task sends a request.
            searchListener.fragment.requestSuggestion();
        }
    }

}
