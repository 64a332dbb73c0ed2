/*
 * Shows search results as a single kind of row: setSearchResult copies the given Target list and
 * redraws, onCreateViewHolder always inflates item_search_result into a SearchResultViewHolder
 * whatever the view type, and onBindViewHolder hands the Target at each position to that holder.
 */
package se.pelviren.bonnier.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.ui.search.SearchResultViewHolder;

/**
 * Adapter which adapt search result data
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {

    private List<Target> mSearchResults; // This list has the search result data.

    /**
     * Sets the search result in recycler view
     *
     * @param searchResult the array list which has the search result data.
     */
    public void setSearchResult(List<Target> searchResult) {
        // Copying keeps later changes to the caller's list from altering the rows RecyclerView
        // already knows about.
        mSearchResults = new ArrayList<>(searchResult);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
        final Target target = (Target) getItem(position);
        // Null entries are left unbound.
        if (target != null) {
            holder.setup(target);
        }
    }

    public Object getItem(final int position) {
        return null != mSearchResults ? mSearchResults.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mSearchResults.size();
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A single layout serves every position, so viewType is not consulted.
        final View view = inflater.inflate(R.layout.item_search_result, parent, false);

        return new SearchResultViewHolder(view);
    }
}
