/*
 * Backs the season picker. It keeps the list of seasons, tells whether there is only one, and
 * holds the selected season both as a number and as a localized label, such as the season string
 * followed by 2. Selection arrives through onSeasonSelected or update, and both end in
 * setSelectedSeason, which notifies bindings. Taps on the header are forwarded to an optional
 * listener.
 */
package se.pelviren.bonnier.viewmodel.detail;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.listener.SeasonSelectListener;
import se.pelviren.bonnier.model.DetailSeason;

public final class SeasonViewModel extends BaseObservable implements SeasonSelectListener {

    private int mSelectedSeason;
    private String mSelectedSeasonStr;
    private List<DetailSeason> mSeasons;
    /**
     * Stays true for a null, empty or single-entry list. The constructor sets it false only when
     * there are two or more seasons.
     */
    private boolean mSingleSeason = true;
    private Context mContext;

    private SeasonClickListener mSeasonClickListener;

    public SeasonViewModel(Context context, List<DetailSeason> seasons) {
        mContext = context;
        mSeasons = seasons;
        if (mSeasons != null && seasons.size() > 1) {
            mSingleSeason = false;
        }
    }

    @Override
    public void onSeasonSelected(int season) {
        setSelectedSeason(season);
    }

    /**
     * The view argument is not used, and with no listener set the tap does nothing.
     */
    public void onSeasonClick(View v) {
        if (mSeasonClickListener != null) {
            mSeasonClickListener.onSeasonClick();
        }
    }

    public void setSelectedSeason(int selectedSeason) {
        mSelectedSeason = selectedSeason;
        mSelectedSeasonStr = mContext.getString(R.string.cdp_title_season) + " " + mSelectedSeason;
        notifyPropertyChanged(37);
    }

    public void update(int selectedSeason) {
        mSelectedSeason = selectedSeason;
        mSelectedSeasonStr = mContext.getString(R.string.cdp_title_season) + " " + mSelectedSeason;
        setSelectedSeason(mSelectedSeason);
    }

    public List<DetailSeason> getSeasons() {
        return mSeasons;
    }

    /**
     * Returns the label, which is null until a season has been selected.
     */
    public String getSelectedSeason() {
        return mSelectedSeasonStr;
    }

    public void setOnSeasonClickListener(SeasonClickListener seasonClickListener) {
        mSeasonClickListener = seasonClickListener;
    }

    public boolean getSingleSeason() {
        return mSingleSeason;
    }

    /**
     * Listener for clicks on the season header.
     */
    public interface SeasonClickListener {
        /**
         * Called when the user taps the season header.
         */
        void onSeasonClick();
    }

}
