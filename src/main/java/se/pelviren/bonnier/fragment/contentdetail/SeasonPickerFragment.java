/*
 * Shows a dialog that lists seasons and reports the chosen season number. onCreate reads the
 * season list and the initial season number from the arguments and turns that number into a list
 * index. The row-select listener and the close button both go through notifySeasonSelected, which
 * maps the index back to a season number, passes it to the target fragment if that fragment
 * implements SeasonSelectListener, and dismisses the dialog. The selected index is kept across
 * recreation through the saved instance state.
 */
package se.pelviren.bonnier.fragment.contentdetail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.SeasonPickerAdapter;
import se.pelviren.bonnier.base.BaseDialogFragment;
import se.pelviren.bonnier.databinding.DialogSeasonsBinding;
import se.pelviren.bonnier.listener.SeasonSelectListener;
import se.pelviren.bonnier.model.DetailSeason;

/**
 * Dialog for choosing season
 */

public class SeasonPickerFragment extends BaseDialogFragment {

    private static final String TAG = SeasonPickerFragment.class.getName();
    public static final String FRAGMENT_SEASON_PICKER_TAG = "FRAGMENT_SEASON_PICKER_TAG";
    public static final String SELECTED_SEASON = "SELECTED_SEASON";
    public static final String INITIAL_SELECTED_SEASON_NUMBER = "INITIAL_SELECTED_SEASON_NUMBER";
    public static final String LIST_NAMES = "LIST_NAMES";

    private SeasonPickerAdapter mAdapter;
    private int mSelectedSeasonIndex;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            mDetailSeasons = getArguments().getParcelableArrayList(LIST_NAMES);
            mSelectedSeasonNumber = getArguments().getInt(INITIAL_SELECTED_SEASON_NUMBER);
        }
          //correct the initial selected
        mSelectedSeasonIndex = getSelectedSeasonIndex(mDetailSeasons, mSelectedSeasonNumber);

        mAdapter = new SeasonPickerAdapter(getActivity());
        mAdapter.setSeasonList(mDetailSeasons);



    }

    /**
     * Returns the first index whose season number matches, or 0 if none does; for seasons numbered
     * 1, 2 and 5, an initial number of 5 gives 2 and a number of 3 gives 0.
     */
    private int getSelectedSeasonIndex(List<DetailSeason> detailSeasons, int selectedSeason){
        for (int i = 0; i < detailSeasons.size(); i++) {
            if(selectedSeason == detailSeasons.get(i).getSeasonNumber()){
                return i;
            }
        }
        return 0;


    }

    private List<DetailSeason> mDetailSeasons;
    private int mSelectedSeasonNumber;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogSeasonsBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_seasons, container, false);
        mBinding.seasonsGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.seasonsGroup.setAdapter(mAdapter);
        // Tapping a row records its index and closes the dialog at once.
        mAdapter.setOnSeasonSelectedListener(index -> {
            mSelectedSeasonIndex = index;
            notifySeasonSelected(mSelectedSeasonIndex);
        });

        // Closing still reports a season, namely the current index, which is the initial one if no
        // row was tapped.
        mBinding.closeBtn.setOnClickListener(v -> notifySeasonSelected(mSelectedSeasonIndex));

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // A restored index replaces the one computed in onCreate; a negative value leaves the
            // adapter's selection unset.
            mSelectedSeasonIndex = savedInstanceState.getInt(SELECTED_SEASON, 0);
            if (mSelectedSeasonIndex < 0) {
                return;
            }
        }
        mAdapter.setSelectedItemIndex(mSelectedSeasonIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The index is saved, not the season number.
        outState.putInt(SELECTED_SEASON, mSelectedSeasonIndex);
        super.onSaveInstanceState(outState);
    }

    private void notifySeasonSelected(int seasonIndex){
        // The caller must have set a target fragment that implements SeasonSelectListener, or the
        // selection is dropped and the dialog simply closes.
        int selectedSeason = mDetailSeasons.get(seasonIndex).getSeasonNumber();
        if(getTargetFragment() instanceof SeasonSelectListener) {
            ((SeasonSelectListener)getTargetFragment()).onSeasonSelected(selectedSeason);
        }
        dismiss();
    }
    @Override
    public int getTheme() {
        return R.style.SeasonDialog;
    }
}
