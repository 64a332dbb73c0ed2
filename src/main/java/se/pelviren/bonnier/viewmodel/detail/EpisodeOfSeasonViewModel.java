/*
 * Builds the row for an episode listed under a season. It first lets the episode view model fill
 * its fields, then replaces the title and landscape image and adds a release date taken from the
 * asset's start time. Because these calls run after the parent's, their values are the ones that
 * stay bound.
 */
package se.pelviren.bonnier.viewmodel.detail;

import android.content.Context;
import android.text.TextUtils;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.content.EpisodeAsset;
import se.pelviren.bonnier.util.DateTimeUtils;

public final class EpisodeOfSeasonViewModel extends EpisodeViewModel {

    private Context mContext;

    public EpisodeOfSeasonViewModel(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void update(EpisodeAsset episodeAsset) {
        super.update(episodeAsset);

        // The parent update stops early when it has no target, but this check only guards a null
        // asset, so a title is still built for an asset without a target.
        if (episodeAsset == null) {
            return;
        }

        String episodeTitle = episodeAsset.getAssetTitle();

        if (TextUtils.isEmpty(episodeTitle)) {
            episodeTitle = episodeAsset.getTitle();
        }

        if (TextUtils.isEmpty(episodeTitle)) {
            setTitle(mContext.getResources().getString(R.string.cdp_episode_number) + " " + episodeAsset.getEpisodeNumber());
        } else {
            String editedTitle = episodeTitle;
            // A trailing colon is cut at its last occurrence, so "Pilot: " becomes "Pilot" and the
            // title reads as the label, then 4: Pilot.
            if (editedTitle.trim().endsWith(":")) {
                episodeTitle = episodeTitle.substring(0, episodeTitle.lastIndexOf(":"));
            }
            setTitle(mContext.getResources().getString(R.string.cdp_episode_number) + " " + episodeAsset.getEpisodeNumber() + ": " + episodeTitle);
        }

        setImage("landscape", episodeAsset.getLandscapeImage());
        setReleaseDate(DateTimeUtils.formatToReleaseDate(episodeAsset.getStartTime()));
    }

    @Override
    public Target getEpisodeTarget() {
        return mTarget;
    }
}
