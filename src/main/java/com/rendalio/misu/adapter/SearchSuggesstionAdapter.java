/*
 * Shows one search suggestion per row using the item_search_suggestion layout.
 */
package com.rendalio.misu.adapter;

import android.content.Context;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.SearchSuggestionEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SearchSuggesstionAdapter extends CommonAdapter<SearchSuggestionEntity.ListBean> {

    public SearchSuggesstionAdapter(Context context, List<SearchSuggestionEntity.ListBean> datas) {
        super(context, R.layout.item_search_suggestion, datas);
    }

    @Override
    public void convert(ViewHolder holder, SearchSuggestionEntity.ListBean o, int position) {
        // Only the kw field of each suggestion bean is displayed.
        holder.setText(R.id.tvSearchSuggestion, o.getKw());
    }
}
