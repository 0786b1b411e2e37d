/*
 * Runs a search for a tapped suggestion by copying its keyword into the input and refreshing the
 * results with true.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.entity.SearchSuggestionEntity;
import com.rendalio.misu.fragment.SearchFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class SearchSuggestionClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final SearchFragment fragment;

    public SearchSuggestionClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Clearing loading first stops the afterTextChanged fired by setText from posting another
        // suggestion request; that watcher then sets the flag back to true.
        fragment.loading = false;
        SearchSuggestionEntity.ListBean suggestion = fragment.suggestions.get(position);
        fragment.searchInput.setText(suggestion.getKw());
        fragment.refreshResults(true);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

}
