/*
 * Fills the series detail page from a series asset: a caption, actor and age metadata, and, when
 * the series has a target with a start time, images, progress, season and episode text, release
 * date and play or upcoming state. Button state then depends on the login token store and on
 * whether the asset is in the user's subscription. After that, every binding is refreshed at once
 * with notifyChange. A null asset only refreshes the bindings.
 */
package se.pelviren.bonnier.viewmodel.detail;

import android.content.Context;
import android.text.TextUtils;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.model.content.SeriesAsset;
import se.pelviren.bonnier.util.DateTimeUtils;
import se.pelviren.bonnier.util.MetaTextUtils;
import se.pelviren.bonnier.util.ToolbarUtils;
import se.bonnier.broadcasting.text.StringUtils;

public class SeriesViewModel extends BaseDetailViewModel<SeriesAsset> {

    private LoginTokenStore mUserInfo;

    private static final String STRING_DASH = " - ";
    private static final String STRING_COLON = ":";

    public SeriesViewModel(Context context, LoginTokenStore userInfo) {
        super(context);
        this.mUserInfo = userInfo;
    }

    @Override
    public void update(SeriesAsset assetSeries) {
        super.update(assetSeries);

        Context context = getContext();
        if (assetSeries == null) {
            notifyChange();
            return;
        }


        // The caption takes one of three forms. With a genre it is year, capitalized genre and
        // season count, where a null season list counts as zero. Without a genre but with seasons
        // it is year and count. Otherwise it is the year alone. For three seasons the plural
        // resource is asked for quantity 3, with 3 as its format argument.
        if (!TextUtils.isEmpty(assetSeries.getGenre())) {
            int seasonCount = assetSeries.getAvailableSeasons() == null ? 0 : assetSeries.getAvailableSeasons().size();
            setCaption(new CharSequence[]{
                    StringUtils.asString(assetSeries.getYear(), ""),
                    StringUtils.capitalize(assetSeries.getGenre()),
                    context.getResources().getQuantityString(R.plurals.seasons, seasonCount, seasonCount)
            });
        } else if (assetSeries.getAvailableSeasons() != null && assetSeries.getAvailableSeasons().size() > 0) {
            setCaption(new CharSequence[]{
                    StringUtils.asString(assetSeries.getYear(), ""),
                    context.getResources().getQuantityString(R.plurals.seasons, assetSeries.getAvailableSeasons().size(), assetSeries.getAvailableSeasons().size())
            });
        } else {
            setCaption(new CharSequence[]{
                    StringUtils.asString(assetSeries.getYear(), "")
            });
        }

        addMetaItem(R.string.cdp_title_actors, assetSeries.getActors());
        //Age recommendation
        if (!TextUtils.isEmpty(assetSeries.getParentalGuidance())) {
            addMetaSecondItem(R.string.cdp_age_recommendation, ToolbarUtils.getParentalGuidanceString(mContext, assetSeries.getParentalGuidance()));
        }

        // The target is replaced by the series target here. The rest of this block is skipped when
        // there is no target or its start time is empty.
        mTarget = assetSeries.getTarget();
        if (mTarget != null && !TextUtils.isEmpty(mTarget.getStartTime())) {
            if (mTarget.isPersonalized()) {
                setIsResumePlay(true);
            } else {
                setIsResumePlay(false);
            }
            setImage("poster", mTarget.getPosterImage());
            setImage("landscape", mTarget.getLandscapeImage());

            setPercentage(assetSeries.getPercentage());

            String seasonEpisodeTitle;

            // With season 2, episode 5 and episode title Finale, the text reads the season
            // acronym, 2:, the episode acronym, then 5 - Finale. Without an episode title, the
            // dash part is left off.
            if (TextUtils.isEmpty(mTarget.getEpisodeTitle())) {
                seasonEpisodeTitle = context.getResources().getString(R.string.cdp_season_acronym) + mTarget.getSeason()
                        + STRING_COLON + context.getResources().getString(R.string.cdp_episode_acronym) + mTarget.getEpisode();
            } else {
                seasonEpisodeTitle = context.getResources().getString(R.string.cdp_season_acronym) + mTarget.getSeason()
                        + STRING_COLON + context.getResources().getString(R.string.cdp_episode_acronym) + mTarget.getEpisode()
                        + STRING_DASH + mTarget.getEpisodeTitle();
            }

            setPercentageMeta(seasonEpisodeTitle);

            // The start time is compared with the current time adjusted by the configured reality
            // time difference. A future start shows the upcoming marker instead of play.
            if (DateTimeUtils.isFuture(PelvirenApplication.getInstance().getAppConfiguration().getRealityTimeDiff(), mTarget.getStartTime())) {
                setPlayButtonVisibility(false);
                setUpcomingVisibility(true);
            } else {
                setPlayButtonVisibility(true);
                setUpcomingVisibility(false);
            }
            long resumePlayPosition = assetSeries.getResumePlayPosition();
            setResumePlayPosition(resumePlayPosition);
            // The stored resume position is divided by 1000 before it is passed with the duration,
            // so 90000 becomes 90.
            setEpisodeTimeLeft(MetaTextUtils.getPercentageMeta(context, mTarget.getDuration(), resumePlayPosition / 1000));
            setReleaseDate(DateTimeUtils.formatToReleaseDate(mTarget.getStartTime()));
        }

        // update CDP button UI.
        updateCdpButton(assetSeries.getCtaText(), assetSeries.getCtaSubText(), assetSeries.isIncludedInUserSubscription());

        // The purchase URL is taken from the asset whether or not it has a target.
        setSubscriptionPurchaseUrl(assetSeries.getCtaUrl());

        // calls notify change to refresh all bindings
        notifyChange();

    }

    /**
     * Updates CDP button behavior based on whether the user is logged in or not,
     * and whether the asset is included in the user's subscription:
     * a) If the user is logged in and the asset is not included, the 'Upgrade Subscription' button is shown.
     * b) Otherwise the 'Play' button is shown.
     * The PPV purchase button is always hidden.
     *
     * @param ctaText            SVOD button title.
     * @param ctaSubText         SVOD button title sub text. e.g. 7 selected channels.
     * @param isIncludedInSVOD True if the asset is included in the user's subscription.
     */
    private void updateCdpButton(String ctaText, String ctaSubText, boolean isIncludedInSVOD) {

        // A logged-out user, or a logged-in user whose subscription includes the asset, falls to
        // the play branch.
        if (mUserInfo.isLoggedIn(mContext) && !isIncludedInSVOD) {
            setPlayButtonVisibility(false);
            setUpgradeSubscriptionButtonVisibility(true);
            setUpgradeMessage(MetaTextUtils.getPurchaseButtonText(mContext, ctaText, ctaSubText));
            setBackgroundGradientVisibility(true);
        } else {
            // This runs later in update than the start-time check, so the play visibility set here
            // replaces the one chosen there.
            setPlayButtonVisibility(true);
            setUpgradeSubscriptionButtonVisibility(false);
            setBackgroundGradientVisibility(false);
        }
        setBuyPPVButtonVisibility(false);

    }
}
