/*
 * Gson TypeToken subclass that captures LinkedHashSet<String> as a generic type, so JSON can be
 * parsed into an insertion-ordered set of strings without duplicates.
 */
package app.ui.callback;

import com.rendalio.misu.fragment.SearchFragment;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashSet;

public class SearchHistoryCache extends TypeToken<LinkedHashSet<String>> {

    public final SearchFragment fragment;

    public SearchHistoryCache(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
