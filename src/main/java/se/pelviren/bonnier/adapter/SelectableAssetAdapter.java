/*
 * Lists continue-watching assets and tracks which rows the user has selected while an action mode
 * is active. The asset list is a private copy made in setData, and selections live in a TreeMap
 * from an integer key to the item, so selection methods never touch the list. Every bind passes
 * the action-mode flag, and whether the asset is among the selected values, to
 * ContinueWatchViewHolder. Starting or ending action mode rebinds all rows so their check state
 * can change. Stable ids come from each asset's numeric id.
 */
package se.pelviren.bonnier.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.viewholder.personalized.ContinueWatchViewHolder;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem;

public class SelectableAssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static final String TAG = "g";
	private List<PersonalizedContinueTargetItem> mAssets;
	private Map<Integer, PersonalizedContinueTargetItem> mSelectedItemsMap;

	private boolean mActionModeIsEnabled = false;

	private ActionModeListener mActionModeListener;

	public SelectableAssetAdapter(ActionModeListener actionModeListener) {
		this.mActionModeListener = actionModeListener;
		this.mSelectedItemsMap = new TreeMap<>();
		this.setHasStableIds(true);
	}

	public void setData(List<PersonalizedContinueTargetItem> assets) {
		// Copies the incoming list, so later edits through updateItem, addItemsAtPosition and
		// removeData change only this adapter's copy; assets must not be null.
		this.mAssets = new ArrayList<>(assets);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_continue_watch_asset, parent, false);
		return new ContinueWatchViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		PersonalizedContinueTargetItem asset = getItem(position);
		ContinueWatchViewHolder vh = (ContinueWatchViewHolder) holder;
		// Selection is matched by value through equals, scanning the map's values, not by a
		// position key.
		boolean isRowChecked = mSelectedItemsMap.containsValue(asset);
		vh.setup(asset, mActionModeListener, mActionModeIsEnabled, isRowChecked);
	}

	@Override
	public int getItemCount() {
		return (mAssets == null) ? 0 : mAssets.size();
	}

	@Override
	public long getItemId(int position) {

		if (mAssets == null) {
			return 0;
		}

		// Stable ids require getId() to be a decimal string within long range; an empty id is
		// logged and mapped to 0, and a non-numeric one makes Long.parseLong throw
		// NumberFormatException.
		if (TextUtils.isEmpty(mAssets.get(position).getId())) {
			Crashlytics.log("ContinueWatchListAdapter: valid asset has no id for position:  " + position + " with total " + mAssets.size() + "assets in the list");
			return 0;
		} else {
			return Long.parseLong(mAssets.get(position).getId());
		}
	}

	public PersonalizedContinueTargetItem getItem(int position) {
		return (mAssets != null) ? mAssets.get(position) : null;
	}

	public void updateItem(int position, PersonalizedContinueTargetItem item) {
		this.mAssets.remove(position);
		// Replaces the element in place without notifying, so the row shows the new item only
		// after its next bind.
		this.mAssets.add(position, item);
	}

	public void addToSelectedItems(Integer key, PersonalizedContinueTargetItem item) {
		this.mSelectedItemsMap.put(key, item);
	}

	public void clearAllSelectedItems() {
		this.mSelectedItemsMap.clear();
		this.mSelectedItemsMap = new TreeMap<>();
	}

	public void clearSelectedItem(Integer key) {
		this.mSelectedItemsMap.remove(key);
		this.mSelectedItemsMap.keySet().remove(key);
	}

	public void clearFromSelectedItems(List<String> entryIds) {
		List<Integer> keysToBeRemoved = new ArrayList<>();
		for (String entryId : entryIds) {
			// Keys are gathered first and removed after the loops, because removing from the
			// TreeMap while iterating its key set would throw ConcurrentModificationException.
			// Example: with selections {2→entry "a", 5→entry "b"} and entryIds ["b"], only key 5
			// is removed.
			for (int key : this.mSelectedItemsMap.keySet()) {
				if (entryId.equals(this.mSelectedItemsMap.get(key).getEntryId())) {
					keysToBeRemoved.add(key);
				}
			}
		}

		this.mSelectedItemsMap.keySet().removeAll(keysToBeRemoved);
	}

	public int getSelectedItemCount() {
		return this.mSelectedItemsMap.size();
	}

	public Map<Integer, PersonalizedContinueTargetItem> getSelectedItems() {
		// Returns the live map, so edits by the caller change the adapter's selection.
		return this.mSelectedItemsMap;
	}

	public PersonalizedContinueTargetItem getSelectedItem(int key) {
		return this.mSelectedItemsMap.get(key);
	}

	public void addItemsAtPosition(Integer position, PersonalizedContinueTargetItem item) {
		this.mAssets.add(position, item);
		notifyItemInserted(position);
	}

	public List<PersonalizedContinueTargetItem> getData() {
		return this.mAssets;
	}

	public void removeData(PersonalizedContinueTargetItem item) {
		for (int i = 0; i < mAssets.size(); i++) {
			// Matches by reference, not equals, and reports the removal at the index where the
			// item was found.
			if (mAssets.get(i) == item) {
				mAssets.remove(item);
				notifyItemRemoved(i);
			}
		}
	}

	public void updateUIWhenActionModeStarted() {
		this.mActionModeIsEnabled = true;
		notifyDataSetChanged();
	}

	public void updateUiWhenActionModeFinished() {
		this.mActionModeIsEnabled = false;
		notifyDataSetChanged();
	}

	public interface ActionModeListener {
		/**
		 * Handed to every row holder in setup, which gives the holder a way to report a check
		 * change together with its position.
		 */
		void onItemCheckChanged(boolean isChecked, int position);
	}
}
