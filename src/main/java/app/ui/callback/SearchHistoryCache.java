package app.ui.callback;

import com.rendalio.misu.fragment.SearchFragment;

import f.i.c.c.a_2;

import java.util.LinkedHashSet;

/**
 * LinkedHashSet keeps each keyword once, in insertion order.
 */
public class SearchHistoryCache extends a_2<LinkedHashSet<String>> {

    public final SearchFragment fragment;

    public SearchHistoryCache(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
