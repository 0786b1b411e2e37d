/*
 * Pages the life search page's category fragments under their titles. Counting, paging and titling
 * all come unchanged from ViewpagerFragmentAdapter, so titles and fragments must be passed in
 * matching order and length.
 */
package com.rendalio.misu.fragmentAdapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager of the life search page's category fragments, titled by category.
 */
public class ViewPageLifeSearchFragementAdapter extends ViewpagerFragmentAdapter {

    public ViewPageLifeSearchFragementAdapter(@NonNull FragmentManager fm, int behavior, Context context, List<String> titles, List<? extends Fragment> fragments) {
        super(fm, behavior, context, titles, fragments);
    }
}
