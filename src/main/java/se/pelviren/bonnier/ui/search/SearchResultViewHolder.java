/*
 * Binds a search result layout found inside the row. Each setup wraps the raw target in a new view
 * model before handing it to the binding.
 */
package se.pelviren.bonnier.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemSearchResultBinding;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.viewmodel.SearchResultViewModel;

/**
 * Search Result view holder
 */
public final class SearchResultViewHolder extends RecyclerView.ViewHolder {

    private final ItemSearchResultBinding mListItemSearchResultBinding;

    public SearchResultViewHolder(View itemView) {
        super(itemView);
        // The binding targets this child, not the row root, so the row's layout must contain it.
        View resultLayout = itemView.findViewById(R.id.search_result_layout);
        mListItemSearchResultBinding = ItemSearchResultBinding.bind(resultLayout);
    }

    public final void setup(Target target) {
        SearchResultViewModel viewModel = new SearchResultViewModel(target);
        mListItemSearchResultBinding.setItem(viewModel);
    }

}
