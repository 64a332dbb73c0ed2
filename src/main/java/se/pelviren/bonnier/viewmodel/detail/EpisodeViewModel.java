/*
 * Holds the bindable data for one episode row, filled from an episode asset and from the target
 * left by the base update. Update reads the subscription flag to decide whether the play button
 * shows. The current-episode flag is set separately and announced to bindings on its own.
 */
package se.pelviren.bonnier.viewmodel.detail;

import android.content.Context;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.content.EpisodeAsset;
import se.pelviren.bonnier.util.MetaTextUtils;

public class EpisodeViewModel extends BaseDetailViewModel<EpisodeAsset> {

    private Context mContext;
    /**
     * Update reads this flag to show the play button. Its setter sends no change notification, so
     * it has to be set before update is called.
     */
    boolean mIsIncludedInUserSubscription;
    private boolean mCurrentEpisode;

    public EpisodeViewModel(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void update(EpisodeAsset episodeAsset) {
        super.update(episodeAsset);
        // Without a target, nothing after the base update is set, so the title, progress and image
        // keep their previous values.
        if (mTarget == null) {
            return;
        }
        // The episode number here comes from the target, not from the asset.
        setFormattedTitle(episodeAsset.getTitle(), mTarget.getEpisode(), mContext.getResources().getString(R.string.cdp_episode_number), episodeAsset.getAssetTitle());
        setProgress(mTarget.getProgress());
        setDuration(MetaTextUtils.getProgressMeta(mContext, mTarget));
        setImage("landscape", episodeAsset.getLandscapeImage());
        setResumePlayPosition((int) mTarget.getResumePlayPosition());
        setPercentage(mTarget.getPercentage());
        setPlayButtonVisibility(isIncludedInUserSubscription());
    }


    /**
     * Sets the title from the episode number, followed by the asset title if present,
     * else by the title without a trailing colon if present.
     *
     * @param title         title of the episode asset
     * @param episode       episode number
     * @param episodeString localized episode label
     * @param assetTitle    asset title of the episode
     */
    private void setFormattedTitle(String title, Integer episode, String episodeString, String assetTitle) {
        // With label Episode and number 3: asset title Intro gives Episode 3: Intro; an empty
        // asset title and title Pilot: gives Episode 3: Pilot; both empty gives Episode 3.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(assetTitle)) {
            setTitle(episodeString + " " + episode + ": " + assetTitle);
        } else if (org.apache.commons.lang3.StringUtils.isNotEmpty(title)) {
            String editedTitle = title;
            if (editedTitle.trim().endsWith(":")) {
                editedTitle = title.substring(0, title.lastIndexOf(":"));
            }
            setTitle(episodeString + " " + episode + ": " + editedTitle);
        } else {
            setTitle(episodeString + " " + episode);
        }
    }


    public boolean isCurrentEpisode() {
        return mCurrentEpisode;
    }

    public void setCurrentEpisode(boolean currentEpisode) {
        mCurrentEpisode = currentEpisode;
        // Notifies bindings of this property by its numeric id.
        notifyPropertyChanged(49);
    }

    public Target getEpisodeTarget() {
        return mTarget;
    }

    public boolean isIncludedInUserSubscription() {
        return mIsIncludedInUserSubscription;
    }

    public void setIncludedInUserSubscription(boolean includedInUserSubscription) {
        mIsIncludedInUserSubscription = includedInUserSubscription;
    }
}
